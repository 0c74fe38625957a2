/*
 * Reads and writes big-endian shorts, ints, floats and doubles in byte arrays at a given index.
 * Floats and doubles go through their IEEE bit patterns and the int readers and writers. The index
 * must leave room for 2, 4 or 8 bytes, or Java throws ArrayIndexOutOfBoundsException.
 */
package com.aspose.slides.internal.io3;

/**
 * Big-endian (most significant byte first) values in byte arrays, as TIFF "MM" files and EXIF
 * blocks store them.
 */
public final class ByteOrderConverter
{
    private ByteOrderConverter()
    {
    }

    public static short readShort(byte[] bytes, int index)
    {
        // Masking each byte with 0xFF stops sign extension; bytes 0x12, 0xFF give 0x12FF.
        return (short) ((bytes[index] & 0xFF) << 8 | (bytes[index + 1] & 0xFF));
    }

    public static short readInt16BigEndian(byte[] bytes, int index)
    {
        return readShort(bytes, index);
    }

    public static int readInt(byte[] bytes, int index)
    {
        return (bytes[index] & 0xFF) << 24 | (bytes[index + 1] & 0xFF) << 16 | (bytes[index + 2] & 0xFF) << 8
                | (bytes[index + 3] & 0xFF);
    }

    public static float readFloat(byte[] bytes, int index)
    {
        return Float.intBitsToFloat(readInt(bytes, index));
    }

    public static double readDouble(byte[] bytes, int index)
    {
        // Each half is masked to unsigned, so a negative low word cannot set the high 32 bits.
        long high = readInt(bytes, index) & 0xFFFFFFFFL;
        long low = readInt(bytes, index + 4) & 0xFFFFFFFFL;
        return Double.longBitsToDouble(high << 32 | low);
    }

    public static void writeShort(short value, byte[] bytes, int index)
    {
        // The shift keeps the high byte and the cast keeps the low one; 0x12FF writes 0x12, 0xFF.
        bytes[index] = (byte) (value >> 8);
        bytes[index + 1] = (byte) value;
    }

    public static void writeUnsignedShort(int value, byte[] bytes, int index)
    {
        // Only the low 16 bits are written, so 65535 and -1 both write FF FF.
        writeShort((short) value, bytes, index);
    }

    public static void writeInt(int value, byte[] bytes, int index)
    {
        bytes[index] = (byte) (value >> 24);
        bytes[index + 1] = (byte) (value >> 16);
        bytes[index + 2] = (byte) (value >> 8);
        bytes[index + 3] = (byte) value;
    }

    /**
     * The low 32 bits, as an unsigned 32-bit value.
     */
    public static void writeLong(long value, byte[] bytes, int index)
    {
        writeInt((int) value, bytes, index);
    }

    public static void writeFloat(float value, byte[] bytes, int index)
    {
        writeInt(Float.floatToIntBits(value), bytes, index);
    }

    public static void writeDouble(double value, byte[] bytes, int index)
    {
        long bits = Double.doubleToLongBits(value);
        // The high word goes first, at index, matching readDouble.
        writeInt((int) (bits >> 32), bytes, index);
        writeInt((int) bits, bytes, index + 4);
    }
}
