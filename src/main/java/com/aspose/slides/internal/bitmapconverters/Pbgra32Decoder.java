package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imageio.IntegerHelper;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;

/**
 * Writes a 64 bits per pixel buffer of format 0x34400D (blue, green, red and alpha, 16 bits each,
 * low byte first) back into the locked area.
 */
public class Pbgra32Decoder extends ByteDirectDecoder
{
    public Pbgra32Decoder(ArcPath image, LockInfo source, BitmapBuffer buffer)
    {
        super(image, source, buffer);
    }

    @Override
    protected int readPixel(ByteArrayCursor source)
    {
        int b = readChannel(source);
        int g = readChannel(source);
        int r = readChannel(source);
        int a = readChannel(source);
        return a << 24 | r << 16 | g << 8 | b;
    }

    /**
     * Reads one 16-bit channel, low byte first, and narrows it to 8 bits.
     */
    static int readChannel(ByteArrayCursor source)
    {
        int value = (source.read() & 0xFF) | (source.read() & 0xFF) << 8;
        return IntegerHelper.toByte(value) & 0xFF;
    }
}
