package com.aspose.slides.internal.drawingrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_RECTANGLE: draws the given rectangle with the selected pen and fills it with the selected brush.
 */
public class WmfRecord1051 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x041B;

    private int bottom;
    private int right;
    private int top;
    private int left;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * Reads the 4 16-bit parameters, which are stored in the order bottom, right, top, left.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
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
