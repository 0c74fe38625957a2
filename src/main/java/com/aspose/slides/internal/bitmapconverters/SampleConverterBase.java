package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;

/**
 * Base of the lockBits converters that write each pixel as samples of its own width.
 */
public abstract class SampleConverterBase extends RasterConverterBase
{
    protected SampleConverterBase(ArcPath image, LockInfo source)
    {
        super(image, source);
    }
}
