package com.aspose.slides.internal.staterecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_OFFSETCLIPRGN: moves the clipping region by the given offsets.
 */
public class WmfRecord544 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x0220;

    private int yOffset;
    private int xOffset;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * Reads the 2 16-bit parameters, which are stored in the order y, x.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        yOffset = BinaryReader.readInt16(data, offset + 0);
        xOffset = BinaryReader.readInt16(data, offset + 2);
    }

    public final int getXOffset() {
        return xOffset;
    }

    public final int getYOffset() {
        return yOffset;
    }
}
