package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;

/**
 * Copies a locked area into a 16 bits per pixel buffer of format 0x21005: five bits each of red,
 * green and blue, red highest, stored low byte first.
 */
public class Bgr24BitmapConverter extends RasterConverterBase
{
    public Bgr24BitmapConverter(ArcPath image, LockInfo source)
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
        int value = (sample >> 9 & 0x7C00) | (sample >> 6 & 0x3E0) | (sample >> 3 & 0x1F);
        destData.write((byte) value);
        destData.write((byte) (value >> 8));
    }
}
