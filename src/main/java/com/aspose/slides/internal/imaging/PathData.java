package com.aspose.slides.internal.imaging;

/**
 * The palette of a WMF palette record (a LOGPALETTE): its version or start value (0x0300), the
 * number of entries and the entries.
 */
public class PathData implements ImageRecord {
    private int size;
    private int count;
    private ColorRef[] points = new ColorRef[0];

    /** The version (start) value of the palette, 0x0300. */
    public final int getSize() {
        return size;
    }

    public final void setSize(int value) {
        size = value;
    }

    /** The number of entries. */
    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }

    public final ColorRef[] getPoints() {
        return points;
    }

    public final void setPoints(ColorRef[] value) {
        points = value;
    }
}
