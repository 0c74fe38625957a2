package com.aspose.slides.internal.io3;

/**
 * The palettes a TIFF palette frame is written with when it gives none of its own: 256 grays for
 * 8 bits per sample, 16 grays otherwise. Each call gives a new palette.
 */
public final class ByteOrderEntries
{
    private ByteOrderEntries()
    {
    }

    /**
     * 256 entries, black to white.
     */
    public static ArgbPalette primary()
    {
        return GrayscalePalettes.create8Bit(false);
    }

    /**
     * 16 entries, black to white.
     */
    public static ArgbPalette alternate()
    {
        return GrayscalePalettes.create4Bit(false);
    }
}
