package com.aspose.slides.internal.io3;

/**
 * Picks the colour of the JPEG data in a TIFF strip or tile from the TIFF photometric
 * interpretation, as the index PixelFormat.filter0 to filter4 take.
 */
public final class BufferSizes
{
    private BufferSizes()
    {
    }

    /**
     * 0 (white is zero) and 1 (black is zero) give 0, gray; 2 gives 1, RGB; 6 gives 2, YCbCr;
     * 5 (separated) gives 3, CMYK; any other value gives 4, YCCK.
     */
    public static int compute(int photometricInterpretation)
    {
        switch (photometricInterpretation)
        {
            case 0:
            case 1:
                return 0;
            case 2:
                return 1;
            case 6:
                return 2;
            case 5:
                return 3;
            default:
                return 4;
        }
    }
}
