package com.aspose.slides.internal.io3;

/**
 * The default format a raster context reports. Its callers show only that it is made by create();
 * nothing calls it or reads the result, so nothing more is shown.
 */
public final class DefaultFormat
{
    private DefaultFormat()
    {
    }

    /**
     * Makes a default format.
     */
    public static DefaultFormat create()
    {
        return new DefaultFormat();
    }
}
