package com.aspose.slides.internal.metafile3;

import com.aspose.slides.internal.io2.BinaryReader;

public class WmfHeader {
    private int fileType;
    private int headerSize;
    private int version;
    private long fileSize;
    private int numObjects;
    private long maxRecord;
    private int numParams;

    /**
     * Leaves the reader just past these fields, where Metafile records its end position.
     */
    public final void readHeader(BinaryReader reader) {
        fileType = reader.readUInt16();
        headerSize = reader.readUInt16();
        version = reader.readUInt16();
        fileSize = reader.readUInt32();
        numObjects = reader.readUInt16();
        maxRecord = reader.readUInt32();
        numParams = reader.readUInt16();
    }

    public final int getNumObjects() {
        // The field holds an unsigned 16-bit read, and masking keeps the result in 0..65535.
        return 0xFFFF & numObjects;
    }
}
