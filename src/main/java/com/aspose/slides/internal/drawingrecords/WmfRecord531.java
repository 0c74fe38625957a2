package com.aspose.slides.internal.drawingrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_LINETO: draws a line from the current position to the given point, which becomes the current position.
 */
public class WmfRecord531 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x0213;

    private int y;
    private int x;

    public WmfRecord531() {
    }

    /**
     * A line built in memory to the given point.
     */
    public WmfRecord531(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * Reads the 2 16-bit parameters, which are stored in the order y, x.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        y = BinaryReader.readInt16(data, offset + 0);
        x = BinaryReader.readInt16(data, offset + 2);
    }

    public final int getY() {
        return y;
    }

    public final int getX() {
        return x;
    }
}
