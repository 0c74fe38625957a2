package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;

/**
 * Copies a locked area into a 32 bits per pixel buffer of format 0x200F: cyan, magenta, yellow
 * and black bytes per pixel, black taken as 255 less the brightest channel.
 */
public class GrayscaleBitmapConverter extends RasterConverterBase
{
    public GrayscaleBitmapConverter(ArcPath image, LockInfo source)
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
        int r = sample >> 16 & 0xFF;
        int g = sample >> 8 & 0xFF;
        int b = sample & 0xFF;
        int k = 255 - Math.max(r, Math.max(g, b));
        int white = 255 - k;
        destData.write((byte) (white == 0 ? 0 : (white - r) * 255 / white));
        destData.write((byte) (white == 0 ? 0 : (white - g) * 255 / white));
        destData.write((byte) (white == 0 ? 0 : (white - b) * 255 / white));
        destData.write((byte) k);
    }
}
