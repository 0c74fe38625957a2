package com.aspose.slides.internal.headers;

import com.aspose.slides.internal.io.BinaryReader;

/**
 * The 16-bit picture block: mapping mode, x and y extent and handle, 2 bytes each.
 */
public class CompactRecordHeader extends WmfRecordHeader {
    @Override
    public int readFrom(byte[] data, int offset) {
        mapMode = BinaryReader.readInt16(data, offset);
        extentX = BinaryReader.readInt16(data, offset + 2);
        extentY = BinaryReader.readInt16(data, offset + 4);
        return 8;
    }
}
