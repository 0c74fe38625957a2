package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imageio.IntegerHelper;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;

/**
 * Writes a 16 bits per pixel grey buffer of format 0x101004 (low byte first) back into the
 * locked area as opaque grey pixels.
 */
public class ShapeCollection extends ByteDirectDecoder
{
    public ShapeCollection(ArcPath image, LockInfo source, BitmapBuffer buffer)
    {
        super(image, source, buffer);
    }

    @Override
    protected int readPixel(ByteArrayCursor source)
    {
        int value = (source.read() & 0xFF) | (source.read() & 0xFF) << 8;
        int grey = IntegerHelper.toByte(value) & 0xFF;
        return 0xFF000000 | grey << 16 | grey << 8 | grey;
    }
}
