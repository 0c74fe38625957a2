package com.aspose.slides.internal.imaging;

/**
 * One segment of a region scan: the columns from left up to (not including) right.
 */
public class ScanSegment implements ImageRecord {
    private int left;
    private int right;

    public final int getLeft() {
        return left;
    }

    public final void setLeft(int value) {
        left = value;
    }

    public final int getRight() {
        return right;
    }

    public final void setRight(int value) {
        right = value;
    }
}
