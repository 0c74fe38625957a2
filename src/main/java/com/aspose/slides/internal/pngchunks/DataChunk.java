/*
 * Wraps a caller-supplied byte array as an IDAT chunk. buildChunkData returns the four type bytes
 * followed by that array unchanged, with no length or CRC field in the result.
 */
package com.aspose.slides.internal.pngchunks;

import com.aspose.slides.internal.color.ByteConverter;
import com.aspose.slides.internal.io2.MemoryStream;

public class DataChunk extends PngChunk {
    private byte[] data;

    /**
     * The caller's array itself is stored, not a copy. It must be set before buildChunkData runs,
     * or reading data.length throws a NullPointerException.
     */
    public void setData(byte[] value) {
        this.data = value;
    }

    @Override
    protected byte[] buildChunkData() {
        int index = 0;
        byte[] header = new byte[4];
        // chunk type "IDAT"
        ByteConverter.writeUInt32BigEndian(0x49444154L, header, index);
        MemoryStream memoryStream = new MemoryStream();
        memoryStream.write(header, 0, header.length);
        memoryStream.write(this.data, 0, this.data.length);
        return memoryStream.toArray();
    }
}
