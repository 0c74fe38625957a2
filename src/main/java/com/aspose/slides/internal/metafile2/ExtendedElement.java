/*
 * Plain data record on the EmfBoundsRecord base. It holds a bounds value, four edge integers,
 * several 64-bit time and offset counters, depth, layer, index and count integers, a Matrix, a
 * PaletteEntry and a DibImage. Each private field is read and written only through its own
 * accessor pair, and nothing checks ranges or nulls. Equality compares the base fields and then
 * every field here, and the hash folds all of them in the same order. There is no toString
 * override here, so the base text is printed.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.emf.Matrix;
import com.aspose.slides.internal.imaging.DibImage;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.ms.System.ObjectUtil;

public class ExtendedElement extends EmfBoundsRecord {
    public ExtendedElement(RecordHeader header) {
        super(header);
    }

    private IntBounds kind;

    public final IntBounds getKind() {
        return kind;
    }

    public final void setKind(IntBounds value) {
        kind = value;
    }

    /**
     * The four edges are stored as separate ints, and nothing keeps left <= right or top <=
     * bottom.
     */
    private int left;

    public final int getLeft() {
        return left;
    }

    public final void setLeft(int value) {
        left = value;
    }

    private int top;

    public final int getTop() {
        return top;
    }

    public final void setTop(int value) {
        top = value;
    }

    private int right;

    public final int getRight() {
        return right;
    }

    public final void setRight(int value) {
        right = value;
    }

    private int bottom;

    public final int getBottom() {
        return bottom;
    }

    public final void setBottom(int value) {
        bottom = value;
    }

    /**
     * This field and the other long fields below keep their full 64-bit values, but only the low
     * 32 bits of each one reach hashCode.
     */
    private long timestamp;

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long value) {
        timestamp = value;
    }

    private int depth;

    public final int getDepth() {
        return depth;
    }

    public final void setDepth(int value) {
        depth = value;
    }

    private int layer;

    public final int getLayer() {
        return layer;
    }

    public final void setLayer(int value) {
        layer = value;
    }

    private Matrix brush;

    public final Matrix getBrush() {
        return brush;
    }

    public final void setBrush(Matrix value) {
        brush = value;
    }

    private PaletteEntry pen;

    public final PaletteEntry getPen() {
        return pen;
    }

    public final void setPen(PaletteEntry value) {
        pen = value;
    }

    private long startTime;

    public final long getStartTime() {
        return startTime;
    }

    public final void setStartTime(long value) {
        startTime = value;
    }

    private long endTime;

    public final long getEndTime() {
        return endTime;
    }

    public final void setEndTime(long value) {
        endTime = value;
    }

    private long startOffset;

    public final long getStartOffset() {
        return startOffset;
    }

    public final void setStartOffset(long value) {
        startOffset = value;
    }

    private long endOffset;

    public final long getEndOffset() {
        return endOffset;
    }

    public final void setEndOffset(long value) {
        endOffset = value;
    }

    private long tickCount;

    public final long getTickCount() {
        return tickCount;
    }

    public final void setTickCount(long value) {
        tickCount = value;
    }

    private int index;

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int value) {
        index = value;
    }

    private int count;

    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }

    private DibImage format;

    public final DibImage getFormat() {
        return format;
    }

    public final void setFormat(DibImage value) {
        format = value;
    }

    /**
     * The reference fields (kind, brush, pen, format) are compared with ObjectUtil.areEqual and
     * the primitive fields with ==. The && chain starts with the base fields and stops at the
     * first mismatch.
     */
    protected final boolean isEqualTo(ExtendedElement other) {
        return super.isEqualTo(other)
                && ObjectUtil.areEqual(kind, other.kind)
                && left == other.left
                && top == other.top
                && right == other.right
                && bottom == other.bottom
                && timestamp == other.timestamp
                && depth == other.depth
                && layer == other.layer
                && ObjectUtil.areEqual(brush, other.brush)
                && ObjectUtil.areEqual(pen, other.pen)
                && startTime == other.startTime
                && endTime == other.endTime
                && startOffset == other.startOffset
                && endOffset == other.endOffset
                && tickCount == other.tickCount
                && index == other.index
                && count == other.count
                && ObjectUtil.areEqual(format, other.format);
    }

    /**
     * The runtime class must be identical, so a subclass with equal fields is still unequal. After
     * that check, the cast in the last step cannot fail.
     */
    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) {
            return false;
        }
        return isEqualTo((ExtendedElement) obj);
    }

    @Override
    public int hashCode() {
        // Each step computes (previous*397) XOR next field, where a null adds 0 and a long is cast
        // to int. For example, a timestamp of 0x100000005 casts to 5, the same as a timestamp of
        // 5, so both get the same hash contribution while equals still tells them apart. Any field
        // hashed here must also be compared in isEqualTo, or equal records could hash differently.
        return ((((((((((((((((((super.hashCode() * 397 ^ ((kind != null) ? kind.hashCode() : 0)) * 397 ^ left) * 397 ^ top) * 397 ^ right) * 397 ^ bottom) * 397 ^ (int) timestamp) * 397 ^ depth) * 397 ^ layer) * 397 ^ ((brush != null) ? brush.hashCode() : 0)) * 397 ^ ((pen != null) ? pen.hashCode() : 0)) * 397 ^ (int) startTime) * 397 ^ (int) endTime) * 397 ^ (int) startOffset) * 397 ^ (int) endOffset) * 397 ^ (int) tickCount) * 397 ^ index) * 397 ^ count) * 397 ^ ((format != null) ? format.hashCode() : 0));
    }
}
