package com.aspose.slides.internal.drawingrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_FILLREGION: fills a region with a brush, both given by their indexes in the object table.
 */
public class WmfRecord552 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x0228;

    private int region;
    private int brush;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * Reads the 2 16-bit parameters, which are stored in the order region, brush.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        region = BinaryReader.readUInt16(data, offset + 0);
        brush = BinaryReader.readUInt16(data, offset + 2);
    }

    public final int getRegion() {
        return region;
    }

    public final int getBrush() {
        return brush;
    }
}
