package com.aspose.slides.internal.imaging;

/**
 * One scan of a WMF region: the rows from top up to (not including) bottom, covered by the
 * segments (left and right pairs). count is the number of 16-bit values of the segments (twice
 * the segment count) and is stored again after them as count2.
 */
public class ScanLine implements ImageRecord {
    private int count;
    private int top;
    private int bottom;
    private ScanSegment[] segments = new ScanSegment[0];
    private int count2;

    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }

    public final int getTop() {
        return top;
    }

    public final void setTop(int value) {
        top = value;
    }

    public final int getBottom() {
        return bottom;
    }

    public final void setBottom(int value) {
        bottom = value;
    }

    public final ScanSegment[] getSegments() {
        return segments;
    }

    public final void setSegments(ScanSegment[] value) {
        segments = value;
    }

    public final int getCount2() {
        return count2;
    }

    public final void setCount2(int value) {
        count2 = value;
    }
}
