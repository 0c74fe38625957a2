package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;
import com.aspose.slides.internal.imaging4.NibbleCursor;

/**
 * Copies a locked area into a 4 bits per pixel palette buffer of format 0x30402, two pixels a
 * byte, high nibble first; indices are chosen as in Rgb565BitmapConverter.
 */
public class Bgr565BitmapConverter extends Rgb565BitmapConverter
{
    public Bgr565BitmapConverter(ArcPath image, LockInfo source)
    {
        super(image, source);
    }

    @Override
    protected ByteArrayCursor createRasterData(byte[] target)
    {
        return new NibbleCursor(pixelFormat, scanlineStride, target);
    }

    @Override
    protected int mapPixel(int pixel)
    {
        return nearestIndex(getBitmap().getColorModel(), pixel, 16);
    }
}
