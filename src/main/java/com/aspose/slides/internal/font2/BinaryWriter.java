/*
 * Writes big-endian integers, fixed-point numbers, dates and strings to a ByteStream, writing
 * numbers one byte at a time with the high byte first. Its layouts match what BinaryReader reads:
 * fixed-point floats, 2.14 fixed doubles and seconds since 1904. The numeric and string writers
 * return the number of bytes they wrote. dispose closes the stream only when closeStream is set,
 * which the one-argument constructor does.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

public class BinaryWriter implements IDisposable {
    private ByteStream stream;
    /**
     * Decides whether dispose closes the stream; the one-argument constructor sets it to true.
     */
    private boolean closeStream;

    public BinaryWriter(ByteStream stream) {
        this(stream, true);
    }

    public BinaryWriter(ByteStream stream, boolean closeStream) {
        this.stream = stream;
        this.closeStream = closeStream;
    }

    public final long getPosition() {
        return stream.getPosition();
    }

    public final void setPosition(long value) {
        stream.setPosition(value);
    }

    public final void writeByte(byte value) {
        stream.writeByte(value);
    }

    public final void putByte(byte value) {
        writeByte(value);
    }

    public final void writeBytes(byte[] value) {
        stream.write(value, 0, value.length);
    }

    public final void writeBytes(byte[] value, int count) {
        // Writes only the first count bytes of value.
        stream.write(value, 0, count);
    }

    public final int writeString(String value) {
        byte[] buffer;
        // Returns the encoded byte count, which can differ from the character count of value.
        buffer = Encoding2.getDefault().getBytes(value);
        int len = buffer.length;
        stream.write(buffer, 0, len);
        return len;
    }

    public final int writeEncodedString(String value, String encoding) {
        byte[] buffer;
        buffer = Encoding2.getEncoding(encoding).getBytes(value);
        int len = buffer.length;
        stream.write(buffer, 0, len);
        return len;
    }

    public final int writeInt16(short value) {
        // Shifting a short sign-extends, but each cast keeps only the low 8 bits, so -2 is written
        // as FF FE.
        stream.writeByte((byte) (value >> 8));
        stream.writeByte((byte) value);
        return 2;
    }

    public final int writeUInt16(int value) {
        // Masking first drops bits above 16, so 0x12345 is written as 23 45.
        stream.writeByte((byte) ((value & 0xFFFF) >> 8));
        stream.writeByte((byte) value);
        return 2;
    }

    public final int writeUInt16AsInt(int value) {
        return writeUInt16(value);
    }

    public final int writeInt32(int value) {
        stream.writeByte((byte) (value >> 24));
        stream.writeByte((byte) (value >> 16));
        stream.writeByte((byte) (value >> 8));
        stream.writeByte((byte) value);
        return 4;
    }

    public final int writeUInt32(long value) {
        // Bits above 32 are dropped and the rest written high byte first, so 0xDEADBEEF gives DE
        // AD BE EF.
        stream.writeByte((byte) ((value & 0xFFFFFFFFl) >> 24 & 0xFFFFFFFFL));
        stream.writeByte((byte) ((value & 0xFFFFFFFFl) >> 16 & 0xFFFFFFFFL));
        stream.writeByte((byte) ((value & 0xFFFFFFFFl) >> 8 & 0xFFFFFFFfL));
        stream.writeByte((byte) value);
        return 4;
    }

    public final int writeUInt32Bytes(long value) {
        // Writes the same four bytes in the same order as writeUInt32.
        stream.writeByte((byte) ((value & 0xFFFFFFFFl) >> 24 & 0xFFFFFFFfL));
        stream.writeByte((byte) ((value & 0xFFFFFFFFl) >> 16 & 0xFFFFFFFFL));
        stream.writeByte((byte) ((value & 0xFFFFFFFFl) >> 8 & 0xFFFFFFFFL));
        stream.writeByte((byte) value);
        return 4;
    }

    public final int writeInt64(long value) {
        stream.writeByte((byte) (value >> 56));
        stream.writeByte((byte) (value >> 48));
        stream.writeByte((byte) (value >> 40));
        stream.writeByte((byte) (value >> 32));
        stream.writeByte((byte) (value >> 24));
        stream.writeByte((byte) (value >> 16));
        stream.writeByte((byte) (value >> 8));
        stream.writeByte((byte) value);
        return 8;
    }

    public final int writeFloat(float value) {
        // Uses the layout readFloat expects: the floor of value as the high word, then the
        // leftover non-negative fraction scaled by 65536 as the low word.
        writeInt16(TypeCasts.toShort((float) SystemMath.floor(value), 13));
        // For example 2.25 writes 00 02 40 00 and -1.75 writes the floor -2 followed by 16384,
        // which readFloat turns back into -2 + 0.25.
        writeInt16(TypeCasts.toShort((value - (float) SystemMath.floor(value)) * 65536.0F, 13));
        return 4;
    }

    public final int writeFixedDouble(double value) {
        // Scales by 2 to the 14th and rounds, so 1.5 becomes 24576 (0x6000), which readFixedDouble
        // reads back as 1.5.
        writeInt16(TypeCasts.toShort(SystemMath.round(value * 16384.0), 14));
        return 2;
    }

    public final int writeDateTime(DateTime value) {
        // Seconds are counted from 1 January 1904, the same origin readDateTime adds them to.
        long sec = TypeCasts.toLong(DateTime.subtract(value, new DateTime(1904, 1, 1)).getTotalSeconds(), 14);
        writeInt64(sec);
        return 8;
    }

    public final int writeShort(short value) {
        int ret = writeInt16(value);

        return ret;
    }

    public final int writeUnsignedShort(int value) {
        int ret = writeUInt16(value);

        return ret;
    }


    @Override
    public final void dispose() {
        // A writer built with closeStream false leaves the stream open for its caller.
        if (closeStream)
            stream.close();
    }
}
