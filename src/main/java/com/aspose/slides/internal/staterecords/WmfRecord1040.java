package com.aspose.slides.internal.staterecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_SCALEWINDOWEXT: scales the window extent: the width is multiplied by xNum / xDenom and the height by yNum / yDenom.
 */
public class WmfRecord1040 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x0410;

    private int yDenom;
    private int yNum;
    private int xDenom;
    private int xNum;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * Reads the 4 16-bit parameters, which are stored in the order yDenom, yNum, xDenom, xNum.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        yDenom = BinaryReader.readInt16(data, offset + 0);
        yNum = BinaryReader.readInt16(data, offset + 2);
        xDenom = BinaryReader.readInt16(data, offset + 4);
        xNum = BinaryReader.readInt16(data, offset + 6);
    }

    public final int getXNum() {
        return xNum;
    }

    public final int getXDenom() {
        return xDenom;
    }

    public final int getYNum() {
        return yNum;
    }

    public final int getYDenom() {
        return yDenom;
    }
}
