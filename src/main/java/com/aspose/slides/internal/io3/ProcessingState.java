package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.storage.DataSource;

/**
 * The colour profiles a JPEG decoder converts CMYK and YCCK scans with, as the image being
 * decoded gives them. Where a profile is null, or profile conversion is turned off, the decoder
 * takes the default profile ({@link DefaultStreams}).
 */
public interface ProcessingState
{
    /**
     * The RGB profile, or null.
     */
    DataSource getPrimary();

    /**
     * The CMYK profile, or null.
     */
    DataSource getSecondary();

    /**
     * Whether profile conversion is turned off, so that the default profiles are used even where
     * profiles are given.
     */
    boolean isSwapped();

    /**
     * Same as {@link #isSwapped()}.
     */
    default boolean isDisabled()
    {
        return isSwapped();
    }
}
