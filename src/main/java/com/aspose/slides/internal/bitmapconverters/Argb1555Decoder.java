package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;

/**
 * Writes a 16 bits per pixel buffer of format 0x61007 (alpha bit, then five bits each of red,
 * green and blue, low byte first) back into the locked area.
 */
public class Argb1555Decoder extends ByteDirectDecoder
{
    public Argb1555Decoder(ArcPath image, LockInfo source, BitmapBuffer buffer)
    {
        super(image, source, buffer);
    }

    @Override
    protected int readPixel(ByteArrayCursor source)
    {
        int value = (source.read() & 0xFF) | (source.read() & 0xFF) << 8;
        int alpha = (value & 0x8000) != 0 ? 0xFF000000 : 0;
        return alpha | Bgr24Decoder.expand5(value >> 10) << 16 | Bgr24Decoder.expand5(value >> 5) << 8 | Bgr24Decoder.expand5(value);
    }
}
