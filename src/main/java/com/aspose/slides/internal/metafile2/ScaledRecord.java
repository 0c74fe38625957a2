package com.aspose.slides.internal.metafile2;

/**
 * Record with Point2 values, a long flag word and separate X and Y scale factors.
 */
public class ScaledRecord extends EmfBoundsRecord {
    private com.aspose.slides.internal.imaging.Point2 __Values;
    private long __Flags;
    private float __ScaleX;
    private float __ScaleY;

    public ScaledRecord(RecordHeader recordHeader) {
        super(recordHeader);
    }

    public final com.aspose.slides.internal.imaging.Point2 getValues() {
        return this.__Values;
    }

    public final void setValues(com.aspose.slides.internal.imaging.Point2 value) {
        this.__Values = value;
    }

    public final long getFlags() {
        return this.__Flags;
    }

    public final void setFlags(long value) {
        this.__Flags = value;
    }

    public final float getScaleX() {
        return this.__ScaleX;
    }

    public final void setScaleX(float value) {
        this.__ScaleX = value;
    }

    public final float getScaleY() {
        return this.__ScaleY;
    }

    public final void setScaleY(float value) {
        this.__ScaleY = value;
    }

    protected final boolean equalsOther(ScaledRecord scaledRecord) {
        // Scales go through FloatHelper.equals, and hashCode uses FloatHelper.hashCode2. Change
        // both together so equal records keep equal hashes.
        return super.equalsFields(scaledRecord) &&
                com.aspose.slides.ms.System.ObjectUtil.areEqual(this.__Values, scaledRecord.__Values) &&
                this.__Flags == scaledRecord.__Flags &&
            com.aspose.slides.ms.System.FloatHelper.equals(
                this.__ScaleX, scaledRecord.__ScaleX) && com.aspose.slides.ms.System.FloatHelper.equals(this.__ScaleY, scaledRecord.__ScaleY);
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
        hash = (hash * 397) ^ (this.__Values != null ? this.__Values.hashCode() : 0);
        // The cast keeps the low 32 bits of Flags. Flag words that differ only above bit 31 hash
        // alike but still compare unequal.
        hash = (hash * 397) ^ (int) this.__Flags;
        hash = (hash * 397) ^ com.aspose.slides.ms.System.FloatHelper.hashCode2(this.__ScaleX);
        hash = (hash * 397) ^ com.aspose.slides.ms.System.FloatHelper.hashCode2(this.__ScaleY);
        return hash;
    }
}
