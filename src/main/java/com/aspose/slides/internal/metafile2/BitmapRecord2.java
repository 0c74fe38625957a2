package com.aspose.slides.internal.metafile2;

/**
 * Bitmap record with source bounds, a destination point as longs, an int width and height, and
 * bitmap info held as PathData.
 */
public class BitmapRecord2 extends EmfBoundsRecord {
    private com.aspose.slides.internal.imaging.IntBounds __Source;
    private long __DestX;
    private long __DestY;
    private int __Width;
    private int __Height;
    private com.aspose.slides.internal.emf.PathData __BitmapInfo;

    public BitmapRecord2(RecordHeader header) {
        super(header);
    }

    public final com.aspose.slides.internal.imaging.IntBounds getSource() {
        return this.__Source;
    }

    public final void setSource(com.aspose.slides.internal.imaging.IntBounds value) {
        this.__Source = value;
    }

    public final long getDestX() {
        return this.__DestX;
    }

    public final void setDestX(long value) {
        this.__DestX = value;
    }

    public final long getDestY() {
        return this.__DestY;
    }

    public final void setDestY(long value) {
        this.__DestY = value;
    }

    public final int getWidth() {
        return this.__Width;
    }

    public final void setWidth(int value) {
        this.__Width = value;
    }

    public final int getHeight() {
        return this.__Height;
    }

    public final void setHeight(int value) {
        this.__Height = value;
    }

    public final com.aspose.slides.internal.emf.PathData getBitmapInfo() {
        return this.__BitmapInfo;
    }

    public final void setBitmapInfo(com.aspose.slides.internal.emf.PathData value) {
        this.__BitmapInfo = value;
    }

    protected final boolean equalsOther(BitmapRecord2 other) {
        // Source bounds and bitmap info use ObjectUtil.areEqual. The destination and size fields
        // are compared exactly.
        return super.equalsFields(other)
                && (com.aspose.slides.ms.System.ObjectUtil.areEqual(this.__Source, other.__Source))
                && this.__DestX == other.__DestX
                && this.__DestY == other.__DestY
                && this.__Width == other.__Width
                && this.__Height == other.__Height
                && (com.aspose.slides.ms.System.ObjectUtil.areEqual(this.__BitmapInfo, other.__BitmapInfo));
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
        return equalsOther(((BitmapRecord2) obj));
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = (hash * 397) ^ (this.__Source != null ? this.__Source.hashCode() : 0);
        // Destination coordinates are truncated to their low 32 bits. Width and height are already
        // ints and go in unchanged.
        hash = (hash * 397) ^ (int) this.__DestX;
        hash = (hash * 397) ^ (int) this.__DestY;
        hash = (hash * 397) ^ this.__Width;
        hash = (hash * 397) ^ this.__Height;
        // A null bitmap info contributes 0, matching the null handling used for the source bounds.
        hash = (hash * 397) ^ (this.__BitmapInfo != null ? this.__BitmapInfo.hashCode() : 0);
        return hash;
    }
}
