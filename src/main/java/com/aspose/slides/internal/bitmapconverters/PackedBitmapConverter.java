package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;

/**
 * The 32 bits per pixel converter for bitmaps whose raster is not byte-backed. Pixels go through
 * the colour model as ARGB, so the stored bytes are those of ByteDirectBitmapConverter.
 */
public class PackedBitmapConverter extends ByteDirectBitmapConverter
{
    public PackedBitmapConverter(ArcPath image, LockInfo source)
    {
        super(image, source);
    }
}
