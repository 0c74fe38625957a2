package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;
import com.aspose.slides.internal.imaging4.NibbleCursor;

/**
 * Writes a 4 bits per pixel palette buffer of format 0x30402 (high nibble first) back into the
 * locked area, as Rgb565Decoder does for 8 bits.
 */
public class Bgr565Decoder extends Rgb565Decoder
{
    public Bgr565Decoder(ArcPath image, LockInfo source, BitmapBuffer buffer)
    {
        super(image, source, buffer);
    }

    @Override
    protected ByteArrayCursor createRasterData(byte[] target)
    {
        return new NibbleCursor(pixelFormat, scanlineStride, target);
    }

    @Override
    protected int getLevelCount()
    {
        return 16;
    }
}
