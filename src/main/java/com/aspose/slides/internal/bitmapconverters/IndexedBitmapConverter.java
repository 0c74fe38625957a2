package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;

/**
 * The 0x200F converter for palette bitmaps. Each palette entry is read as ARGB through the colour
 * model, so the stored bytes are those of GrayscaleBitmapConverter.
 */
public class IndexedBitmapConverter extends GrayscaleBitmapConverter
{
    public IndexedBitmapConverter(ArcPath image, LockInfo source)
    {
        super(image, source);
    }
}
