package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;

/**
 * Copies a locked area into a 16 bits per pixel buffer of format 0x21006: five bits red, six
 * bits green and five bits blue, red highest, stored low byte first.
 */
public class Bgra32BitmapConverter extends RasterConverterBase
{
    public Bgra32BitmapConverter(ArcPath image, LockInfo source)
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
        int value = (sample >> 8 & 0xF800) | (sample >> 5 & 0x7E0) | (sample >> 3 & 0x1F);
        destData.write((byte) value);
        destData.write((byte) (value >> 8));
    }
}
