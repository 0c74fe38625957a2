package com.aspose.slides.internal.readers;

import com.aspose.slides.internal.emfplus.FloatPoint;
import com.aspose.slides.internal.emfplus.PointData;
import com.aspose.slides.internal.emfplus.RelativePoint;
import com.aspose.slides.internal.emfplus.ShortPoint;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads the point arrays of EMF+ drawing records, little-endian, in one of three encodings:
 * compressed (two signed 16-bit values), relative (each coordinate a 7-bit signed value in one
 * byte or a 15-bit signed value in two, an offset from the previous point) or float (two 32-bit
 * floats). The list readers take the 32-bit unsigned count of a record; the series readers the
 * signed count.
 */
public final class PointReader
{
  private PointReader()
  {
  }

  public static PointData[] readCompressedPoints(long count, BinaryReader reader)
  {
    PointData[] points = new PointData[toLength(count)];
    for (int i = 0; i < points.length; i++)
    {
      short x = reader.readShort();
      short y = reader.readShort();
      points[i] = new ShortPoint(x, y);
    }
    return points;
  }

  public static PointData[] readRelativePoints(long count, BinaryReader reader)
  {
    PointData[] points = new PointData[toLength(count)];
    PointData previous = null;
    int[] size = new int[1];
    for (int i = 0; i < points.length; i++)
    {
      size[0] = 0;
      int dx = readRelativeValue(reader, size);
      int dy = readRelativeValue(reader, size);
      previous = new RelativePoint(dx, dy, size[0], previous);
      points[i] = previous;
    }
    return points;
  }

  public static PointData[] readFloatPoints(long count, BinaryReader reader)
  {
    PointData[] points = new PointData[toLength(count)];
    for (int i = 0; i < points.length; i++)
    {
      float x = reader.readFloat();
      float y = reader.readFloat();
      points[i] = new FloatPoint(x, y);
    }
    return points;
  }

  public static PointData[] readCompressedPointSeries(int count, BinaryReader reader)
  {
    return readCompressedPoints(toSignedCount(count), reader);
  }

  public static PointData[] readRelativePointSeries(int count, BinaryReader reader)
  {
    return readRelativePoints(toSignedCount(count), reader);
  }

  public static PointData[] readFloatPointSeries(int count, BinaryReader reader)
  {
    return readFloatPoints(toSignedCount(count), reader);
  }

  /**
   * One coordinate of a relative point. When bit 7 of the first byte is clear, its low 7 bits
   * are the value (-64..63); when it is set, its low 7 bits and the next byte form a 15-bit value
   * (-16384..16383), high byte first. Adds the bytes read to size[0].
   */
  private static int readRelativeValue(BinaryReader reader, int[] size)
  {
    int first = reader.readByte() & 0xFF;
    if ((first & 0x80) == 0)
    {
      size[0] += 1;
      return (first & 0x40) != 0 ? first - 0x80 : first;
    }
    int value = (first & 0x7F) << 8 | (reader.readByte() & 0xFF);
    size[0] += 2;
    return (value & 0x4000) != 0 ? value - 0x8000 : value;
  }

  private static long toSignedCount(int count)
  {
    if (count < 0)
    {
      throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("count");
    }
    return count;
  }

  private static int toLength(long count)
  {
    long unsigned = count & 0xFFFFFFFFL;
    if (unsigned > Integer.MAX_VALUE)
    {
      throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("count");
    }
    return (int)unsigned;
  }
}
