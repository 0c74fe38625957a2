package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;

/**
 * Writes a 16 bits per pixel buffer of format 0x21005 (five bits each of red, green and blue,
 * low byte first) back into the locked area as opaque pixels.
 */
public class Bgr24Decoder extends ByteDirectDecoder
{
    public Bgr24Decoder(ArcPath image, LockInfo source, BitmapBuffer buffer)
    {
        super(image, source, buffer);
    }

    @Override
    protected int readPixel(ByteArrayCursor source)
    {
        int value = (source.read() & 0xFF) | (source.read() & 0xFF) << 8;
        return 0xFF000000 | expand5(value >> 10) << 16 | expand5(value >> 5) << 8 | expand5(value);
    }

    /**
     * Widens the low five bits of the value to eight, 31 giving 255.
     */
    static int expand5(int value)
    {
        value &= 0x1F;
        return value << 3 | value >> 2;
    }
}
