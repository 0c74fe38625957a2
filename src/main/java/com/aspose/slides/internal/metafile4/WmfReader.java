/*
 * Extends BinaryReader with WMF field decoders built on signed 16-bit values: short arrays,
 * single-byte strings, points, rectangles in several field orders, colours and counted point
 * lists. Unlike EmfReader, it allocates arrays at the full declared count up front.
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

public class WmfReader extends BinaryReader
{
    public WmfReader(ByteStream output)
    {
        super(output);
    }

    public final int[] readShorts(int count)
    {
        // Each value is a signed int16 widened to int, so 0x8000 comes back as -32768.
        int[] result = new int[count];
        for (int i = 0; i < count; i++)
        {
            result[i] = super.readShort();
        }
        return result;
    }

    public final String readString(int length, Encoding2 encoding)
    {
        byte[] bytes = super.readBytesUpTo(length);
        int end = 0;
        // Stops at the first zero byte or at the end of the returned bytes, whichever comes first.
        while (end < bytes.length && (bytes[end] & 0xff) != 0)
        {
            end++;
        }
        return encoding.getString(bytes, 0, end);
    }

    public final PointD readPoint()
    {
        short x = super.readShort();
        short y = super.readShort();
        // Passes the two shorts to PointD in the reverse of stream order.
        return new PointD(y, x);
    }

    public final FloatRectangle readRectangle()
    {
        int[] ya = readShorts(4);
        return FloatRectangle.fromLTRB(ya[0], ya[1], ya[2], ya[3]);
    }

    public final SizeF readSize()
    {
        short x = super.readShort();
        short y = super.readShort();
        // Passes the two shorts to SizeF in the reverse of stream order, as readPoint does.
        return new SizeF(y, x);
    }

    public final PointD[] readPoints(int count)
    {
        PointD[] points = (PointD[]) SystemArray2.toJavaArray(
                SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), count));
        for (int i = 0; i < count; i++)
        {
            short x = super.readShort();
            short y = super.readShort();
            // Unlike readPoint, these points keep stream order.
            points[i] = new PointD(x, y);
        }
        return points;
    }

    public final FloatRectangle readRectangleReversed()
    {
        int[] ya = readShorts(4);
        // Reverses the four shorts, so stream values 1, 2, 3, 4 become fromLTRB(4, 3, 2, 1).
        return FloatRectangle.fromLTRB(ya[3], ya[2], ya[1], ya[0]);
    }

    public final FloatRectangle readRectangleFromArray()
    {
        int[] ya = readShorts(4);
        // Uses the same reversed order, but passes it to the FloatRectangle constructor instead of
        // fromLTRB.
        return new FloatRectangle(ya[3], ya[2], ya[1], ya[0]);
    }

    public final com.aspose.slides.internal.drawingtext.Color2 readColor()
    {
        int red = super.readByte() & 0xff;
        int green = super.readByte() & 0xff;
        int blue = super.readByte() & 0xff;
        super.readByte();
        return new com.aspose.slides.internal.drawingtext.Color2(red, green, blue);
    }

    public final PointD[] readCountedPoints()
    {
        int count = super.readUInt16();
        // Masking the uint16 count to 0-65535 keeps it from being negative.
        return readPoints(count & 0xffff);
    }

    public final PointD[][] readPointArrays()
    {
        int major = super.readUInt16();
        PointD[][] result = new PointD[major & 0xffff][];
        // Reads all lengths, as signed shorts, before any points, so the layout is the counts
        // first and then each list's points in order.
        int[] lengths = readShorts(major & 0xffff);
        for (int i = 0; i < (major & 0xffff); i++)
        {
            result[i] = readPoints(lengths[i]);
        }
        return result;
    }
}
