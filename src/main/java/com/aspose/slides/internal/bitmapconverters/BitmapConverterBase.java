/*
 * Abstract base that adds a helper splitting an expanded sample into a two-byte, low-byte-first
 * pair, and an identity mapPixel; the remaining conversion steps come from SampleConverterBase and
 * subclasses.
 */
package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imageio.IntegerHelper;
import com.aspose.slides.internal.bitmaplock.LockInfo;

public abstract class BitmapConverterBase extends SampleConverterBase
{
    protected BitmapConverterBase(ArcPath image, LockInfo source)
    {
        super(image, source);
    }

    protected byte[] encodeSample(byte sample)
    {
        byte[] samples = new byte[2];
        // The expanded value is stored low byte first; when it fits in 8 bits the high byte is
        // left at 0.
        int result = IntegerHelper.expandSample(sample);

        if (result > 0xFF)
        {
            samples[0] = (byte)(result & 0xFF);
            samples[1] = (byte)((result >> 8) & 0xFF);
        }
        else
        {
            samples[0] = (byte)(result & 0xFF);
            samples[1] = 0;
        }

        return samples;
    }

    @Override
    protected int mapPixel(int pixel)
    {
        return pixel;
    }
}
