/*
 * Holds the fields of one bounds-based record that describes a device area: an origin, an extent
 * and a pixel width and height, all as longs, plus a DibImage. The image lives in the field named
 * context and is read and written through getImage and setImage. Records are compared and hashed
 * over the inherited fields and all seven fields here.
 */
package com.aspose.slides.internal.metafile2;

public class DeviceRecord extends EmfBoundsRecord {
    private long originX;
    private long originY;
    private long extentX;
    private long extentY;
    private long pixelWidth;
    private long pixelHeight;
    private com.aspose.slides.internal.imaging.DibImage context;

    public DeviceRecord(RecordHeader outerRecord) {
        super(outerRecord);
    }

    public final long getOriginX() {
        return this.originX;
    }

    public final void setOriginX(long value) {
        this.originX = value;
    }

    public final long getOriginY() {
        return this.originY;
    }

    public final void setOriginY(long value) {
        this.originY = value;
    }

    public final long getExtentX() {
        return this.extentX;
    }

    public final void setExtentX(long value) {
        this.extentX = value;
    }

    public final long getExtentY() {
        return this.extentY;
    }

    public final void setExtentY(long value) {
        this.extentY = value;
    }

    public final long getPixelWidth() {
        return this.pixelWidth;
    }

    public final void setPixelWidth(long value) {
        this.pixelWidth = value;
    }

    public final long getPixelHeight() {
        return this.pixelHeight;
    }

    public final void setPixelHeight(long value) {
        this.pixelHeight = value;
    }

    /**
     * Returns the context field; no separate image field exists.
     */
    public final com.aspose.slides.internal.imaging.DibImage getImage() {
        return this.context;
    }

    public final void setImage(com.aspose.slides.internal.imaging.DibImage value) {
        this.context = value;
    }

    /**
     * Compares the six long fields with == and the DibImage through ObjectUtil.areEqual, after the
     * inherited equalsFields check, stopping at the first mismatch.
     */
    protected final boolean equalsOther(DeviceRecord other) {
        return super.equalsFields(other)
                && this.originX == other.originX
                && this.originY == other.originY
                && this.extentX == other.extentX
                && this.extentY == other.extentY
                && this.pixelWidth == other.pixelWidth
                && this.pixelHeight == other.pixelHeight
                && (com.aspose.slides.ms.System.ObjectUtil.areEqual(this.context, other.context));
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // Requires identical runtime types, so a DeviceRecord never equals an instance of a
        // subclass even when the fields match, and the cast below cannot fail.
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this)) {
            return false;
        }
        return equalsOther(((DeviceRecord) obj));
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Each step multiplies by 397 and XORs in the next field. The long fields are cast to int,
        // which keeps their low 32 bits, so an originX of 0x100000000 contributes the same as 0.
        hash = (hash * 397) ^ (int) this.originX;
        hash = (hash * 397) ^ (int) this.originY;
        hash = (hash * 397) ^ (int) this.extentX;
        hash = (hash * 397) ^ (int) this.extentY;
        hash = (hash * 397) ^ (int) this.pixelWidth;
        hash = (hash * 397) ^ (int) this.pixelHeight;
        hash = (hash * 397) ^ (this.context != null ? this.context.hashCode() : 0);
        return hash;
    }
}
