package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;

/**
 * Copies a locked area into a 24 bits per pixel buffer of format 0x21808: blue, green and red
 * bytes per pixel.
 */
public class Indexed1BitmapConverter extends RasterConverterBase
{
    public Indexed1BitmapConverter(ArcPath image, LockInfo source)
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
        destData.write((byte) sample);
        destData.write((byte) (sample >> 8));
        destData.write((byte) (sample >> 16));
    }
}
