package com.aspose.slides.internal.drawingrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_INVERTREGION: inverts the colors in a region, given by its index in the object table.
 */
public class WmfRecord298 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x012A;

    private int region;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * Reads the 1 16-bit parameters, which are stored in the order region.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        region = BinaryReader.readUInt16(data, offset + 0);
    }

    public final int getRegion() {
        return region;
    }
}
