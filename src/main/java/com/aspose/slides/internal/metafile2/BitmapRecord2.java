/*
 * Holds the decoded fields of one bounds-based metafile record: a source IntBounds, a destination
 * point, an integer width and height, and a PathData value, all filled in through setters after
 * construction from a RecordHeader. Equality and hashing combine the inherited fields with every
 * field here, so two records match only when their runtime types are the same and all of these
 * values agree.
 */
package com.aspose.slides.internal.metafile2;

public class BitmapRecord2 extends EmfBoundsRecord {
    private com.aspose.slides.internal.imaging.IntBounds source;
    private long destX;
    private long destY;
    private int width;
    private int height;
    private com.aspose.slides.internal.emf.PathData bitmapInfo;

    public BitmapRecord2(RecordHeader header) {
        super(header);
    }

    public final com.aspose.slides.internal.imaging.IntBounds getSource() {
        return this.source;
    }

    public final void setSource(com.aspose.slides.internal.imaging.IntBounds value) {
        this.source = value;
    }

    public final long getDestX() {
        return this.destX;
    }

    public final void setDestX(long value) {
        this.destX = value;
    }

    public final long getDestY() {
        return this.destY;
    }

    public final void setDestY(long value) {
        this.destY = value;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(int value) {
        this.width = value;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int value) {
        this.height = value;
    }

    public final com.aspose.slides.internal.emf.PathData getBitmapInfo() {
        return this.bitmapInfo;
    }

    public final void setBitmapInfo(com.aspose.slides.internal.emf.PathData value) {
        this.bitmapInfo = value;
    }

    /**
     * Runs the inherited equalsFields check first and stops at the first mismatch; the reference
     * fields go through ObjectUtil.areEqual, and the primitives are compared with ==.
     */
    protected final boolean equalsOther(BitmapRecord2 other) {
        return super.equalsFields(other)
                && (com.aspose.slides.ms.System.ObjectUtil.areEqual(this.source, other.source))
                && this.destX == other.destX
                && this.destY == other.destY
                && this.width == other.width
                && this.height == other.height
                && (com.aspose.slides.ms.System.ObjectUtil.areEqual(this.bitmapInfo, other.bitmapInfo));
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) {
            return true;
        }
        // Comparing runtime types rather than using instanceof means a subclass instance never
        // equals a BitmapRecord2, which keeps equals symmetric and ensures the cast below cannot
        // fail.
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this)) {
            return false;
        }
        return equalsOther(((BitmapRecord2) obj));
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = (hash * 397) ^ (this.source != null ? this.source.hashCode() : 0);
        // The cast keeps only the low 32 bits, so destX values 5 and 0x100000005 give the same
        // contribution here; equals still tells them apart.
        hash = (hash * 397) ^ (int) this.destX;
        hash = (hash * 397) ^ (int) this.destY;
        hash = (hash * 397) ^ this.width;
        hash = (hash * 397) ^ this.height;
        hash = (hash * 397) ^ (this.bitmapInfo != null ? this.bitmapInfo.hashCode() : 0);
        return hash;
    }
}
