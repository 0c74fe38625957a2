/*
 * Reads big-endian integers, fixed-point numbers, dates and strings from the ByteStream handed
 * over by a StreamSource, with every read advancing the stream position that getPosition, seek and
 * all other reads share. Multi-byte values are built most significant byte first. The fixed-size
 * integer and string reads raise EndOfStreamException when the stream returns fewer bytes than
 * asked. dispose closes the stream only when the owner reports that it owns it.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.IDisposable;

public class BinaryReader implements IDisposable {
    private ByteStream stream;
    /**
     * Kept only so dispose can ask whether closing the stream is this reader's job.
     */
    private StreamSource owner;

    public BinaryReader(StreamSource owner) {
        this.stream = owner.getStream();
        this.owner = owner;
    }

    public final long getPosition() {
        return stream.getPosition();
    }

    public final long getLength() {
        return stream.getLength();
    }

    public final void seek(long offset) {
        stream.seek(offset, 0);
    }

    public final byte readByte() {
        int data = stream.readByte();
        // The stream signals end of data with -1.
        if (data == -1)
            throw new EndOfStreamException();
        return (byte) data;
    }

    public final byte[] readBytes(int count) {
        byte[] buffer = new byte[count];
        readFully(count, buffer, 0);
        return buffer;
    }

    public final void readFully(int count, byte[] buffer, int offset) {
        // Only a -1 result raises EndOfStreamException here.
        int i = stream.read(buffer, offset, count);
        if (i == -1)
            throw new EndOfStreamException();
    }

    public final String readString(int count) {
        byte[] buf = new byte[count];
        int i = stream.read(buf, 0, count);
        // Fewer bytes than count counts as end of stream; a full buffer is decoded with the
        // default encoding.
        if (i == 0 || i < count)
            throw new EndOfStreamException();
        return Encoding2.getDefault().getString(buf);
    }

    public final String readEncodedString(int count, String encoding) {
        return readEncodedString(count, encoding, false);
    }

    public final String readEncodedString(int byteCount, String codePage, boolean fullRead) {
        byte[] buf = new byte[byteCount];
        if (byteCount != 0) {
            int i = stream.read(buf, 0, byteCount);
            // With fullRead set, a short read is accepted and the unread tail of buf stays zero.
            if (!fullRead && (i == 0 || i < byteCount))
                throw new EndOfStreamException();
        }
        if ("big5".equals(codePage)) {
            // zero bytes are dropped before decoding
            byte[] res = new byte[byteCount];
            int index = 0;
            // Copies only the non-zero bytes, so A4 00 A4 40 becomes A4 A4 40 with index 3, and
            // only those index bytes are decoded.
            for (byte b : buf) {
                if ((b & 0xFF) != 0)
                    res[index++] = b;
            }
            return Encoding2.getEncoding(codePage).getString(res, 0, index);
        }
        return Encoding2.getEncoding(codePage).getString(buf);
    }

    public final DateTime readDateTime(boolean acceptInvalidDate) {
        long sec = readInt64();
        // The value is a signed count of seconds from midnight of 1 January 1904; for example
        // 86400 gives 2 January 1904.
        DateTime origin = new DateTime(1904, 1, 1);
        try {
            origin.addSeconds(sec).cloneTo(origin);
        } catch (ArgumentOutOfRangeException ex) {
            if (!acceptInvalidDate)
                throw ex;
        }
        return origin;
    }

    public final float readFloat() {
        float res = 0.f;
        res += (float) readInt16();
        // The high word is the signed whole part and the low word a fraction of 65536, so 00 01 80
        // 00 gives 1 + 32768/65536 = 1.5.
        res += (float) (readUInt16() & 0xFFFF) / 65536f;
        return res;
    }

    public final int readUnsignedShort() {
        int ushort = readUInt16();
        return ushort;
    }

    public final short readShort() {
        short res16 = readInt16();
        return res16;
    }

    public final byte readSByte() {
        byte signedByte = readUnsignedByte();
        // Byte values below 0x7F are kept and larger ones have 256 subtracted, so 0xFF becomes -1.
        signedByte = (byte) ((signedByte & 0xFF) < 0x7F ? (signedByte & 0xFF) : (signedByte & 0xFF) - 0x100);
        return signedByte;
    }

    public final double readFixedDouble() {
        short sh = readInt16();
        // The top two bits are the signed whole part and the low 14 bits a fraction of 16384, so
        // 0x6000 gives 1 + 8192/16384 = 1.5 and 0xC000 gives -1.0.
        return (sh >> 14) + (double) (sh & 0x3FFF) / (1 << 14);
    }

    public final short readInt16() {
        int numUnsigned = readUInt16();
        // The cast keeps the low 16 bits as a signed value, so FF FF reads as -1.
        return (short) numUnsigned;
    }

    public final long readInt64() {
        final int numBytes = 8;
        byte[] buffer = new byte[numBytes];
        int i = stream.read(buffer, 0, numBytes);
        if (i == 0 || i < numBytes)
            throw new EndOfStreamException();
        return (long) (buffer[0] & 0XFF) << 56 | (long) (buffer[1] & 0XFF) << 48 | (long) (buffer[2] & 0XFF) << 40
                | (long) (buffer[3] & 0XFF) << 32 | (long) (buffer[4] & 0XFF) << 24 | (long) (buffer[5] & 0XFF) << 16 |
                (long) (buffer[6] & 0XFF) << 8 | (long) (buffer[7] & 0XFF) << 0;
    }

    public final byte readUnsignedByte() {
        int data = stream.readByte();
        if (data < 0)
            throw new EndOfStreamException();
        return (byte) data;
    }

    public final int readUInt16() {
        final int numBytes = 2;
        byte[] buffer = new byte[numBytes];
        int i = stream.read(buffer, 0, numBytes);
        if (i == 0 || i < numBytes)
            throw new EndOfStreamException();
        // Two bytes, high byte first, so 12 34 gives 0x1234.
        return (((((buffer[0] & 0XFF) << 8) | (buffer[1] & 0XFF) << 0)) & 0xFFFF);
    }

    public final int readUInt16AsInt() {
        // the unsigned 16-bit value widened to int, so FF FF reads as 65535
        return readUInt16() & 0xFFFF;
    }

    public final long readUInt32() {
        final int numBytes = 4;
        byte[] buffer = new byte[numBytes];
        int i = stream.read(buffer, 0, numBytes);
        if (i == 0 || i < numBytes)
            throw new EndOfStreamException();
        // The long mask keeps the result non-negative, so FF FF FF FF gives 4294967295 rather than
        // -1.
        return ((((((buffer[0] & 0XFF) << 24) | (buffer[1] & 0XFF) << 16) |
                (buffer[2] & 0XFF) << 8) | (buffer[3] & 0XFF) << 0)) & 0xFFFFFFFFl;
    }


    @Override
    public final void dispose() {
        if (owner.ownsStream())
            stream.close();
    }
}
