package com.aspose.slides.internal.reader2;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io3.DecoderOptions;

/**
 * Converts the colours of decoded ARGB pixels in place, through the colour profile that a stream
 * holds.
 */
public interface ImageConverter
{
    /**
     * Converts the pixels of the region, one int per pixel, in place.
     *
     * @param imageBitmap the pixels, packed ARGB
     * @param region the area the pixels cover
     * @param bitmapStream the stream of the profile to convert through
     * @param conversionState the decoder options, whose state the converters are handed, or null
     */
    void convert(int[] imageBitmap, IntRectangle region, ByteStream bitmapStream, DecoderOptions conversionState);
}
