package com.aspose.slides.internal.io;

import com.aspose.slides.internal.color.StreamBase;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * This class helps writing data to stream.
 */
public class StreamWriter extends StreamBase {
    /**
     * Creates instance of StreamWriter class.
     *
     * @param s Target stream.
     */
    public StreamWriter(ByteStream s) {
        super(s);
    }


    /**
     * Writes UInt32.
     *
     * @param value Value.
     */
    public void writeUInt32(long value) {
        // Writes the value most significant byte first, so 13 is written as 00 00 00 0D. Only the
        // low 32 bits are written.
        byte[] v = new byte[4];
        v[0] = TypeCasts.toByte(TypeCasts.toUInt32(TypeCasts.toUInt32(TypeCasts.toUInt32(value, 10) >> 24, 10) & 0xffL, 10), 10);
        v[1] = TypeCasts.toByte(TypeCasts.toUInt32(TypeCasts.toUInt32(TypeCasts.toUInt32(value, 10) >> 16, 10) & 0xffL, 10), 10);
        v[2] = TypeCasts.toByte(TypeCasts.toUInt32(TypeCasts.toUInt32(TypeCasts.toUInt32(value, 10) >> 8, 10) & 0xffL, 10), 10);
        v[3] = TypeCasts.toByte(TypeCasts.toUInt32(TypeCasts.toUInt32(value, 10) & 0xffL, 10), 10);
        write(v, 0, v.length);
    }
}
