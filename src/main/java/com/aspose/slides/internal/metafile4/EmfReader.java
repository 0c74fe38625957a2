/*
 * Extends BinaryReader with helpers that decode EMF record fields: counted integer arrays, UTF-16
 * names, points, rectangles, colours, matrices and nested point lists. Every array reader uses the
 * same growth scheme. It starts with at most 1024 slots and grows through growCapacity until it
 * reaches the declared count, so storage follows the entries actually read rather than the count
 * up front. Record classes such as the font, pen, region and table objects pass an instance to
 * their read methods and rely on it consuming fields in stream order.
 */
package com.aspose.slides.internal.metafile4;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.SystemArray2;

import java.util.Arrays;

public class EmfReader extends BinaryReader
{
    private static final int INITIAL_CAPACITY = 1024;

    public EmfReader(ByteStream output)
    {
        super(output);
    }

    /**
     * Reads an int32 count, then that many int32 values.
     */
    public final int[] readCountedInts()
    {
        int count = super.readInt32();
        return ensureCapacity(count);
    }

    /**
     * Reads count int32 values from the stream. For count 3000 the array starts at 1024, grows to
     * 2048 when i reaches 1024 and to 3000 when i reaches 2048. A count of 0 gives an empty array,
     * and a negative count throws NegativeArraySizeException at allocation.
     */
    public final int[] ensureCapacity(int count)
    {
        int[] result = new int[Math.min(count, INITIAL_CAPACITY)];
        for (int i = 0; i < count; i++)
        {
            if (i == result.length)
            {
                result = Arrays.copyOf(result, growCapacity(result.length, count));
            }
            result[i] = super.readInt32();
        }
        return result;
    }

    /**
     * Uses the same growth scheme, but each element is a signed int16 widened to int, so 0xFFFF
     * comes back as -1.
     */
    public final int[] readShorts(int count)
    {
        int[] result = new int[Math.min(count, INITIAL_CAPACITY)];
        for (int i = 0; i < count; i++)
        {
            if (i == result.length)
            {
                result = Arrays.copyOf(result, growCapacity(result.length, count));
            }
            result[i] = super.readShort();
        }
        return result;
    }

    /**
     * Doubles the capacity but never past count. The long arithmetic keeps current * 2 from
     * overflowing int when current is large.
     */
    private static int growCapacity(int current, int count)
    {
        return (int) Math.min((long) count, (long) current * 2);
    }

    /**
     * length counts UTF-16 code units, so twice as many bytes are requested. readBytesUpTo may
     * return fewer bytes at the end of the stream.
     */
    public final String readUnicodeString(int length)
    {
        int byteCount = length * 2;
        byte[] bytes = super.readBytesUpTo(byteCount);
        int end = 0;
        // Stop at the first UTF-16 null character
        for (; end + 1 < bytes.length; end += 2)
        {
            if ((bytes[end] & 0xff) == 0 && (bytes[end + 1] & 0xff) == 0)
                break;
        }
        // end is the byte offset of the first 00 00 pair at an even position, or the last
        // whole-pair boundary if there is none. With 5 bytes and no null, end stops at 4 and the
        // odd byte is dropped.
        return Encoding2.getUnicodeEncoding().getString(bytes, 0, end);
    }

    /**
     * Packs the first and second int32 into a PointD in stream order.
     */
    public final PointD readSize()
    {
        int width = super.readInt32();
        int height = super.readInt32();
        return new PointD(width, height);
    }

    /**
     * Packs the first and second int32 into a SizeF in stream order.
     */
    public final SizeF readPoint()
    {
        int x = super.readInt32();
        int y = super.readInt32();
        return new SizeF(x, y);
    }

    /**
     * Reads four int32 values in left, top, right, bottom order. Java evaluates arguments left to
     * right, so stream order matches parameter order.
     */
    public final FloatRectangle readRectangle()
    {
        return FloatRectangle.fromLTRB(readInt32(), readInt32(), readInt32(), readInt32());
    }

    /**
     * Reads red, green and blue bytes, each masked to 0-255. A fourth byte is consumed and
     * ignored.
     */
    public final com.aspose.slides.internal.drawingtext.Color2 readColor()
    {
        int red = super.readByte() & 0xff;
        int green = super.readByte() & 0xff;
        int blue = super.readByte() & 0xff;
        super.readByte();
        return new com.aspose.slides.internal.drawingtext.Color2(red, green, blue);
    }

    public final PointD[] readCountedSizes()
    {
        int count = super.readInt32();
        return readSizes(count);
    }

    /**
     * Each entry is a pair of int32 values. It uses the same capped start and doubling as the
     * integer readers.
     */
    public final PointD[] readSizes(int count)
    {
        PointD[] points = (PointD[]) SystemArray2.toJavaArray(
                SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), Math.min(count, INITIAL_CAPACITY)));
        for (int i = 0; i < count; i++)
        {
            if (i == points.length)
            {
                points = Arrays.copyOf(points, growCapacity(points.length, count));
            }
            int width = super.readInt32();
            int height = super.readInt32();
            points[i] = new PointD(width, height);
        }
        return points;
    }

    public final PointD[] readCountedSizesShort()
    {
        int count = super.readInt32();
        return readSizesShort(count);
    }

    /**
     * Works like readSizes, but each coordinate is a signed int16.
     */
    public final PointD[] readSizesShort(int count)
    {
        PointD[] points = (PointD[]) SystemArray2.toJavaArray(
                SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), Math.min(count, INITIAL_CAPACITY)));
        for (int i = 0; i < count; i++)
        {
            if (i == points.length)
            {
                points = Arrays.copyOf(points, growCapacity(points.length, count));
            }
            short width = super.readShort();
            short height = super.readShort();
            points[i] = new PointD(width, height);
        }

        return points;
    }

    /**
     * The layout is an int32 list count, a skipped int32, that many int32 lengths, then each
     * list's int32 pairs in sequence. For lengths {3, 2} it reads 3 pairs, then 2.
     */
    public final PointD[][] readSizeArrays()
    {
        int major = super.readInt32();
        super.readInt32();

        int[] lengths = ensureCapacity(major);
        PointD[][] result = new PointD[lengths.length][];
        for (int i = 0; i < major; i++)
        {
            result[i] = readSizes(lengths[i]);
        }

        return result;
    }

    /**
     * Uses the same layout as readSizeArrays, but with int16 coordinates.
     */
    public final PointD[][] readSizeArraysShort()
    {
        int major = super.readInt32();
        super.readInt32();
        int[] lengths = ensureCapacity(major);
        PointD[][] result = new PointD[lengths.length][];
        for (int i = 0; i < major; i++)
        {
            result[i] = readSizesShort(lengths[i]);
        }
        return result;
    }

    /**
     * Reads six floats and passes them to the Matrix constructor in stream order.
     */
    public final com.aspose.slides.internal.drawing2d.Matrix readMatrix()
    {
        float eM11 = readFloat();
        float eM12 = readFloat();
        float eM21 = readFloat();
        float eM22 = readFloat();
        float eDx = readFloat();
        float eDy = readFloat();
        return new com.aspose.slides.internal.drawing2d.Matrix(eM11, eM12, eM21, eM22, eDx, eDy);
    }

    /**
     * Each byte is masked with 0xff, so values lie in 0-255 rather than Java's signed -128..127.
     */
    public final int[] readUnsignedBytes(int count)
    {
        int[] result = new int[Math.min(count, INITIAL_CAPACITY)];
        for (int i = 0; i < count; i++)
        {
            if (i == result.length)
            {
                result = Arrays.copyOf(result, growCapacity(result.length, count));
            }
            result[i] = super.readByte() & 0xff;
        }
        return result;
    }
}
