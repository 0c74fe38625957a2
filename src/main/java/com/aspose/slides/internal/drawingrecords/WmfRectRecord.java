package com.aspose.slides.internal.drawingrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

import java.awt.Rectangle;

/**
 * Base of the records whose parameters end with a rectangle of 16-bit coordinates, stored in the
 * order bottom, right, top, left.
 */
abstract class WmfRectRecord extends WmfRecord {
    private int bottom;
    private int right;
    private int top;
    private int left;

    protected WmfRectRecord() {
    }

    /**
     * A record built in memory from a rectangle.
     */
    protected WmfRectRecord(Rectangle bounds) {
        left = bounds.x;
        top = bounds.y;
        right = bounds.x + bounds.width;
        bottom = bounds.y + bounds.height;
    }

    /**
     * Reads the 4 16-bit parameters, which are stored in the order bottom, right, top, left.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        readRect(data, offset);
    }

    /**
     * Reads bottom, right, top and left from the 8 bytes at offset.
     */
    final void readRect(byte[] data, int offset) {
        bottom = BinaryReader.readInt16(data, offset + 0);
        right = BinaryReader.readInt16(data, offset + 2);
        top = BinaryReader.readInt16(data, offset + 4);
        left = BinaryReader.readInt16(data, offset + 6);
    }

    public final int getBottom() {
        return bottom;
    }

    public final int getRight() {
        return right;
    }

    public final int getTop() {
        return top;
    }

    public final int getLeft() {
        return left;
    }
}
