package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;

/**
 * Writes a 32 bits per pixel buffer of format 0x200F (cyan, magenta, yellow and black bytes) back
 * into the locked area as opaque pixels.
 */
public class GrayscaleDecoder extends ByteDirectDecoder
{
    public GrayscaleDecoder(ArcPath image, LockInfo source, BitmapBuffer buffer)
    {
        super(image, source, buffer);
    }

    @Override
    protected int readPixel(ByteArrayCursor source)
    {
        int c = source.read() & 0xFF;
        int m = source.read() & 0xFF;
        int y = source.read() & 0xFF;
        int k = source.read() & 0xFF;
        int white = 255 - k;
        int r = white - c * white / 255;
        int g = white - m * white / 255;
        int b = white - y * white / 255;
        return 0xFF000000 | r << 16 | g << 8 | b;
    }
}
