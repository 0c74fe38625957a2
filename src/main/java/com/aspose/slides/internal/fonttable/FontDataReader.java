/*
 * Reads big-endian integers, 16.16 fixed numbers, dates, characters and raw byte runs out of an
 * in-memory byte array for the font table classes. A single cursor is shared by all reads. A
 * method given a Nullable offset that has a value reads there; one given null or an empty Nullable
 * reads at the cursor. In both cases checkOffset first confirms the bytes fit in the array, and
 * the cursor is then left just past them. readValueChecked lets schema-driven callers pick the
 * reader by a numeric type code, and positions are kept as unsigned 32-bit values held in longs.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.TimeZoneInfo;

import java.util.TimeZone;

/**
 * FontDataReader class for reading and parsing TTF data. Encapsulates offset and logic
 * of reading data.
 */
public class FontDataReader {
    /**
     * The bytes every read indexes into; the constructor keeps the caller's array itself, so later
     * changes to that array are seen by the reader.
     */
    private byte[] data;

    /**
     * Cursor shared by all reads; an explicit-offset read also moves it, to the end of what it
     * read, so a following cursor read continues from there.
     */
    private long offset;

    public FontDataReader(byte[] data) {
        this.data = data;
        this.offset = 0;
    }

    public final long getOffset() {
        return this.offset;
    }

    public final long getLength() {
        return this.data.length & 0xFFFFFFFFL;
    }

    public final void seek(long offset) {
        // Validated with a length of zero, so seeking to exactly the data length is allowed, while
        // any position past it throws.
        this.offset = resolveOffset(new Nullable<Long>(offset));
    }

    public final Object readValue(int type, long length) {
        return readValueChecked(type, length, false);
    }

    /**
     * The second argument is passed to each reader as the absolute position to read from, not as a
     * byte count. Codes 0-6, 9, 10 and 13 return a typed value (for example 3 gives an Integer
     * from readUShortAt and 6 a Double). Every other code returns a fresh byte array whose length
     * comes from DataTypeSizes for that code.
     */
    public final Object readValueChecked(int type, long length, boolean safe) {
        // dispatch on the value type code used by the table schemas
        switch (type) {
            case 0:
                return readInt8At(new Nullable<Long>(length));
            case 1:
                return readByteAt(new Nullable<Long>(length));
            case 2:
                return readInt16At(new Nullable<Long>(length));
            case 3:
                return readUShortAt(new Nullable<Long>(length));
            case 4:
                return readInt32At(new Nullable<Long>(length));
            case 5:
                return readUInt32At(new Nullable<Long>(length));
            case 6:
                return readFixedAt(new Nullable<Long>(length));
            case 9:
                return readDateAt(new Nullable<Long>(length));
            case 10:
                return readCharAt(new Nullable<Long>(length));
            case 13:
                return readUInt24At(new Nullable<Long>(length));
            default: {
                long size = DataTypeSizes.dataTypeSize(type);
                this.offset = checkOffset(new Nullable<Long>(length), size);
                byte[] result = new byte[(int) (size & 0xFFFFFFFFL)];
                SystemArray2.copyRange(SystemArray2.wrap(this.data), this.offset & 0xFFFFFFFFL, SystemArray2.wrap(result), 0L, size & 0xFFFFFFFFL);
                // The cursor moves past the copied bytes, wrapped to 32 bits like every other
                // cursor update.
                this.offset = (this.offset & 0xFFFFFFFFL) + (size & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                return result;
            }
        }
    }

    public final byte[] readBytes(long count) {
        return readBytesAt(count, 0);
    }

    /**
     * A count of zero swaps the meaning of the arguments: the first becomes the count and reading
     * starts at the cursor. This is how readBytes(4) becomes readBytesAt(4, 0) and reads four
     * bytes at the cursor, so a zero-length read at an explicit position cannot be expressed.
     */
    public final byte[] readBytesAt(long offset, long count) {
        if ((count & 0xFFFFFFFFL) == 0) {
            count = offset;
            offset = this.offset;
        }

        this.offset = checkOffset(new Nullable<Long>(offset), count);
        byte[] result = new byte[(int) (count & 0xFFFFFFFFL)];

        SystemArray2.copyRange(SystemArray2.wrap(this.data), this.offset & 0xFFFFFFFFL, SystemArray2.wrap(result), 0L, count & 0xFFFFFFFFL);
        this.offset = (this.offset & 0xFFFFFFFFL) + (count & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        return result;
    }

    public final byte readByte() {
        return readByteAt(null);
    }

    public final byte readByteAt(Nullable<Long> offset) {
        this.offset = checkOffset(offset, 1);
        byte result = this.data[(int) this.offset];
        this.offset = (this.offset & 0xFFFFFFFFL) + 1L & 0xFFFFFFFFL;
        return result;
    }

    public final int readUShort() {
        return readUShortAt(null);
    }

    public final int readUShortAt(Nullable<Long> offset) {
        this.offset = checkOffset(offset, 2);
        byte byte1 = this.data[(int) this.offset];
        byte byte2 = this.data[(int) this.offset + 1];
        this.offset = (this.offset & 0xFFFFFFFFL) + 2L & 0xFFFFFFFFL;
        // Big-endian: bytes 0x12, 0x34 give 0x1234, that is 4660; the mask keeps the result in 0
        // to 65535.
        return ((byte1 & 0xFF) << 8) + (byte2 & 0xFF) & 0xffff;
    }

    public final long readUInt24() {
        return readUInt24At(null);
    }

    public final long readUInt24At(Nullable<Long> offset) {
        this.offset = checkOffset(offset, 3);
        byte byte1 = this.data[(int) this.offset];
        byte byte2 = this.data[(int) this.offset + 1];
        byte byte3 = this.data[(int) this.offset + 2];
        this.offset = (this.offset & 0xFFFFFFFFL) + 3L & 0xFFFFFFFFL;
        return ((byte1 & 0xFF) << 16) + ((byte2 & 0xFF) << 8) + (byte3 & 0xFF) & 0xffffffffL;
    }

    public final long readUInt32() {
        return readUInt32At(null);
    }

    public final long readUInt32At(Nullable<Long> offset) {
        this.offset = checkOffset(offset, 4);
        byte byte1 = this.data[(int) this.offset];
        byte byte2 = this.data[(int) this.offset + 1];
        byte byte3 = this.data[(int) this.offset + 2];
        byte byte4 = this.data[(int) this.offset + 3];
        this.offset = (this.offset & 0xFFFFFFFFL) + 4L & 0xFFFFFFFFL;
        // The int sum goes negative when the first byte is 0x80 or more; the final long mask
        // restores the unsigned value, so bytes FF 00 00 01 give 4278190081.
        return ((byte1 & 0xFF) << 24) + ((byte2 & 0xFF) << 16) + ((byte3 & 0xFF) << 8) + (byte4 & 0xFF) & 0xffffffffL;
    }

    public final byte readInt8() {
        return readInt8At(null);
    }

    public final byte readInt8At(Nullable<Long> offset) {
        // Java bytes are already signed, so the signed 8-bit read is the plain byte read.
        return readByteAt(offset);
    }

    public final short readInt16() {
        return readInt16At(null);
    }

    public final short readInt16At(Nullable<Long> offset) {
        // Narrowing reinterprets the unsigned value as signed: 0xFFFE becomes -2.
        return (short) readUShortAt(offset);
    }

    public final int readInt32() {
        return readInt32At(null);
    }

    public final int readInt32At(Nullable<Long> offset) {
        return (int) readUInt32At(offset);
    }

    public final double readFixed() {
        return readFixedAt(null);
    }

    public final double readFixedAt(Nullable<Long> offset) {
        // Treats the signed 32-bit value as 16.16 fixed point and floors it to five decimal
        // places: 0x00018000 gives 1.5, and 0x00005555 gives 21845 / 65536 = 0.333328..., floored
        // to 0.33332.
        return SystemMath.floor(readInt32At(offset) / 65536.0 * 100000) / 100000.0;
    }

    /**
     * The position is required here. Each byte becomes one character through ByteBoxing, and a
     * length of zero returns an empty string with the cursor moved to the given position.
     */
    public final String readString(long offset, long length) {
        this.offset = checkOffset(new Nullable<Long>(offset), length);
        String result = "";

        for (int index = 0; index < (length & 0xFFFFFFFFL); index++) {
            result = StringHelper.concat(result, ByteBoxing.toCharString(this.data[(int) ((this.offset & 0xFFFFFFFFL) + index & 0xFFFFFFFFL)]));
        }

        this.offset = (this.offset & 0xFFFFFFFFL) + (length & 0xFFFFFFFFL) & 0xFFFFFFFFL;

        return result;
    }

    public final char readChar() {
        return readCharAt(null);
    }

    public final char readCharAt(Nullable<Long> offset) {
        // resolveOffset turns a null offset into the current cursor, so both forms end up as a
        // one-byte readString at a concrete position.
        return (readString(resolveOffset(offset), 1)).charAt(0);
    }

    public final DateTime readDate() {
        return readDateAt(null);
    }

    public final DateTime readDateAt(Nullable<Long> offset) {
        // The whole eight-byte field must fit, but only its last four bytes are read as the
        // seconds count. That nested read leaves the cursor at the field's end (start + 4 + 4).
        this.offset = checkOffset(offset, 8);

        // millisecond shift applied to the stored seconds value
        long epoch = -2077545600000L;
        long date = readUInt32At(new Nullable<Long>((this.offset & 0xFFFFFFFFL) + 4L));
        DateTime result = new DateTime(1970, 1, 1);
        // The result is 1970-01-01 plus seconds * 1000 plus the shift, all counted in
        // milliseconds.
        result.addMilliseconds((date & 0xFFFFFFFFL) * 1000L + epoch).cloneTo(result);

        // Adds the UTC offset of the JVM's default time zone at that moment, so the same bytes
        // give different values under different default zones.
        result.addTicks(TimeZoneInfo.getUtcOffset(TimeZone.getDefault(), result.getTicks()).getTicks()).cloneTo(result);

        return result;
    }

    private long resolveOffset(Nullable<Long> offset) {
        return checkOffset(offset, 0);
    }

    /**
     * Returns the start position for a read of length bytes without changing the cursor; callers
     * assign it. With data of length 10, offset 8 and length 2 ends at 10 and passes, while length
     * 4 would end at 12 and throw.
     */
    private long checkOffset(Nullable<Long> offset, long length) {
        if (offset != null && offset.hasValue()) {
            Nullable<Long> end = (offset.hasValue()
                    ? new Nullable<Long>((offset.copy().getValueOrNew(long.class) & 0xFFFFFFFFL) + (length & 0xFFFFFFFFL))
                    : new Nullable<Long>()).copy();
            if (end.hasValue() && (end.getValueOrNew(long.class) & 0xFFFFFFFFL) <= this.data.length) {
                // The returned start is the offset as given, while the bound check used only its
                // lower 32 bits.
                return offset.copy().getValue();
            }
            throw new com.aspose.slides.exceptions.Exception("Wrong offset.");
        }

        // With no offset supplied, the same bound check runs against the cursor.
        if (((this.offset & 0xFFFFFFFFL) + (length & 0xFFFFFFFFL) & 0xFFFFFFFFL) <= this.data.length) {
            return this.offset;
        }
        throw new com.aspose.slides.exceptions.Exception("Wrong offset.");
    }
}
