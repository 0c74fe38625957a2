package com.aspose.slides.internal.staterecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_SETVIEWPORTORG: sets the origin of the viewport, in device units.
 */
public class WmfRecord525 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x020D;

    private int y;
    private int x;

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

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }
}
