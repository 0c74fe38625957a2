package com.aspose.slides.internal.pngchunks;

import com.aspose.slides.internal.io.StreamWriter;

import java.util.zip.CRC32;

/**
 * A PNG chunk. Each kind builds its four-byte type followed by its data; write adds the length in
 * front and the CRC of type and data behind.
 */
public abstract class PngChunk {
    /**
     * The chunk type followed by the chunk data.
     */
    protected abstract byte[] buildChunkData();

    public void write(StreamWriter s) {
        byte[] typeAndData = buildChunkData();
        s.writeUInt32(typeAndData.length - 4);
        s.write(typeAndData, 0, typeAndData.length);
        CRC32 crc = new CRC32();
        crc.update(typeAndData, 0, typeAndData.length);
        s.writeUInt32(crc.getValue());
    }

    /**
     * The four type bytes, then data.
     */
    protected static byte[] typed(long type, byte[] data) {
        byte[] result = new byte[4 + data.length];
        result[0] = (byte) (type >> 24);
        result[1] = (byte) (type >> 16);
        result[2] = (byte) (type >> 8);
        result[3] = (byte) type;
        System.arraycopy(data, 0, result, 4, data.length);
        return result;
    }
}
