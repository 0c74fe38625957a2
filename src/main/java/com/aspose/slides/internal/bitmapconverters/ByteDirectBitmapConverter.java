package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;

/**
 * Copies a locked area into a 32 bits per pixel buffer: 0x22009 (RGB, alpha byte 0xFF),
 * 0xE200B (premultiplied ARGB) or 0x26200A (ARGB). Each pixel is stored blue, green, red, alpha.
 */
public class ByteDirectBitmapConverter extends RasterConverterBase
{
    static final int FORMAT_RGB32 = 0x22009;
    static final int FORMAT_PARGB32 = 0xE200B;

    public ByteDirectBitmapConverter(ArcPath image, LockInfo source)
    {
        super(image, source);
    }

    /**
     * The same samples as the per-pixel path: each pixel is read as ARGB through the bitmap's
     * colour model.
     */
    @Override
    protected void unpackRows(byte[] rowData)
    {
        convertRows(rowData);
    }

    @Override
    protected int mapPixel(int pixel)
    {
        return getHeight() == FORMAT_PARGB32 ? premultiply(pixel) : pixel;
    }

    @Override
    protected void writeSample(int sample, ByteArrayCursor destData)
    {
        destData.write((byte) sample);
        destData.write((byte) (sample >> 8));
        destData.write((byte) (sample >> 16));
        destData.write(getHeight() == FORMAT_RGB32 ? (byte) 0xFF : (byte) (sample >>> 24));
    }

    static int premultiply(int argb)
    {
        int a = argb >>> 24;
        int r = ((argb >> 16) & 0xFF) * a / 255;
        int g = ((argb >> 8) & 0xFF) * a / 255;
        int b = (argb & 0xFF) * a / 255;
        return a << 24 | r << 16 | g << 8 | b;
    }

    static int unpremultiply(int argb)
    {
        int a = argb >>> 24;
        if (a == 0)
        {
            return 0;
        }
        int r = Math.min(255, ((argb >> 16) & 0xFF) * 255 / a);
        int g = Math.min(255, ((argb >> 8) & 0xFF) * 255 / a);
        int b = Math.min(255, (argb & 0xFF) * 255 / a);
        return a << 24 | r << 16 | g << 8 | b;
    }
}
