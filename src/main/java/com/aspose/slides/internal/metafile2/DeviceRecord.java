package com.aspose.slides.internal.metafile2;

/**
 * Device record with origin and extent pairs, pixel dimensions, all held as long, plus a DibImage
 * context.
 */
public class DeviceRecord extends EmfBoundsRecord {
    private long __OriginX;
    private long __OriginY;
    private long __ExtentX;
    private long __ExtentY;
    private long __PixelWidth;
    private long __PixelHeight;
    private com.aspose.slides.internal.imaging.DibImage __Context;

    public DeviceRecord(RecordHeader outerRecord) {
        super(outerRecord);
    }

    public final long getOriginX() {
        return this.__OriginX;
    }

    public final void setOriginX(long value) {
        this.__OriginX = value;
    }

    public final long getOriginY() {
        return this.__OriginY;
    }

    public final void setOriginY(long value) {
        this.__OriginY = value;
    }

    public final long getExtentX() {
        return this.__ExtentX;
    }

    public final void setExtentX(long value) {
        this.__ExtentX = value;
    }

    public final long getExtentY() {
        return this.__ExtentY;
    }

    public final void setExtentY(long value) {
        this.__ExtentY = value;
    }

    public final long getPixelWidth() {
        return this.__PixelWidth;
    }

    public final void setPixelWidth(long value) {
        this.__PixelWidth = value;
    }

    public final long getPixelHeight() {
        return this.__PixelHeight;
    }

    public final void setPixelHeight(long value) {
        this.__PixelHeight = value;
    }

    public final com.aspose.slides.internal.imaging.DibImage getImage() {
        return this.__Context;
    }

    public final void setImage(com.aspose.slides.internal.imaging.DibImage value) {
        this.__Context = value;
    }

    protected final boolean equalsOther(DeviceRecord other) {
        // All six coordinates are compared as exact longs. The context is compared through
        // ObjectUtil.areEqual, so it must match as well.
        return super.equalsFields(other)
                && this.__OriginX == other.__OriginX
                && this.__OriginY == other.__OriginY
                && this.__ExtentX == other.__ExtentX
                && this.__ExtentY == other.__ExtentY
                && this.__PixelWidth == other.__PixelWidth
                && this.__PixelHeight == other.__PixelHeight
                && (com.aspose.slides.ms.System.ObjectUtil.areEqual(this.__Context, other.__Context));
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
        return equalsOther(((DeviceRecord) obj));
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Each long is cast to int, keeping only the low 32 bits. For example, 0x100000005 and 5
        // contribute the same value, while equals still tells them apart.
        hash = (hash * 397) ^ (int) this.__OriginX;
        hash = (hash * 397) ^ (int) this.__OriginY;
        hash = (hash * 397) ^ (int) this.__ExtentX;
        hash = (hash * 397) ^ (int) this.__ExtentY;
        hash = (hash * 397) ^ (int) this.__PixelWidth;
        hash = (hash * 397) ^ (int) this.__PixelHeight;
        // A null context contributes 0. The order of these lines sets the hash value, so
        // reordering changes hashes but not equality.
        hash = (hash * 397) ^ (this.__Context != null ? this.__Context.hashCode() : 0);
        return hash;
    }
}
