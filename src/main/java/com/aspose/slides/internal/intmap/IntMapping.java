/*
 * Builds a color space context for a component count and gives it black as its initial color, so
 * 1, 3 and 4 components all start from black; any other count is rejected.
 */
package com.aspose.slides.internal.intmap;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.colorspaces.ColorSpaceContext;
import com.aspose.slides.internal.colorspaces.DeviceCmykColorSpace;
import com.aspose.slides.internal.colorspaces.DeviceGrayColorSpace;
import com.aspose.slides.internal.colorspaces.DeviceRgbColorSpace;

/**
 * Maps a number of color components to a device color space context: 1 is DeviceGray, 3 is
 * DeviceRGB and 4 is DeviceCMYK.
 */
public final class IntMapping
{
    private IntMapping()
    {
    }

    /**
     * Each call returns a new context. The RGB and CMYK spaces are shared instances, while gray
     * gets a new space object each time; for example, of(3) gives DeviceRGB with defaults 0, 0, 0.
     */
    public static ColorSpaceContext of(int componentCount)
    {
        ColorSpaceContext context = new ColorSpaceContext();
        switch (componentCount)
        {
            case 1:
                context.setColorSpace(new DeviceGrayColorSpace());
                // A gray level of 0 is black, the same color as the RGB and CMYK defaults below.
                context.setDefaults(new float[] {0.0f});
                break;
            case 3:
                context.setColorSpace(DeviceRgbColorSpace.INSTANCE);
                context.setDefaults(new float[] {0.0f, 0.0f, 0.0f});
                break;
            case 4:
                // Black in CMYK is 0, 0, 0, 1.
                context.setColorSpace(DeviceCmykColorSpace.INSTANCE);
                context.setDefaults(new float[] {0.0f, 0.0f, 0.0f, 1.0f});
                break;
            default:
                // Counts of 0, 2, 5 and more, and negative counts, end here and throw instead of
                // returning a context.
                throw new ArgumentOutOfRangeException("componentCount", "A device color space has 1, 3 or 4 components.");
        }
        return context;
    }
}
