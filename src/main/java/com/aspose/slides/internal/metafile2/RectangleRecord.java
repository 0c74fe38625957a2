/*
 * Holds four rectangle edges as long values on top of a bounds record, with equals and hashCode
 * covering the base record and all four edges.
 */
package com.aspose.slides.internal.metafile2;

public class RectangleRecord extends EmfBoundsRecord {
    /**
     * Edges are stored exactly as set: nothing orders left against right or top against bottom, so
     * an inverted rectangle is kept as it is.
     */
    private long left;
    private long top;
    private long right;
    private long bottom;

    public RectangleRecord(RecordHeader source) {
        super(source);
    }

    public final long getLeft() {
        return left;
    }

    public final void setLeft(long value) {
        left = value;
    }

    public final long getTop() {
        return top;
    }

    public final void setTop(long value) {
        top = value;
    }

    public final long getRight() {
        return right;
    }

    public final void setRight(long value) {
        right = value;
    }

    public final long getBottom() {
        return bottom;
    }

    public final void setBottom(long value) {
        bottom = value;
    }

    protected final boolean fieldsEqual(
            com.aspose.slides.internal.metafile2.RectangleRecord other) {
        return super.equalsFields(other) && this.left == other.left
                && this.top == other.top && this.right == other.right
                && this.bottom == other.bottom;
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil
                .typeOf(this)) {
            return false;
        }
        return fieldsEqual((com.aspose.slides.internal.metafile2.RectangleRecord) obj);
    }

    @Override
    public int hashCode() {
        // Each edge is cut to its low 32 bits. Example: with a base hash of 0, left 1 and top 2
        // give 1*397 ^ 2 = 399 before right and bottom are folded in.
        return (((((((super.hashCode() * 397) ^ ((int) this.left)) * 397)
                ^ ((int) this.top)) * 397) ^ ((int) this.right)) * 397)
                ^ ((int) this.bottom);
    }
}
