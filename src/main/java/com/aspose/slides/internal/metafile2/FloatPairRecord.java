/*
 * Bounded record carrying an IntBounds header, a data size, an x and a y float scale, and a
 * GlyphRunInfo attachment, all plain settable fields. equals and hashCode treat every one of these
 * plus the base part as identity. The class must match exactly, the floats are compared and hashed
 * through FloatHelper, and the rest combine through the usual 397 multiply-and-XOR chain.
 */
package com.aspose.slides.internal.metafile2;

public class FloatPairRecord extends EmfBoundsRecord {
    private com.aspose.slides.internal.imaging.IntBounds header;
    private long size;
    private float xScale;
    private float yScale;
    private com.aspose.slides.internal.emf.GlyphRunInfo extra;
    /**
     * Only the record header is stored by the constructor; the scales start at 0.0f and the glyph
     * run info at null.
     */
    public FloatPairRecord(RecordHeader header) { super(header); }

    public final com.aspose.slides.internal.imaging.IntBounds getHeader() { return this.header; }
    public final void setHeader(com.aspose.slides.internal.imaging.IntBounds value) { this.header = value; }
    public final long getDataSize() { return this.size; }
    public final void setDataSize(long value) { this.size = value; }
    public final float getXScale() { return this.xScale; }
    public final void setXScale(float value) { this.xScale = value; }
    public final float getYScale() { return this.yScale; }
    public final void setYScale(float value) { this.yScale = value; }
    public final com.aspose.slides.internal.emf.GlyphRunInfo getExtra() { return this.extra; }
    public final void setExtra(com.aspose.slides.internal.emf.GlyphRunInfo value) { this.extra = value; }

    protected final boolean FieldsEqual(FloatPairRecord other) {
        // Scales are compared through FloatHelper.equals rather than ==, which pairs with the
        // FloatHelper.hashCode2 values used in hashCode.
        return super.equalsBase(other) && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.header, other.header)
                && this.size == other.size && com.aspose.slides.ms.System.FloatHelper.equals(this.xScale, other.xScale)
                && com.aspose.slides.ms.System.FloatHelper.equals(this.yScale, other.yScale)
                && com.aspose.slides.ms.System.ObjectUtil.areEqual(this.extra, other.extra);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj))
            return false;
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj))
            return true;
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this))
            return false;
        return FieldsEqual((FloatPairRecord) obj);
    }

    @Override
    public int hashCode() {
        int res = 397 * super.hashCode() ^ (this.header != null ? this.header.hashCode() : 0);
        res = 397 * res ^ (int) this.size;
        // The float scales go through FloatHelper.hashCode2 instead of an int cast. With a cast,
        // fractional values such as 1.5f and 1.25f would both turn into 1.
        res = 397 * res ^ com.aspose.slides.ms.System.FloatHelper.hashCode2(this.xScale);
        res = 397 * res ^ com.aspose.slides.ms.System.FloatHelper.hashCode2(this.yScale);
        // A null extra adds 0 to the hash.
        res = 397 * res ^ (this.extra != null ? this.extra.hashCode() : 0);
        return res;
    }
}
