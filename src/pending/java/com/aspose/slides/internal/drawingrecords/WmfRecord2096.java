package com.aspose.slides.internal.drawingrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_CHORD: draws the chord of the ellipse in the given rectangle cut by the line through the two radial points, and fills it.
 */
public class WmfRecord2096 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x0830;

    private int yRadial2;
    private int xRadial2;
    private int yRadial1;
    private int xRadial1;
    private int bottom;
    private int right;
    private int top;
    private int left;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * Reads the 8 16-bit parameters, which are stored in the order yRadial2, xRadial2, yRadial1, xRadial1, bottom, right, top, left.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        yRadial2 = BinaryReader.readInt16(data, offset + 0);
        xRadial2 = BinaryReader.readInt16(data, offset + 2);
        yRadial1 = BinaryReader.readInt16(data, offset + 4);
        xRadial1 = BinaryReader.readInt16(data, offset + 6);
        bottom = BinaryReader.readInt16(data, offset + 8);
        right = BinaryReader.readInt16(data, offset + 10);
        top = BinaryReader.readInt16(data, offset + 12);
        left = BinaryReader.readInt16(data, offset + 14);
    }

    public final int getYRadial2() {
        return yRadial2;
    }

    public final int getXRadial2() {
        return xRadial2;
    }

    public final int getYRadial1() {
        return yRadial1;
    }

    public final int getXRadial1() {
        return xRadial1;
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
