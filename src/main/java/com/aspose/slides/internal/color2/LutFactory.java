package com.aspose.slides.internal.color2;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Makes the colour lookup table that interpolates over the number of input channels: trilinear
 * (ColorLut) for 3 inputs, quadrilinear (QuadrilinearLut) for 4.
 */
class LutFactory {
    private LutFactory() {
    }

    /**
     * A new, unread table; other input counts throw NotSupportedException.
     */
    public static ColorLut create(byte inputChannels, byte outputChannels, byte gridPoints, byte format) {
        switch (inputChannels) {
            case 3:
                return new ColorLut(inputChannels, outputChannels, gridPoints, format);
            case 4:
                return new QuadrilinearLut(inputChannels, outputChannels, gridPoints, format);
            default:
                throw new NotSupportedException(StringHelper.format("A lookup table with {0} input channels is not supported",
                        Integer.valueOf(inputChannels)));
        }
    }
}
