package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;

/**
 * Copies a locked area into a 16 bits per pixel grey buffer of format 0x101004: the pixel's
 * luminance widened to 16 bits, stored low byte first.
 */
public class Cmyk32BitmapConverter extends RasterConverterBase
{
    public Cmyk32BitmapConverter(ArcPath image, LockInfo source)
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
        int value = luminance(sample) * 257;
        destData.write((byte) value);
        destData.write((byte) (value >> 8));
    }

    /**
     * The Rec. 601 luminance of an ARGB pixel, 0 to 255.
     */
    static int luminance(int argb)
    {
        return ((argb >> 16 & 0xFF) * 299 + (argb >> 8 & 0xFF) * 587 + (argb & 0xFF) * 114 + 500) / 1000;
    }
}
