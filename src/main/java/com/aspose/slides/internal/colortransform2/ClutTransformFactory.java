package com.aspose.slides.internal.colortransform2;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Makes the CLUT that interpolates over the number of input channels: trilinear
 * (ClutTransform) for 3 inputs, quadrilinear (QuadClutTransform) for 4.
 */
class ClutTransformFactory {
    private ClutTransformFactory() {
    }

    /**
     * A new, unread table; other input counts throw NotSupportedException.
     */
    public static ClutTransform create(byte inputChannels, byte outputChannels, byte gridPoints, byte precision) {
        switch (inputChannels) {
            case 3:
                return new ClutTransform(inputChannels, outputChannels, gridPoints, precision);
            case 4:
                return new QuadClutTransform(inputChannels, outputChannels, gridPoints, precision);
            default:
                throw new NotSupportedException(StringHelper.format("A lookup table with {0} input channels is not supported",
                        Integer.valueOf(inputChannels)));
        }
    }
}
