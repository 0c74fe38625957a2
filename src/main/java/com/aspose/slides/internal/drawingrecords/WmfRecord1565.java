package com.aspose.slides.internal.drawingrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_PATBLT: paints the given rectangle with the selected brush, combined with the destination by a ternary raster operation.
 */
public class WmfRecord1565 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x061D;

    private int rasterOperation;
    private int height;
    private int width;
    private int yLeft;
    private int xLeft;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * The 32-bit raster operation comes first, then height, width, y and x of the upper-left corner.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        rasterOperation = BinaryReader.readInt32(data, offset);
        height = BinaryReader.readInt16(data, offset + 4);
        width = BinaryReader.readInt16(data, offset + 6);
        yLeft = BinaryReader.readInt16(data, offset + 8);
        xLeft = BinaryReader.readInt16(data, offset + 10);
    }

    public final int getRasterOperation() {
        return rasterOperation;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    public final int getYLeft() {
        return yLeft;
    }

    public final int getXLeft() {
        return xLeft;
    }
}
