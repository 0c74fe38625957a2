package com.aspose.slides.internal.drawingrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_PAINTREGION: paints a region, given by its index in the object table, with the selected brush.
 */
public class WmfRecord299 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x012B;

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
