/*
 * Holds a pen record made of pen data and a brush object and turns it into a drawing Pen. toRecord
 * first builds the paint from the brush object through createBrush, which hands path gradient
 * brushes to createPathGradient, then copies the width and each optional pen setting whose flag
 * bit is set in the pen data. Equality, hashing and the text form combine the version from
 * RecordVersion with the type, pen data and brush object.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class ExtendedPenRecord extends RecordVersion
{
    public final int getType()
    {
        return this.type;
    }

    public final void setType(int value)
    {
        // Only 0 is accepted; any other value throws ArgumentOutOfRangeException and leaves the
        // stored type unchanged.
        if (value != 0)
        {
            throw new ArgumentOutOfRangeException("value");
        }
        type = value;
    }
    private int type;

    public final PenData getPenData()
    {
        return this.penData;
    }

    public final void setPenData(PenData value)
    {
        penData = value;
    }
    private PenData penData;

    /**
     * The pen's brush object: its brush type (0 solid colour, 3 path gradient, ...) and data.
     */
    public final ObjectRecord getBrushObject()
    {
        return this.brushObject;
    }

    public final void setBrushObject(ObjectRecord value)
    {
        brushObject = value;
    }
    private ObjectRecord brushObject;

    public String toString()
    {
        return StringHelper.format("{0}, Type: {1}, PenData: [{2}], BrushObject: [{3}]",
                super.toString(), type, penData, brushObject);
    }

    protected final boolean isEqualTo(ExtendedPenRecord otherExtendedPenRecord)
    {
        return super.isEqualTo(otherExtendedPenRecord) &&
                type == otherExtendedPenRecord.type && ObjectUtil.areEqual(penData, otherExtendedPenRecord.penData) &&
                ObjectUtil.areEqual(brushObject, otherExtendedPenRecord.brushObject);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtil.areSame(null, obj))
        {
            return false;
        }

        if (ObjectUtil.areSame(this, obj))
        {
            return true;
        }

        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
        {
            return false;
        }

        return isEqualTo(((ExtendedPenRecord)obj));
    }

    @Override
    public int hashCode()
    {
        return (((super.hashCode() * 397 ^ type) * 397 ^ (penData == null ? 0 : penData.hashCode())) * 397 ^
                (brushObject == null ? 0 : brushObject.hashCode()));
    }

    @Override
    public int getSize()
    {
        // Eight bytes of fixed fields plus the sizes of the pen data and brush object; both must
        // be set, or the calls throw NullPointerException.
        return 8 + getPenData().getSize() + getBrushObject().getSize();
    }
    public final Pen toRecord()
    {
        // The brush is resolved before any other setting, so an unsupported brush type throws
        // before any Pen is created.
        Pen pen = new Pen(createBrush(getBrushObject()));
        pen.setWidth(getPenData().getWidth());
        // The optional data is read only inside the flag checks, so it is needed only when at
        // least one of the tested flag bits is set.
        PenOptionalData od = getPenData().getOptionalData();
        // Only the optional settings whose flag bits are set are applied.
        if ((getPenData().getFlags() & 0x80) > 0)
        {
            pen.setDashScale(od.getDashScale());
        }

        if ((getPenData().getFlags() & 0x1) > 0)
        {
            pen.setTransform(od.getTransform().toFloatData());
        }
        if ((getPenData().getFlags() & 0x2) > 0)
        {
            pen.setStartCap(od.getStartCap());
        }
        if ((getPenData().getFlags() & 0x4) > 0)
        {
            pen.setEndCap(od.getEndCap());
        }
        if ((getPenData().getFlags() & 0x8) > 0)
        {
            pen.setLineJoin(od.getLineJoin());
        }
        if ((getPenData().getFlags() & 0x10) > 0)
        {
            pen.setMiterLimit(od.getMiterLimit());
        }
        if ((getPenData().getFlags() & 0x200) > 0)
        {
            pen.setAlignment(od.getAlignment());
        }
        if ((getPenData().getFlags() & 0x400) > 0)
        {
            pen.setCompoundArray(od.getCompoundLine().getValues());
        }
        // When both 0x20 and 0x100 are set, the 0x100 block below runs later and replaces this
        // dash style with 5, so reordering these blocks would change the result.
        if ((getPenData().getFlags() & 0x20) > 0)
        {
            pen.setDashStyle(od.getDashStyle());
        }
        if ((getPenData().getFlags() & 0x100) > 0)
        {
            // A custom dash pattern sets dash style 5 together with the pattern read from the
            // dashed line data.
            pen.setDashStyle(5);
            pen.setDashPattern(od.getDashedLine().getPattern());
        }
        if ((getPenData().getFlags() & 0x40) > 0)
        {
            pen.setDashCap(od.getDashCap());
        }
        if ((getPenData().getFlags() & 0x800) > 0)
        {
            // Both custom caps are taken from the cap held by their CustomEndCapInfo and converted
            // with toLineCap.
            pen.setCustomStartCap(od.getCustomStartCap().getEndCap().toLineCap());
        }
        if ((getPenData().getFlags() & 0x1000) > 0)
        {
            pen.setCustomEndCap(od.getCustomEndCap().getEndCap().toLineCap());
        }
        return pen;
    }

    /**
     * The paint of the pen's brush object: a solid colour (brush type 0) or a path gradient (type
     * 3); the pen model has no paint for the other brush types.
     */
    private static com.aspose.slides.internal.drawing2.TransformablePaint createBrush(ObjectRecord brushObject)
    {
        // The branch is chosen by the runtime class of the wrapped object, not by the record's
        // type number; the type number appears only in the exception message.
        if (brushObject.getObject() instanceof SolidColorData)
        {
            return new com.aspose.slides.internal.drawing2.SolidBrush(((SolidColorData) brushObject.getObject()).getColor().toColor());
        }
        if (brushObject.getObject() instanceof BrushData)
        {
            return createPathGradient((BrushData) brushObject.getObject());
        }
        throw new com.aspose.slides.exceptions.NotSupportedException(
                "Pens with a brush of type " + brushObject.getType() + " are not supported.");
    }

    /**
     * The paint of a path gradient brush: its boundary (a path or a point list), centre colour and
     * point, surrounding colours, wrap mode and, where its flags mark them present, transform (bit
     * 2) and focus scales (bit 64).
     */
    private static com.aspose.slides.internal.drawing2.TransformablePaint createPathGradient(BrushData data)
    {
        com.aspose.slides.internal.drawing2d.PathGradientBrush brush;
        // Any boundary that is not a BoundaryPathData is cast to PointList, so a boundary of
        // another type throws ClassCastException.
        if (data.getBoundaryData() instanceof BoundaryPathData)
        {
            brush = new com.aspose.slides.internal.drawing2d.PathGradientBrush(
                    ((BoundaryPathData) data.getBoundaryData()).getPath().toDataRecord());
        }
        else
        {
            PointList list = (PointList) data.getBoundaryData();
            // Points are copied one by one, in order, into a new PointD array of the same length.
            com.aspose.slides.internal.drawing2.PointD[] points = new com.aspose.slides.internal.drawing2.PointD[list.getPoints().length];
            for (int i = 0; i < points.length; i++)
            {
                points[i] = list.getPoints()[i].getPoint();
            }
            brush = new com.aspose.slides.internal.drawing2d.PathGradientBrush(points);
        }
        brush.setCenterColor(data.getCenterColor().toColor());
        brush.setCenterPoint(data.getCenterPointF().getPoint());
        brush.setWrapMode((int) data.getWrapMode());
        // The count is read as unsigned; colours are set only when it is above zero and the array
        // exists, and the array's length, not the count, sizes the copy. Example: a count of 2
        // with a 3-colour array copies 3 colours.
        if ((data.getSurroundingColorCount() & 0xFFFFFFFFL) > 0 && data.getSurroundingColors() != null)
        {
            com.aspose.slides.internal.drawing2.ArgbColor[] colors =
                    new com.aspose.slides.internal.drawing2.ArgbColor[data.getSurroundingColors().length];
            for (int i = 0; i < colors.length; i++)
            {
                colors[i] = data.getSurroundingColors()[i].toColor();
            }
            brush.setSurroundColors(colors);
        }
        if ((data.getBrushDataFlags() & 2) > 0)
        {
            brush.setMatrix(data.getOptionalData().getTransform().toFloatData());
        }
        if ((data.getBrushDataFlags() & 64) > 0)
        {
            FocusScaleData focus = data.getOptionalData().getFocus();
            // The two focus scales become the X and Y of a single PointD.
            brush.setFocusScales(new com.aspose.slides.internal.drawing2.PointD(focus.getFocusScaleX(), focus.getFocusScaleY()));
        }
        return brush;
    }
}
