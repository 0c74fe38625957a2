/*
 * Decodes six-byte pixels, each holding blue, green and red as 16-bit little-endian values, into
 * an image. The region callback writes the three 16-bit values to the raster cursor in red, green,
 * blue order. readPixel reads the same six bytes, passes each 16-bit value through
 * IntegerHelper.toByte, and packs the results into an opaque ARGB int.
 */
package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imageio.IntegerHelper;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.imaging4.ByteArrayCursor;
import com.aspose.slides.internal.imaging4.RasterCursor;
import com.aspose.slides.internal.imaging4.RegionIterator.RegionCallback;
import com.aspose.slides.internal.bitmaplock.LockInfo;

public class Rgb48BitmapConverter extends PaletteBitmapConverter
{
    public Rgb48BitmapConverter(ArcPath image, LockInfo source, BitmapBuffer buffer)
    {
        super(image, source, buffer);
    }

    @Override
    protected RegionCallback getPixelOperation()
    {
        return new RegionCallback()
        {
            @Override
            public void visit(RasterCursor destData, ByteArrayCursor srcData)
            {
                // Each read consumes one byte, so every visit advances the source cursor by
                // exactly six bytes.
                int b0 = srcData.read() & 0xFF;
                int b1 = srcData.read() & 0xFF;

                int g0 = srcData.read() & 0xFF;
                int g1 = srcData.read() & 0xFF;

                int r0 = srcData.read() & 0xFF;
                int r1 = srcData.read() & 0xFF;

                // Low byte first: the bytes 0x34 then 0x12 give blue 0x1234.
                b1 = b1 << 8 | b0;
                g1 = g1 << 8 | g0;

                // Red is written first, which reverses the channel order of the source bytes.
                destData.writeSample(r1 << 8 | r0);
                destData.writeSample(g1);
                destData.writeSample(b1);
            }
        };
    }

    @Override
    protected int readPixel(ByteArrayCursor srcData)
    {
        int isb1 = srcData.read() & 0xFF;
        int x = srcData.read() & 0xFF;
        int x1 = srcData.read() & 0xFF;
        int x2 = srcData.read() & 0xFF;
        int x3 = srcData.read() & 0xFF;
        int x4 = srcData.read() & 0xFF;
        // The 0xFF mask keeps each converted value non-negative, so sign bits cannot spill into
        // the other channels when it is shifted.
        int b = (IntegerHelper.toByte(x << 8 | isb1)) & 0xFF;
        int g = (IntegerHelper.toByte(x2 << 8 | x1)) & 0xFF;
        int r = (IntegerHelper.toByte(x4 << 8 | x3)) & 0xFF;

        // Alpha is forced to 0xFF because the six source bytes carry no alpha value.
        return 0xFF000000 | r << 16 | g << 8 | b;
    }
}
