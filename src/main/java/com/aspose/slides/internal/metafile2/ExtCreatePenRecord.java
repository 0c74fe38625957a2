/*
 * Stores one pen record: style, width, height, colour, brush style and hatch as raw long values,
 * plus an image held in PenData. The constructor passes the header to the base record and leaves
 * the rest at zero or null until the setters run. equals requires the exact same class, then
 * compares the base record and every field. hashCode folds the same values into a 397
 * multiply-and-XOR chain.
 */
package com.aspose.slides.internal.metafile2;

public class ExtCreatePenRecord extends EmfBoundsRecord {
    /**
     * None of these values is range-checked; each is stored as given, compared in full by equals
     * and cut to its low 32 bits by hashCode.
     */
    private long Style;
    private long Width;
    private long Height;
    private long Color;
    private long BrushStyle;
    private long Hatch;

    /**
     * Compared through ObjectUtil.areEqual; when null it adds 0 to the hash.
     */
    private com.aspose.slides.internal.imaging.DibImage PenData;

    public ExtCreatePenRecord(RecordHeader source) {
        super(source);
    }

    public final long getStyle() {
        return Style;
    }

    public final void setStyle(long value) {
        Style = value;
    }

    public final long getWidth() {
        return Width;
    }

    public final void setWidth(long value) {
        Width = value;
    }

    public final long getHeight() {
        return Height;
    }

    public final void setHeight(long value) {
        Height = value;
    }

    public final long getColor() {
        return Color;
    }

    public final void setColor(long value) {
        Color = value;
    }

    public final long getBrushStyle() {
        return BrushStyle;
    }

    public final void setBrushStyle(long value) {
        BrushStyle = value;
    }

    public final long getHatch() {
        return Hatch;
    }

    public final void setHatch(long value) {
        Hatch = value;
    }

    public final com.aspose.slides.internal.imaging.DibImage getPenData() {
        return PenData;
    }

    public final void setPenData(com.aspose.slides.internal.imaging.DibImage value) {
        PenData = value;
    }

    protected final boolean fieldsEqual(
            com.aspose.slides.internal.metafile2.ExtCreatePenRecord other) {
        // Stops at the first mismatch, checking the base record before any of the pen values.
        return super.equalsFields(other) && this.Style == other.Style
                && this.Width == other.Width && this.Height == other.Height
                && this.Color == other.Color
                && this.BrushStyle == other.BrushStyle
                && this.Hatch == other.Hatch
                && com.aspose.slides.ms.System.ObjectUtil.areEqual(
                        this.PenData, other.PenData);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // Requires an exact class match, so a subclass instance with identical fields is still
        // unequal.
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil
                .typeOf(this)) {
            return false;
        }
        return fieldsEqual((com.aspose.slides.internal.metafile2.ExtCreatePenRecord) obj);
    }

    @Override
    public int hashCode() {
        // Example: with a base hash of 0, Style 1 gives 1, and Width 2 then gives 1*397 ^ 2 = 399.
        // The chain continues through Hatch before PenData's hash is XORed in last.
        return (((((((((((((super.hashCode() * 397)
                ^ ((int) Style)) * 397)
                ^ ((int) Width)) * 397)
                ^ ((int) Height)) * 397)
                ^ ((int) Color)) * 397)
                ^ ((int) BrushStyle)) * 397)
                ^ ((int) Hatch)) * 397) ^ ((PenData != null) ? PenData
                .hashCode() : 0);
    }
}
