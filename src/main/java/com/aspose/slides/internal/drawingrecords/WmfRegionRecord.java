package com.aspose.slides.internal.drawingrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * Base of the records that act on a region, given by its index in the object table.
 */
abstract class WmfRegionRecord extends WmfRecord {
    private int region;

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
