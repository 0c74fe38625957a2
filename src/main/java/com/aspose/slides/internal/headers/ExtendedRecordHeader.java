package com.aspose.slides.internal.headers;

import com.aspose.slides.internal.io.BinaryReader;

/**
 * The 32-bit picture block: mapping mode, x and y extent and handle, 4 bytes each.
 */
public class ExtendedRecordHeader extends WmfRecordHeader {
    @Override
    public int readFrom(byte[] data, int offset) {
        mapMode = BinaryReader.readInt32(data, offset);
        extentX = BinaryReader.readInt32(data, offset + 4);
        extentY = BinaryReader.readInt32(data, offset + 8);
        return 16;
    }
}
