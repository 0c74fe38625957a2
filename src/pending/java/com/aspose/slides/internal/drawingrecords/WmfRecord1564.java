package com.aspose.slides.internal.drawingrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_ROUNDRECT: draws a rectangle with rounded corners, the corner ellipse given by its width and height.
 */
public class WmfRecord1564 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x061C;

    private int height;
    private int width;
    private int bottom;
    private int right;
    private int top;
    private int left;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * Reads the 6 16-bit parameters, which are stored in the order height, width, bottom, right, top, left.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        height = BinaryReader.readInt16(data, offset + 0);
        width = BinaryReader.readInt16(data, offset + 2);
        bottom = BinaryReader.readInt16(data, offset + 4);
        right = BinaryReader.readInt16(data, offset + 6);
        top = BinaryReader.readInt16(data, offset + 8);
        left = BinaryReader.readInt16(data, offset + 10);
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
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
