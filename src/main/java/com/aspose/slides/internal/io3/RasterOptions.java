package com.aspose.slides.internal.io3;

/**
 * Base of raster image options: options that hold resources released on dispose.
 */
public abstract class RasterOptions extends DisposableObject
{
    protected RasterOptions()
    {
    }
}
