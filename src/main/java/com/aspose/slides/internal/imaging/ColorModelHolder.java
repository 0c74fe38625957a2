package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.io3.ArgbPalette;

/**
 * A raster target that takes the color model the pixels are rendered in.
 */
public interface ColorModelHolder {
    /**
     * Sets the color model of the pixels written to the target.
     */
    void setColorModel(ArgbPalette value);
}
