/*
 * Record that pairs a start index and an end index with the EmfBoundsRecord base fields, and
 * builds equality and hashing on the base. Both indices are stored as given, with no check on
 * their order.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.ms.System.ObjectUtil;

/**
 * There is no toString override, so printed output shows only the base text and not the indices.
 */
public class IndexRangeElement extends EmfBoundsRecord {
    public IndexRangeElement(RecordHeader header) {
        super(header);
    }

    private int startIndex;

    public final int getStartIndex() {
        return startIndex;
    }

    public final void setStartIndex(int value) {
        startIndex = value;
    }

    private int endIndex;

    public final int getEndIndex() {
        return endIndex;
    }

    public final void setEndIndex(int value) {
        endIndex = value;
    }

    protected final boolean isEqualTo(IndexRangeElement other) {
        return super.isEqualTo(other)
                && startIndex == other.startIndex
                && endIndex == other.endIndex;
    }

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
        return isEqualTo((IndexRangeElement) obj);
    }

    @Override
    public int hashCode() {
        // For example, base 1, start 2 and end 3 give 397 XOR 2 = 399, then 399*397 = 158403, then
        // 158403 XOR 3 = 158400.
        return (super.hashCode() * 397 ^ startIndex) * 397 ^ endIndex;
    }
}
