/*
 * Serializes numbers, strings, dates and raw bytes into a fixed byte array supplied by the caller.
 * Every write first calls reserve, which takes either the explicit offset or the current cursor,
 * checks that the bytes fit and returns the start. The writer then sets the cursor just past what
 * it wrote, so a write at an explicit offset also moves the cursor there. Multi-byte integers go
 * through writeUInt16 and writeUInt32, which reverse the converter's byte order, and the signed,
 * fixed-point, char and date writers build on them. The array never grows, and an overrun throws
 * "Wrong offset."
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

public class BufferWriter {
    /**
     * The caller's array is written in place and never resized, so its length is the hard limit
     * for every write.
     */
    private byte[] buffer;
    /**
     * Cursor for writes without an explicit offset. Each sum is masked with 4294967295L to keep it
     * an unsigned 32-bit value, and every write, including one given an offset, leaves it just
     * past the last byte written.
     */
    private long position;

    public BufferWriter(byte[] data, long offset) {
        buffer = data;
        position = offset;
    }

    public final long getPosition() {
        return position;
    }

    /**
     * Always writes at the given offset, because the offset is wrapped in a Nullable that holds a
     * value.
     */
    public final void writeTyped(int dataType, Object value, long offset) {
        writeTypedValue(dataType, value, offset, false);
    }

    /**
     * Dispatches on the type code: 0 and 1 both write one byte, 2 and 3 write two bytes, 4 and 5
     * write four bytes, 6 writes a 16.16 fixed value, 9 an eight-byte date, 10 a one- or two-byte
     * char and 13 three bytes. Every other code copies raw bytes. The value must already be boxed
     * as the matching Java type, since each case unboxes it through TypeCasts.
     */
    public final void writeTypedValue(int dataType, Object value, long offset, boolean bigEndian) {
        switch (dataType) {
            case 0:
                writeByteAt(TypeCasts.checkNotNull(value, byte.class).byteValue(), new Nullable<Long>(Long.valueOf(offset)));
                break;
            case 1:
                writeByte(TypeCasts.checkNotNull(value, byte.class).byteValue(), new Nullable<Long>(Long.valueOf(offset)));
                break;
            case 2:
                writeShort(TypeCasts.checkNotNull(value, short.class).shortValue(), new Nullable<Long>(Long.valueOf(offset)));
                break;
            case 3:
                writeUInt16(TypeCasts.checkNotNull(value, int.class).intValue(), new Nullable<Long>(Long.valueOf(offset)));
                break;
            case 4:
                writeInt32(TypeCasts.checkNotNull(value, int.class).intValue(), new Nullable<Long>(Long.valueOf(offset)));
                break;
            case 5:
                writeUInt32(TypeCasts.checkNotNull(value, long.class).longValue(), new Nullable<Long>(Long.valueOf(offset)));
                break;
            case 6:
                writeFixed(TypeCasts.checkNotNull(value, double.class).doubleValue(), new Nullable<Long>(Long.valueOf(offset)));
                break;
            default:
                // Unlisted codes copy exactly dataTypeSize bytes from the start of the value
                // array, so that array must hold at least that many bytes.
                long size = DataTypeSizes.dataTypeSize(dataType);
                position = reserve(new Nullable<Long>(Long.valueOf(offset)), size);
                SystemArray2.copyRange(SystemArray2.wrap(TypeCasts.coerce(value, byte[].class)), 0, SystemArray2.wrap(buffer), position & 4294967295L, size & 4294967295L);
                position = (position & 4294967295L) + (size & 4294967295L) & 4294967295L;
                break;
            case 9:
                writeDate(TypeCasts.checkNotNull(value, DateTime.class).copy(), new Nullable<Long>(Long.valueOf(offset)));
                break;
            case 10:
                writeChar(TypeCasts.checkNotNull(value, char.class).charValue(), new Nullable<Long>(Long.valueOf(offset)));
                break;
            case 13:
                writeUInt24(TypeCasts.checkNotNull(value, long.class).longValue(), new Nullable<Long>(Long.valueOf(offset)));
                break;
        }
    }

    public final void writeBytes(byte[] data) {
        writeBytesRange(data, (Nullable<Long>) null, 0);
    }

    public final void writeBytes(byte[] data, Nullable<Long> offset) {
        writeBytesRange(data, offset, 0);
    }

    /**
     * A size of 0 means the whole array, and a nonzero size copies only the first size bytes of
     * data. Example: a 6-byte array with size 0 writes 6 bytes and leaves the cursor at start+6.
     */
    public final void writeBytesRange(byte[] data, Nullable<Long> offset, long size) {
        if ((size & 4294967295L) == 0) {
            size = data.length & 4294967295L;
        }
        position = reserve(offset, size);
        SystemArray2.copyRange(SystemArray2.wrap(data), 0, SystemArray2.wrap(buffer), position & 4294967295L, size & 4294967295L);
        position = (position & 4294967295L) + (size & 4294967295L) & 4294967295L;
    }

    public final void writeByte(byte data) {
        writeByte(data, (Nullable<Long>) null);
    }

    public final void writeByte(byte data, Nullable<Long> offset) {
        position = reserve(offset, 1);
        buffer[(int) position] = data;
        position = (position & 4294967295L) + 1 & 4294967295L;
    }

    public final void writeUInt16(int data) {
        writeUInt16(data, (Nullable<Long>) null);
    }

    public final void writeUInt16(int data, Nullable<Long> offset) {
        position = reserve(offset, 2);
        // Reversing the converter's bytes puts the high byte first when the converter is
        // little-endian, as .NET's is on common platforms. For example, 0x1234 is stored as 12 34.
        byte[] b = BitConverter.getBytesUInt16(data);
        SystemArray2.reverse(SystemArray2.wrap(b));
        buffer[(int) position] = b[0];
        buffer[(int) ((position & 4294967295L) + 1 & 4294967295L)] = b[1];
        position = (position & 4294967295L) + 2 & 4294967295L;
    }

    /**
     * Reserves three bytes and writes the last three bytes of the reversed four-byte form.
     */
    public final void writeUInt24(long data, Nullable<Long> offset) {
        position = reserve(offset, 3);
        byte[] b = BitConverter.getBytesUInt32(data);
        SystemArray2.reverse(SystemArray2.wrap(b));
        // b[0], the top byte of the 32-bit value, is skipped. A value such as 0x01020304 is stored
        // as 02 03 04, and anything above 0xFFFFFF loses its high byte.
        buffer[(int) position] = b[1];
        buffer[(int) ((position & 4294967295L) + 1 & 4294967295L)] = b[2];
        buffer[(int) ((position & 4294967295L) + 2 & 4294967295L)] = b[3];
        position = (position & 4294967295L) + 3 & 4294967295L;
    }

    public final void writeUInt32(long data) {
        writeUInt32(data, (Nullable<Long>) null);
    }

    public final void writeUInt32(long data, Nullable<Long> offset) {
        position = reserve(offset, 4);
        // Writes four bytes, high byte first, by the same reversal; for example, 0x00010000
        // becomes 00 01 00 00.
        byte[] b = BitConverter.getBytesUInt32(data);
        SystemArray2.reverse(SystemArray2.wrap(b));
        buffer[(int) position] = b[0];
        buffer[(int) ((position & 4294967295L) + 1 & 4294967295L)] = b[1];
        buffer[(int) ((position & 4294967295L) + 2 & 4294967295L)] = b[2];
        buffer[(int) ((position & 4294967295L) + 3 & 4294967295L)] = b[3];
        position = (position & 4294967295L) + 4 & 4294967295L;
    }

    /**
     * Same as writeByte with an offset; writeTypedValue uses it for type code 0.
     */
    public final void writeByteAt(byte data, Nullable<Long> offset) {
        writeByte(data, offset);
    }

    public final void writeShort(short data) {
        writeShort(data, (Nullable<Long>) null);
    }

    public final void writeShort(short data, Nullable<Long> offset) {
        // Masking reinterprets the signed short as unsigned, so -2 is written as FF FE.
        writeUInt16(data & 65535, offset);
    }

    public final void writeInt32(int data, Nullable<Long> offset) {
        // Masking to the low 32 bits turns a negative int into its unsigned form, so -1 becomes
        // 0xFFFFFFFF and is written as FF FF FF FF.
        writeUInt32(4294967295L & data, offset);
    }

    public final void writeFixed(double data) {
        writeFixed(data, (Nullable<Long>) null);
    }

    public final void writeFixed(double data, Nullable<Long> offset) {
        // Encodes 16.16 fixed point by scaling by 65536 and rounding. 1.5 becomes 98304
        // (0x00018000), and -0.5 becomes -32768, which writeInt32 stores as FF FF 80 00.
        writeInt32(TypeCasts.toInt32(SystemMath.round(data * 65536.0), 14), offset);
    }

    public final void writeString(String data) {
        writeStringRange(data, (Nullable<Long>) null, 0);
    }

    /**
     * Size counts characters, not bytes. reserve checks size bytes and moves the cursor to the
     * offset. Each character is then written at the cursor, one byte if it is at most 127 and two
     * bytes otherwise, and each write checks its own bounds. Example: "Aé" with size 0 reserves 2
     * bytes but writes 41 00 E9.
     */
    public final void writeStringRange(String data, Nullable<Long> offset, long size) {
        if ((size & 4294967295L) == 0) {
            size = data.length() & 4294967295L;
        }
        position = reserve(offset, size);
        for (long i = 0; i < (size & 4294967295L); i++) {
            char c = data.charAt((int) i);
            if (c > 127) {
                writeUInt16(c);
            } else {
                writeByte((byte) c);
            }
        }
    }

    public final void writeChar(char data) {
        writeChar(data, (Nullable<Long>) null);
    }

    public final void writeChar(char data, Nullable<Long> offset) {
        // The one-byte reservation only places and checks the cursor. A char above 127 is then
        // written through writeUInt16 at that cursor and takes two bytes.
        position = reserve(offset, 1);
        if (data > 127) {
            writeUInt16(data);
        } else {
            writeByte((byte) data);
        }
    }

    public final void writeDate(DateTime data) {
        writeDate(data, (Nullable<Long>) null);
    }

    public final void writeDate(DateTime data, Nullable<Long> offset) {
        // Writes eight bytes: a zero high word, then a 32-bit count of seconds. The count comes
        // from the milliseconds since 1970-01-01, shifted by the constant 2077545600000.
        position = reserve(offset, 8);
        double ms = DateTime.subtract(data, new DateTime(1970, 1, 1)).copy().getTotalMilliseconds();
        // 0.5 is added before the milliseconds are truncated to long. The division by 1000 is then
        // rounded to whole seconds before conversion to an unsigned 32-bit value.
        long d = TypeCasts.toUInt32(SystemMath.round((TypeCasts.toInt64(ms + 0.5, 14) - -2077545600000L) / 1000.0), 14);
        writeUInt32(0, offset);
        // With an offset, the second word goes to offset+4. Without one, the first writeUInt32 has
        // already advanced the cursor by 4, so an empty offset places the second word right after
        // it.
        writeUInt32(d, (offset != null && offset.hasValue() ? new Nullable<Long>(Long.valueOf((offset.copy().getValueOrNew(long.class).longValue() & 4294967295L) + 4L)) : new Nullable<Long>()).copy());
    }

    public final void writeZeros(long size) {
        writeZeros(size, (Nullable<Long>) null);
    }

    public final void writeZeros(long size, Nullable<Long> offset) {
        // The whole range is checked up front, then the loop writes size zero bytes one at a time
        // at the cursor.
        position = reserve(offset, size);
        for (long i = 0; i < (size & 4294967295L); i++) {
            writeByte((byte) 0);
        }
    }

    /**
     * Picks the write position without moving the cursor itself. An explicit offset is returned as
     * is if offset+size fits in the buffer; with no offset, the cursor is returned if cursor+size
     * fits. Example: an 8-byte buffer with the cursor at 6 accepts a 2-byte write but throws
     * "Wrong offset." for 4 bytes, so nothing is written.
     */
    private long reserve(Nullable<Long> offset, long size) {
        Nullable<Long> end;
        if (offset != null && offset.hasValue()) {
            end = (offset.hasValue() ? new Nullable<Long>(Long.valueOf((offset.copy().getValueOrNew(long.class).longValue() & 4294967295L) + (size & 4294967295L))) : new Nullable<Long>()).copy();
            if (!end.hasValue() || (end.getValueOrNew(long.class).longValue() & 4294967295L) > buffer.length) {
                throw new com.aspose.slides.exceptions.Exception("Wrong offset.");
            }
            return offset.copy().getValue();
        } else if (((position & 4294967295L) + (size & 4294967295L) & 4294967295L) <= buffer.length) {
            return position;
        } else {
            throw new com.aspose.slides.exceptions.Exception("Wrong offset.");
        }
    }
}
