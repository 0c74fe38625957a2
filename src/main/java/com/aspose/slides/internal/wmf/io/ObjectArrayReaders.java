/*
 * Reads fixed-count arrays of points, bounds and short points. Each element is decoded by one
 * element reader reused across the whole call, and the arrays use the same stepwise growth as the
 * primitive array readers, so memory follows the elements actually read.
 */
package com.aspose.slides.internal.wmf.io;

import com.aspose.slides.internal.imaging.IntBounds;
import com.aspose.slides.internal.imaging.Point2;
import com.aspose.slides.internal.imaging.ShortPoint;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.wmfreaders.IntBoundsReader;
import com.aspose.slides.internal.wmfreaders.Point2Reader;
import com.aspose.slides.internal.wmfreaders.ShortPointReader;

import java.util.Arrays;

/// <summary>
/// Методы чтения массивов объектов.
/// </summary>
public class ObjectArrayReaders
{
    private static final int INITIAL_CAPACITY = 1024;

    /// <summary>
    /// Array size for the next read step, growing with the data actually read up to count
    /// </summary>
    private static int nextCapacity(int length, int count)
    {
        // Example: for 1500 elements the array starts at 1024 and grows once to 1500, so the
        // returned length equals the count.
        return (int) Math.min((long) count, Math.max((long) INITIAL_CAPACITY, (long) length << 1));
    }
    /// <summary>
    /// Метод для чтения коллекции объектов
    /// </summary>
    /// <param name="count">Количество объектов</param>
    public static Point2[] readConstArray(long count, BinaryReader reader)
    {
        // The unsigned low 32 bits of count become the element count.
        final int size = (int) (count & 0xffffffffL);
        Point2[] array = new Point2[nextCapacity(0, size)];
        // One converter instance decodes every element of this read.
        final Point2Reader converter = new Point2Reader();
        for (int i = 0; i < size; i++)
        {
            if (i == array.length)
                array = Arrays.copyOf(array, nextCapacity(i, size));
            array[i] = ((Point2)converter.read(reader));
        }
        return array;
    }

    public static IntBounds[] readShortArray(int count, BinaryReader reader)
    {
        // The int overload reinterprets count as unsigned before it delegates to the long
        // overload.
        return readShortArray(count &0xffffffffL, reader);
    }

    public static IntBounds[] readShortArray(long count, BinaryReader reader)
    {
        final int size = (int)(count &0xffffffffL);
        IntBounds[] array = new IntBounds[nextCapacity(0, size)];
        final IntBoundsReader converter = new IntBoundsReader();
        for (int i = 0; i < size; i++)
        {
            if (i == array.length)
                array = Arrays.copyOf(array, nextCapacity(i, size));
            // Elements are read in stream order, one IntBoundsReader call each.
            array[i] = ((IntBounds)converter.read(reader));
        }
        return array;
    }

    public static ShortPoint[] readFinalArray(long count, BinaryReader reader)
    {
        final int size = (int)(count &0xffffffffL);
        ShortPoint[] array = new ShortPoint[nextCapacity(0, size)];
        final ShortPointReader converter = new ShortPointReader();
        for (int i = 0; i < size; i++)
        {
            if (i == array.length)
                array = Arrays.copyOf(array, nextCapacity(i, size));
            // ShortPointReader decodes each element, and the cast requires it to return a
            // ShortPoint.
            array[i] = ((ShortPoint)converter.read(reader));
        }
        return array;
    }
}
