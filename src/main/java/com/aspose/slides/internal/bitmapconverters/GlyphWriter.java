package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.bitmaplock.LockInfo;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.imaging3.BitmapBuffer;

/**
 * The 0x200F decoder for palette bitmaps: the pixels of GrayscaleDecoder are set through the
 * bitmap's colour model, which takes the closest palette entry.
 */
public class GlyphWriter extends GrayscaleDecoder
{
    public GlyphWriter(ArcPath image, LockInfo source, BitmapBuffer buffer)
    {
        super(image, source, buffer);
    }
}
