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

    /**
     * Reads the 18 bytes of the header from data at offset, little-endian, and returns the number
     * of bytes read.
     */
    public final int readFrom(byte[] data, int offset) {
        fileType = com.aspose.slides.internal.io.BinaryReader.readUInt16(data, offset);
        headerSize = com.aspose.slides.internal.io.BinaryReader.readUInt16(data, offset + 2);
        version = com.aspose.slides.internal.io.BinaryReader.readUInt16(data, offset + 4);
        fileSize = com.aspose.slides.internal.io.BinaryReader.readInt32(data, offset + 6) & 0xFFFFFFFFL;
        numObjects = com.aspose.slides.internal.io.BinaryReader.readUInt16(data, offset + 10);
        maxRecord = com.aspose.slides.internal.io.BinaryReader.readInt32(data, offset + 12) & 0xFFFFFFFFL;
        numParams = com.aspose.slides.internal.io.BinaryReader.readUInt16(data, offset + 16);
        return 18;
    }

    /**
     * The size of the whole file in 16-bit words.
     */
    public final long getFileLength() {
        return fileSize;
    }

    public final void setFileSize(long value) {
        fileSize = value & 0xFFFFFFFFL;
    }

    /**
     * The size of this header in 16-bit words (9).
     */
    public final int getHeaderLength() {
        return headerSize;
    }

    /**
     * The metafile type: 1 in memory, 2 on disk.
     */
    public final int getFileType() {
        return fileType;
    }

    /**
     * The Windows version the metafile was written for, such as 0x0300.
     */
    public final int getVersion() {
        return version;
    }

    /**
     * The size of the largest record in 16-bit words.
     */
    public final long getMaxRecord() {
        return maxRecord;
    }

    /**
     * The NumberOfMembers field, which is not used (0).
     */
    public final int getNumParams() {
        return numParams;
    }

    public final int getNumObjects() {
        // The field holds an unsigned 16-bit read, and masking keeps the result in 0..65535.
        return 0xFFFF & numObjects;
    }
}
