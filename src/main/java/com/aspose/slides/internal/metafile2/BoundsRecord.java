/*
 * Stores a larger record body: an IntBounds kind, four int bounds, stride and depth, a run of long
 * offsets and counts, and a DibImage separator. Beyond its accessors it has only field-by-field
 * equality and a hash built from the same fields. Any field added here must therefore be added to
 * both equalsFields and hashCode in step, or equal objects could hash differently.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.imaging.DibImage;
import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.ms.System.ObjectUtil;

public class BoundsRecord extends EmfBoundsRecord {
    public BoundsRecord(RecordHeader header) {
        super(header);
    }

    private IntBounds kind;
    public final IntBounds getKind() { return kind; }
    public final void setKind(IntBounds value) { kind = value; }

    private int leftBound;
    public final int getLeftBound() { return leftBound; }
    public final void setLeftBound(int value) { leftBound = value; }

    private int topBound;
    public final int getTopBound() { return topBound; }
    public final void setTopBound(int value) { topBound = value; }

    private int rightBound;
    public final int getRightBound() { return rightBound; }
    public final void setRightBound(int value) { rightBound = value; }

    private int bottomBound;
    public final int getBottomBound() { return bottomBound; }
    public final void setBottomBound(int value) { bottomBound = value; }

    private int stride;
    public final int getStride() { return stride; }
    public final void setStride(int value) { stride = value; }

    private int depth;
    public final int getDepth() { return depth; }
    public final void setDepth(int value) { depth = value; }

    private long start;
    public final long getStart() { return start; }
    public final void setStart(long value) { start = value; }

    private long length;
    public final long getLength() { return length; }
    public final void setLength(long value) { length = value; }

    private long position;
    public final long getPosition() { return position; }
    public final void setPosition(long value) { position = value; }

    private long limit;
    public final long getLimit() { return limit; }
    public final void setLimit(long value) { limit = value; }

    private long cursor;
    public final long getCursor() { return cursor; }
    public final void setCursor(long value) { cursor = value; }

    private long mark;
    public final long getMark() { return mark; }
    public final void setMark(long value) { mark = value; }

    private long endMark;

    private DibImage separator;
    public final DibImage getSeparator() { return separator; }
    public final void setSeparator(DibImage value) { separator = value; }

    /**
     * Primitives are compared with == and the two object fields with ObjectUtil.areEqual, after
     * the base class check. The && chain stops at the first mismatch, so the separator image is
     * compared only when every earlier field already matches.
     */
    protected final boolean equalsFields(BoundsRecord other) {
        return super.equalsFields(other)
                && ObjectUtil.areEqual(kind, other.kind)
                && leftBound == other.leftBound
                && topBound == other.topBound
                && rightBound == other.rightBound
                && bottomBound == other.bottomBound
                && stride == other.stride
                && depth == other.depth
                && start == other.start
                && length == other.length
                && position == other.position
                && limit == other.limit
                && cursor == other.cursor
                && mark == other.mark
                && endMark == other.endMark
                && ObjectUtil.areEqual(separator, other.separator);
    }

    /**
     * The type check guards the cast below. A record of any other reported type is unequal even if
     * its shared fields match.
     */
    @Override public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;
        if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this)) return false;
        return equalsFields((BoundsRecord)obj);
    }

    @Override public int hashCode() {
        // Fields are mixed in the same order equalsFields compares them, each time multiplying by
        // 397 and XORing in the next value. The long fields are cast to int, so start =
        // 0x100000002 and start = 2 add the same bits. A null kind or separator adds 0.
        return ((((((((((((((super.hashCode() * 397
            ^ (kind != null ? kind.hashCode() : 0)) * 397
            ^ leftBound) * 397
            ^ topBound) * 397
            ^ rightBound) * 397
            ^ bottomBound) * 397
            ^ stride) * 397
            ^ depth) * 397
            ^ (int)start) * 397
            ^ (int)length) * 397
            ^ (int)position) * 397
            ^ (int)limit) * 397
            ^ (int)cursor) * 397
            ^ (int)mark) * 397
            ^ (int)endMark) * 397
            ^ (separator != null ? separator.hashCode() : 0);
    }
}
