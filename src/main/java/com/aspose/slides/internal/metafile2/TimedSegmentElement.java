/*
 * Comment record built by copying an existing CommentRecord2 and extending it with a start time,
 * an end time and an array of Segment values. Equality and hashing add the times and the segment
 * array to the base record's own comparison and hash.
 */
package com.aspose.slides.internal.metafile2;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.records3.Segment;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

public class TimedSegmentElement extends CommentRecord2 {
    public TimedSegmentElement(CommentRecord2 commentRecord) {
        super(commentRecord);
        // The data size is copied from the source record explicitly, after the base constructor
        // has run.
        setDataSize(commentRecord.getDataSize());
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

    private Segment[] segments;

    protected final boolean isEqualTo(TimedSegmentElement other) {
        // The base fields are compared through fieldsEqual, then the times, and then the segment
        // arrays through ArrayComparer.areEqual.
        return super.fieldsEqual(other)
                && startTime == other.startTime
                && endTime == other.endTime
                && ArrayComparer.areEqual(segments, other.segments);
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
        return isEqualTo((TimedSegmentElement) obj);
    }

    @Override
    public int hashCode() {
        // The segment array is hashed through SystemArray2.wrap, and a null array adds 0. The
        // times add only their low 32 bits.
        return (((super.hashCode() * 397 ^ (int) startTime) * 397 ^ (int) endTime) * 397 ^ ((segments != null) ? SystemArray2.wrap(segments).hashCode() : 0));
    }
}
