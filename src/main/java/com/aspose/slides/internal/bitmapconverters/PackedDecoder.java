package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging3.BitmapBuffer;

/**
 * The 32 bits per pixel decoder for bitmaps whose raster is not byte-backed. Pixels are set as
 * ARGB through the colour model, as ByteDirectDecoder does.
 */
public class PackedDecoder extends ByteDirectDecoder
{
    public PackedDecoder(ArcPath image, LockInfo source, BitmapBuffer buffer)
    {
        super(image, source, buffer);
    }
}
