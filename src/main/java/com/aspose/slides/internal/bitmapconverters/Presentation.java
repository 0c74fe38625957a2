package com.aspose.slides.internal.bitmapconverters;

/**
 * Writes a locked buffer back into its bitmap (the unlockBits side).
 */
public interface Presentation
{
    void flush();
}
