/*
 * Static helpers that read arrays of shorts, unsigned 16-bit values, unsigned 32-bit values and
 * floats, decode two-byte Unicode strings, and align a stream. The array readers allocate in steps
 * through nextCapacity and read one element at a time, so memory grows only as elements arrive.
 */
package com.aspose.slides.internal.wmf.io;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;

import java.util.Arrays;

public class ArrayReaders
{
    private static final int INITIAL_CAPACITY = 1024;

    /// <summary>
    /// Array size for the next read step, growing with the data actually read up to count
    /// </summary>
    private static int nextCapacity(int length, int count)
    {
        // Example for count 3000: the array starts at 1024, grows to 2048 at index 1024, then to
        // min(3000, 4096) = 3000, so the final length equals count; a count of 0 gives an empty
        // array. Doubling in long avoids int overflow.
        return (int) Math.min((long) count, Math.max((long) INITIAL_CAPACITY, (long) length << 1));
    }

    public static short[] readShorts(int count, BinaryReader reader)
    {
        short[] array = new short[nextCapacity(0, count)];
        for (int i = 0; i < count; i++)
        {
            // The array grows only when the index reaches its current length, so the returned
            // length is exactly count.
            if (i == array.length)
                array = Arrays.copyOf(array, nextCapacity(i, count));
            array[i] = reader.readShort();
        }
        return array;
    }

    public static int[] readInts(int count, BinaryReader reader)
    {
        int[] array = new int[nextCapacity(0, count)];
        for (int i = 0; i < count; i++)
        {
            if (i == array.length)
                array = Arrays.copyOf(array, nextCapacity(i, count));
            // Each value is an unsigned 16-bit word held in an int, so it lies in 0..65535.
            array[i] = reader.readUInt16();
        }
        return array;
    }

    public static long[] readLongs(long count, BinaryReader reader)
    {
        final int size = (int) (count & 0xffffffffL);
        long[] array = new long[nextCapacity(0, size)];
        for (int i = 0; i < size; i++)
        {
            if (i == array.length)
                array = Arrays.copyOf(array, nextCapacity(i, size));
            array[i] = reader.readUInt32();
        }
        return array;
    }

    /// <summary>
    /// Moves the stream forward to the next multiple of align
    /// </summary>
    public static void alignStream(ByteStream stream, int align)
    {
        // Example: position 10 with align 4 leaves a remainder of 2, so the stream moves 2 bytes
        // to 12; an already aligned position does not move.
        int alignment = ((int) (stream.getPosition() % align));
        if (alignment > 0)
            stream.seek(align - alignment, 1);
    }

    public static float[] readFloats(int count, BinaryReader reader)
    {
        float[] array = new float[nextCapacity(0, count)];
        for (int i = 0; i < count; i++)
        {
            if (i == array.length)
                array = Arrays.copyOf(array, nextCapacity(i, count));
            array[i] = reader.readFloat();
        }
        return array;
    }

    public static float[] readFloats(long count, BinaryReader reader)
    {
        return readFloats((int) count, reader);
    }

    /// <summary>
    /// Reads a string of length characters, two bytes each
    /// </summary>
    public static String readUnicodeString(int length, BinaryReader reader)
    {
        final byte[] bytes = reader.readBytesUpTo(length << 1);
        return Encoding2.getUnicode().getString(bytes);
    }

    public static String readUnicodeString(long length, BinaryReader reader)
    {
        return readUnicodeString((int) length, reader);
    }

    /// <summary>
    /// Decodes the bytes up to the first two-byte zero terminator
    /// </summary>
    public static String decodeNullTerminated(byte[] bytes)
    {
        int terminator = bytes.length;

        final int st = 0;
        final int end = bytes.length - 1;
        // Only even offsets are checked, and end stops one byte short of the last, so i+1 stays in
        // bounds; a zero pair that starts at an odd offset is not a terminator. Example: 41 00 00
        // 00 stops at offset 2 and decodes two bytes; with no terminator, or with an empty array,
        // the whole array is decoded.
        for (int i = st; i < end; i += 2)
        {
            if ((bytes[i] & 0xff) == 0x0 && (bytes[i+1] & 0xff) == 0x0)
            {
                terminator = i;
                break;
            }
        }

        return Encoding2.getUnicode().getString(bytes, 0, terminator);
    }

    public static String shortsToString(short[] data)
    {
        final byte[] bytes = new byte[data.length << 1];
        for (int i = 0; i < data.length; i++)
        {
            // Each short becomes its low byte followed by its high byte, giving two bytes per
            // character for the decoder.
            bytes[i << 1] = (byte) data[i];
            bytes[(i << 1) + 1] = (byte) (data[i] >> 8);
        }
        return Encoding2.getUnicode().getString(bytes);
    }
}
