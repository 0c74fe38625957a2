package com.aspose.slides.internal.colormodels;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;

/**
 * The color model of 48-bit RGB images: three 16-bit unsigned components (red, green, blue) per
 * pixel, no alpha, in the sRGB color space.
 */
public class ShortComponentColorModel extends ComponentColorModel {
    public ShortComponentColorModel() {
        super(ColorSpace.getInstance(ColorSpace.CS_sRGB), new int[]{16, 16, 16}, false, false,
                Transparency.OPAQUE, DataBuffer.TYPE_USHORT);
    }
}
