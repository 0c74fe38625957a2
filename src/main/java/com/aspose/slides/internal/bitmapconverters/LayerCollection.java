package com.aspose.slides.internal.bitmapconverters;

import com.aspose.slides.internal.imaging3.BitmapBuffer;

/**
 * Copies the locked area of a bitmap out into a buffer in the requested pixel format (the
 * lockBits side).
 */
public interface LayerCollection
{
    /**
     * Makes the buffer; with skipConversion it is left zero-filled.
     */
    BitmapBuffer createBuffer(boolean skipConversion);
}
