package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;

/**
 * Writes a 64 bits per pixel buffer of format 0x1C400E (as Pbgra32Decoder, colour channels
 * premultiplied by alpha) back into the locked area.
 */
public class Rgba64Decoder extends Pbgra32Decoder
{
    public Rgba64Decoder(ArcPath image, LockInfo source, BitmapBuffer buffer)
    {
        super(image, source, buffer);
    }

    @Override
    protected int readPixel(ByteArrayCursor source)
    {
        return ByteDirectBitmapConverter.unpremultiply(super.readPixel(source));
    }
}
