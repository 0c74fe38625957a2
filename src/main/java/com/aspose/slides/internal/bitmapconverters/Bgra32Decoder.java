package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;

/**
 * Writes a 16 bits per pixel buffer of format 0x21006 (five bits red, six green, five blue, low
 * byte first) back into the locked area as opaque pixels.
 */
public class Bgra32Decoder extends ByteDirectDecoder
{
    public Bgra32Decoder(ArcPath image, LockInfo source, BitmapBuffer buffer)
    {
        super(image, source, buffer);
    }

    @Override
    protected int readPixel(ByteArrayCursor source)
    {
        int value = (source.read() & 0xFF) | (source.read() & 0xFF) << 8;
        int g = value >> 5 & 0x3F;
        return 0xFF000000 | Bgr24Decoder.expand5(value >> 11) << 16 | (g << 2 | g >> 4) << 8 | Bgr24Decoder.expand5(value);
    }
}
