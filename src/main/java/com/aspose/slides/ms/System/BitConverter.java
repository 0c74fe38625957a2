/*
 * Converts primitive values to and from byte arrays, and formats bytes as hex text. Each method
 * delegates to BitConversion and passes a fixed true flag. Read methods take a byte index and pass
 * BitConversion that index shifted left by three. Unsigned readers widen the signed result with a
 * mask, and unsigned writers narrow their argument before delegating.
 */
package com.aspose.slides.ms.System;

public class BitConverter {

    public static int readUInt16(byte[] value, int startIndex) {
        // The mask turns a negative 16-bit result into its unsigned value, so -1 comes back as
        // 65535. The shift passes eight times the byte index, so an index of 2 is handed over as
        // 16.
        return 0xFFFF & com.aspose.slides.internal.binary.BitConversion.readInt16(value, startIndex << 3, true);
    }

    public static long readUInt32(byte[] value, int startIndex) {
        // The long mask keeps the low 32 bits as an unsigned value, so an int -1 becomes
        // 4294967295.
        return 0xFFFFFFFFL & com.aspose.slides.internal.binary.BitConversion.readInt32(value, startIndex << 3, true);
    }

    public static long readInt64(byte[] value, int startIndex) {
        return com.aspose.slides.internal.binary.BitConversion.readInt64(value, startIndex << 3, true);
    }

    public static int readInt32(byte[] value, int startIndex) {
        return (int)com.aspose.slides.internal.binary.BitConversion.readInt16(value, startIndex << 3, true);
    }

    public static int readInt32Alt(byte[] value, int startIndex) {
        return com.aspose.slides.internal.binary.BitConversion.readInt32(value, startIndex << 3, true);
    }

    public static long readInt64Alt(byte[] value, int startIndex) {
        return com.aspose.slides.internal.binary.BitConversion.readInt64(value, startIndex << 3, true);
    }

    public static char readChar(byte[] value, int startIndex) {
        return (char)readInt32(value, startIndex);
    }

    public static float readSingle(byte[] value, int startIndex) {
        return com.aspose.slides.internal.binary.BitConversion.readSingle(value, startIndex << 3, true);
    }

    public static double readDouble(byte[] value, int startIndex) {
        return com.aspose.slides.internal.binary.BitConversion.readDouble(value, startIndex << 3, true);
    }

    public static byte[] getBytes(java.lang.Boolean value) {
        byte[] data = new byte[1];
        // Unboxing a null Boolean throws NullPointerException. Otherwise true is written as the
        // single byte 1 and false as 0.
        data[0] = value ? (byte)1 : (byte)0;
        return data;
    }

    public static byte[] getBytes(char value) {
        return getBytes((short)value);
    }

    public static byte[] getBytes(double value) {
        return com.aspose.slides.internal.binary.BitConversion.doubleToBytes(value, true);
    }

    public static byte[] getBytes(float value) {
        return com.aspose.slides.internal.binary.BitConversion.singleToBytes(value, true);
    }

    public static byte[] getBytes(short value) {
        return com.aspose.slides.internal.binary.BitConversion.int16ToBytes(value, true);
    }

    public static byte[] getBytesUInt16(int value) {
        // The mask and the short cast keep only the low 16 bits, so 65535 is written as the short
        // -1 and 65536 as 0.
        return com.aspose.slides.internal.binary.BitConversion.int16ToBytes((short)(0xFFFF & value), true);
    }

    public static byte[] getBytesInt32(int value) {
        return com.aspose.slides.internal.binary.BitConversion.int32ToBytes(value, true);
    }

    public static byte[] getBytesUInt32(long value) {
        // 0xFFFFFFFF is the int -1, which widens to a long with all 64 bits set, so the mask
        // leaves value as it is. The int cast then keeps the low 32 bits, so 4294967295 is written
        // as -1.
        return com.aspose.slides.internal.binary.BitConversion.int32ToBytes((int)(0xFFFFFFFF & value), true);
    }

    public static byte[] getBytesInt64(long value) {
        return com.aspose.slides.internal.binary.BitConversion.int64ToBytes(value, true);
    }

    public static byte[] getBytesInt64Alt(long value) {
        return com.aspose.slides.internal.binary.BitConversion.int64ToBytes(value, true);
    }

    public static String toHexString(byte[] value) {
        return toHexString(value, 0);
    }

    public static String toHexString(byte[] value, int startIndex) {
        // The range runs from startIndex to the end of the array. A null array throws
        // NullPointerException here.
        return toHexString(value, startIndex, value.length - startIndex);
    }

    public static String toHexString(byte[] value, int startIndex, int length) {
        // The range is copied first so that BitConversion sees only these bytes. A negative length
        // fails at the allocation with NegativeArraySizeException, and a range outside value makes
        // System.arraycopy throw IndexOutOfBoundsException.
        byte[] clone = new byte[length];
        System.arraycopy(value, startIndex, clone, 0, length);
        return com.aspose.slides.internal.binary.BitConversion.toHexString(clone,
                com.aspose.slides.internal.binary.BitConversion.HexCase.UPPER, com.aspose.slides.internal.binary.BitConversion.Separator.HYPHEN, false, com.aspose.slides.internal.binary.BitConversion.Grouping.NONE);
    }

    public static long doubleToInt64(double value) {
        // Writes the double with getBytes, then reads the same eight bytes back from index 0 as a
        // long; both calls use the same true flag.
        return readInt64Alt(getBytes(value), 0);
    }

    public static long toUInt32(byte[] value, int startIndex) {
        return readUInt32(value, startIndex);
    }
}
