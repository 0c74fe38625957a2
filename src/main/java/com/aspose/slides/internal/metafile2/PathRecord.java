/*
 * Holds three long counters named start index, end index and count, together with an array of
 * ColorRef segments, on an EmfBoundsRecord base. The setters store values without checking how
 * they relate to each other. The class adds only value equality over the base fields plus these
 * four members, and a matching hash.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.emf.ColorRef;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

public class PathRecord extends EmfBoundsRecord {
    private long startIndex;

    public final long getStartIndex() {
        return startIndex;
    }

    public final void setStartIndex(long value) {
        startIndex = value;
    }

    private long endIndex;

    public final long getEndIndex() {
        return endIndex;
    }

    public final void setEndIndex(long value) {
        endIndex = value;
    }

    private long count;

    public final long getCount() {
        return count;
    }

    public final void setCount(long value) {
        count = value;
    }

    private ColorRef[] segments;

    public final ColorRef[] getSegments() {
        return segments;
    }

    public final void setSegments(ColorRef[] value) {
        segments = value;
    }

    public PathRecord(RecordHeader parent) {
        super(parent);
    }

    protected final boolean fieldsEqual(PathRecord other) {
        // The counters are compared with == before the array, so a mismatch in any counter ends
        // the check without calling ArrayComparer.
        return super.equalsFields(other) && startIndex == other.startIndex && endIndex == other.endIndex && count == other.count
                && ArrayComparer.arraysEqual(segments, other.segments);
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
        return fieldsEqual((PathRecord) obj);
    }

    @Override
    public int hashCode() {
        // Each long counter is truncated to its low 32 bits. For example, base hash 0, startIndex
        // 1 and the other counters 0 give 0 ^ 1 = 1, then 1 * 397 = 397, then 397 * 397 = 157609,
        // then 157609 * 397 = 62570773. That value is XORed with the segments hash, or with 0 when
        // segments is null.
        return ((((super.hashCode() * 397) ^ (int) startIndex) * 397 ^ (int) endIndex) * 397 ^ (int) count) * 397
                ^ (segments != null ? SystemArray2.wrap(segments).hashCode() : 0);
    }
}
