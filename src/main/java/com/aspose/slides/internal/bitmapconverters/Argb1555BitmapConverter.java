package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;

/**
 * Copies a locked area into a 16 bits per pixel buffer of format 0x61007: one alpha bit (set
 * for alpha 128 and above), then five bits each of red, green and blue, stored low byte first.
 */
public class Argb1555BitmapConverter extends RasterConverterBase
{
    public Argb1555BitmapConverter(ArcPath image, LockInfo source)
    {
        super(image, source);
    }

    @Override
    protected void unpackRows(byte[] rowData)
    {
        convertRows(rowData);
    }

    @Override
    protected int mapPixel(int pixel)
    {
        return pixel;
    }

    @Override
    protected void writeSample(int sample, ByteArrayCursor destData)
    {
        int value = ((sample >>> 24) >= 0x80 ? 0x8000 : 0) | (sample >> 9 & 0x7C00) | (sample >> 6 & 0x3E0) | (sample >> 3 & 0x1F);
        destData.write((byte) value);
        destData.write((byte) (value >> 8));
    }
}
