package com.aspose.slides.internal.drawingrecords;

import com.aspose.slides.internal.io.BinaryReader;

/**
 * Base of the records that paint a region with a brush, both given by their indexes in the
 * object table.
 */
abstract class WmfRegionBrushRecord extends WmfRegionRecord {
    private int brush;

    /**
     * Reads the 2 16-bit parameters, which are stored in the order region, brush.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        super.readBody(data, offset, length);
        brush = BinaryReader.readUInt16(data, offset + 2);
    }

    public final int getBrush() {
        return brush;
    }
}
