/*
 * Carries a curve: a tension, a point count and an array of points, on top of the brush id. Flag
 * bits 14, 13 and 11 are exposed as compressed, post-multiplied and bit-11 tests. The body is 12
 * fixed bytes plus each point's own size. The count is stored separately from the array, so
 * callers must keep the two consistent. Equality combines the header and brush id with the
 * tension, the count and an element-wise point comparison.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.emfplus.PointData;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class PolyCurveRecord extends BrushRecord {
    ///#region Fields
    
    private float tension;
    /**
     * Independent of pointData.length. setPointData does not update it.
     */
    private int count;
    private PointData[] pointData;

    ///#endregion
    ///#region Properties
    
    public final boolean isCompressed()
    {
        return isFlagSet(14);
    }
    
    public final boolean isPostMultiplied()
    {
        return isFlagSet(13);
    }
    
    public final boolean isFlag11Set()
    {
        return isFlagSet(11);
    }
    
    public final float getTension() {
        return tension;
    }
    public final void setTension(float value) {
        tension = value;
    }

     public final int getCount() {
        return count;
    }
    public final void setCount(int value) {
        count = value;
    }
    
    public final PointData[] getPointData() {
        return pointData;
    }
    public final void setPointData(PointData[] value) {
        pointData = value;
    }

    ///#endregion
    ///#region Constructors
    
    public PolyCurveRecord() {
        this.setType((short)16406);
    }

    public PolyCurveRecord(EmfRecord record) {
        super(record);
    }

    ///#endregion
    ///#region Methods
    
    @Override
    public String toString()
    {
        MutableString pointsStr = new MutableString();
        pointsStr.appendString("[");
        // Null point data prints as "[]". Every point is followed by a separator, so two points
        // print as "[p1, p2, ]".
        if (getPointData() != null)
            for (PointData point : getPointData())
            {
                // Each point is printed through its own string form.
                pointsStr.appendObject(point);
                pointsStr.appendString(", ");
            }
        pointsStr.appendString("]");

        return StringHelper.format("{0}, Tension: {1}, Count: {2}, PointData: {3}",
            super.toString(), tension, count, pointsStr);
    }

    protected final boolean isPointsEqual(PolyCurveRecord other) {
        // Tension is compared through FloatHelper, and the points element by element.
        return super.isBrushEqual(other) &&
            FloatHelper.equals(tension, other.tension) &&
            count == other.count && ArrayComparer.elementsEqual(pointData, other.pointData);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (ObjectUtil.areSame(this, obj))
            return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
            return false;
        return isPointsEqual((PolyCurveRecord)obj);
    }

    @Override
    public int hashCode() {
        // The hash starts from the brush id, not the header hash. Records that are equal still
        // hash alike, because equality requires the same id.
        int hashCode = this.getBrushId();
        hashCode = (hashCode * 397) ^ FloatHelper.hashCode(tension);
        hashCode = (hashCode * 397) ^ count;
        hashCode = (hashCode * 397) ^ (pointData != null ? SystemArray2.wrap(pointData).hashCode() : 0);
        return hashCode;
    }

    @Override
    public int getBodySize() {
        // Starts from 12 fixed bytes. If three points each report 8 bytes, the body is 36, already
        // a multiple of 4, for a record of 48.
        int size = 12;
        // With no point array the body stays at 12.
        if (getPointData() != null)
            for (PointData point : getPointData())
                size += point.getSize();
        return size;
    }

    ///#endregion
}
