package com.aspose.slides.internal.drawingrecords;

import com.aspose.slides.internal.io.BinaryReader;

/**
 * META_ROUNDRECT: draws a rectangle with rounded corners, the corner ellipse given by its width and height.
 */
public class WmfRecord1564 extends WmfRectRecord {
    /** The record function. */
    public static final int TYPE = 0x061C;

    private int height;
    private int width;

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
        readRect(data, offset + 4);
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }
}
