/*
 * Holds a polygon-set record: a bounding rectangle, a count, and an array of short-coordinate
 * points. These are set through setters after the base is built from a header. toString joins the
 * text of every point. Equality checks bounds, count and the points arrays through
 * ArrayComparer.arraysEqual, and hashing mixes in the same three. The count is stored as given and
 * is never checked against the array length.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.ShortPoint;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class PolyPolygonRecord extends EmfBoundsRecord
{
    private IntBounds field_bounds;
    private long field_count;
    private ShortPoint[] field_aPoints;

    public PolyPolygonRecord(RecordHeader hdr)
    {
        super(hdr);
    }

    public final IntBounds getBounds()
    {
        return field_bounds;
    }

    public final void setBounds(IntBounds value)
    {
        field_bounds = value;
    }

    public final long getCount()
    {
        return field_count;
    }

    public final void setCount(long value)
    {
        field_count = value;
    }

    public final ShortPoint[] getAPoints()
    {
        return field_aPoints;
    }

    public final void setAPoints(ShortPoint[] value)
    {
        field_aPoints = value;
    }

    @Override
    public String toString()
    {
        MutableString aPointsStrings = new MutableString();
        // The loop needs a non-null points array; a null one throws NullPointerException before
        // any text is built.
        for (ShortPoint p : getAPoints())
        {
            aPointsStrings.appendString(p.toString());
            // A separator follows every point, the last one included, so two points give "p1, p2,
            // " and an empty array gives an empty string.
            aPointsStrings.appendString(", ");
        }

        return StringHelper.format("{0}, Bounds: {1}, Count: {2}, APoints: {3}", super.toString(),
                getBounds(), getCount(), aPointsStrings.toString());
    }

    /**
     Equalses the fields.
    */
    protected final boolean equalsFields(PolyPolygonRecord p)
    {
        return super.equalsFields(p) && ObjectUtil.equals(getBounds(), p.getBounds())
                && getCount() == p.getCount() && ArrayComparer.arraysEqual(getAPoints(), p.getAPoints());
    }

    @Override
    public boolean equals(Object two)
    {
        if (ObjectUtil.referenceEquals(null, two))
        {
            return false;
        }
        if (ObjectUtil.referenceEquals(this, two))
        {
            return true;
        }
        if (ObjectUtil.getType(two) != ObjectUtil.getType(this))
        {
            return false;
        }
        return equalsFields((PolyPolygonRecord)two);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        result = (result * 397) ^ ((getBounds() != null) ? getBounds().hashCode() : 0);
        // Only the low 32 bits of the count reach the hash.
        result = (result * 397) ^ (int)getCount();
        // A null array contributes 0; otherwise the array is wrapped with SystemArray2 and that
        // wrapper's hash is used.
        result = (result * 397) ^ ((getAPoints() != null) ? SystemArray2.wrap(getAPoints()).hashCode() : 0);
        return result;
    }
}
