/*
 * Holds a Point2, a long flags value and two float scale factors for a bounds-based record.
 * Equality and hashing cover all four fields plus the inherited ones, and the floats go through
 * FloatHelper for both comparison and hashing.
 */
package com.aspose.slides.internal.metafile2;

public class ScaledRecord extends EmfBoundsRecord {
    private com.aspose.slides.internal.imaging.Point2 values;
    private long flags;
    private float scaleX;
    private float scaleY;

    public ScaledRecord(RecordHeader recordHeader) {
        super(recordHeader);
    }

    public final com.aspose.slides.internal.imaging.Point2 getValues() {
        return this.values;
    }

    public final void setValues(com.aspose.slides.internal.imaging.Point2 value) {
        this.values = value;
    }

    public final long getFlags() {
        return this.flags;
    }

    public final void setFlags(long value) {
        this.flags = value;
    }

    public final float getScaleX() {
        return this.scaleX;
    }

    public final void setScaleX(float value) {
        this.scaleX = value;
    }

    public final float getScaleY() {
        return this.scaleY;
    }

    public final void setScaleY(float value) {
        this.scaleY = value;
    }

    protected final boolean equalsOther(ScaledRecord scaledRecord) {
        // The scales are compared with FloatHelper.equals rather than ==. Any change to that
        // comparison must be matched in hashCode, which hashes them with FloatHelper.hashCode2, so
        // that equal records keep equal hashes.
        return super.equalsFields(scaledRecord) &&
                com.aspose.slides.ms.System.ObjectUtil.areEqual(this.values, scaledRecord.values) &&
                this.flags == scaledRecord.flags &&
            com.aspose.slides.ms.System.FloatHelper.equals(
                this.scaleX, scaledRecord.scaleX) && com.aspose.slides.ms.System.FloatHelper.equals(this.scaleY, scaledRecord.scaleY);
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this)) {
            return false;
        }
        return equalsOther((ScaledRecord) obj);
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = (hash * 397) ^ (this.values != null ? this.values.hashCode() : 0);
        // Casting flags to int keeps only its low 32 bits, so flags values that differ only above
        // bit 31 give the same contribution at this step.
        hash = (hash * 397) ^ (int) this.flags;
        hash = (hash * 397) ^ com.aspose.slides.ms.System.FloatHelper.hashCode2(this.scaleX);
        hash = (hash * 397) ^ com.aspose.slides.ms.System.FloatHelper.hashCode2(this.scaleY);
        return hash;
    }
}
