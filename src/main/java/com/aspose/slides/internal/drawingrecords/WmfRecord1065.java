package com.aspose.slides.internal.drawingrecords;

import com.aspose.slides.internal.io.BinaryReader;

/**
 * META_FRAMEREGION: draws a border of the given width and height around a region with a brush, both given by their indexes in the object table.
 */
public class WmfRecord1065 extends WmfRegionBrushRecord {
    /** The record function. */
    public static final int TYPE = 0x0429;

    private int height;
    private int width;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * Reads the 4 16-bit parameters, which are stored in the order region, brush, height, width.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        super.readBody(data, offset, length);
        height = BinaryReader.readInt16(data, offset + 4);
        width = BinaryReader.readInt16(data, offset + 6);
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }
}
