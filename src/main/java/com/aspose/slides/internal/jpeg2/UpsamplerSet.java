/*
 * Picks a ComponentUpsampler for each listed component by comparing its getVerticalFactorHigh and
 * getPixelXBits values with the frame's getWidth and getRestartInterval values. Equal on both
 * gives 1x1, half of the first value only gives 2x1, and half of both gives 2x2.
 */
package com.aspose.slides.internal.jpeg2;

import com.aspose.slides.exceptions.NotSupportedException;

public class UpsamplerSet
{
    private final ComponentUpsampler[] upsamplers;

    public UpsamplerSet(int[] componentIndices, com.aspose.slides.internal.codec.FrameHeader frame)
    {

        int maxHorizontalFactor = frame.getWidth();
        int maxVerticalFactor  = frame.getRestartInterval();

        upsamplers = new ComponentUpsampler[componentIndices.length];

        for (int i = 0; i < componentIndices.length; i++)
        {
            // Entries are stored by position in componentIndices, so getUpsampler takes that
            // position, not the component index itself.
            com.aspose.slides.internal.codec.JpegComponent component = frame.getComponents()[componentIndices[i]];
            if (((component.getVerticalFactorHigh() & 255) == maxHorizontalFactor) && ((component.getPixelXBits() & 255) == maxVerticalFactor))
            {
                upsamplers[i] = new Upsampler1x1();
            }
            else if (((component.getVerticalFactorHigh() & 255) * 2 == maxHorizontalFactor) && ((component.getPixelXBits() & 255) == maxVerticalFactor))
            {
                upsamplers[i] = new Upsampler2x1();
            }
            else if (((component.getVerticalFactorHigh() & 255) * 2 == maxHorizontalFactor) && ((component.getPixelXBits() & 255) * 2 == maxVerticalFactor))
            {
                upsamplers[i] = new Upsampler2x2();
            }
            else
            {
                // Any other ratio, including half of the second value only, aborts construction.
                throw new com.aspose.slides.internal.imaging.ImageFormatException("Component configuration", new NotSupportedException("Jpeg component configuration not supported."));
            }
        }
    }

    public final ComponentUpsampler getUpsampler(int index)
    {
        return upsamplers[index];
    }

}
