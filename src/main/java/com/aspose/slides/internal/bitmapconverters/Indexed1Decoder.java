package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;

/**
 * Writes a 24 bits per pixel buffer of format 0x21808 (blue, green, red) back into the locked
 * area as opaque pixels.
 */
public class Indexed1Decoder extends ByteDirectDecoder
{
    public Indexed1Decoder(ArcPath image, LockInfo source, BitmapBuffer buffer)
    {
        super(image, source, buffer);
    }

    @Override
    protected int readPixel(ByteArrayCursor source)
    {
        int b = source.read() & 0xFF;
        int g = source.read() & 0xFF;
        int r = source.read() & 0xFF;
        return 0xFF000000 | r << 16 | g << 8 | b;
    }
}
