package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.storage.DataSource;

/**
 * The profile sources a block encoder converts with when its state gives none or is swapped: the
 * RGB profile first, the CMYK profile second, as in {@link DefaultStreams}.
 */
public final class StreamDefaults
{
    private StreamDefaults()
    {
    }

    /**
     * The RGB profile.
     */
    public static DataSource getNull()
    {
        return DefaultStreams.getPrimary();
    }

    /**
     * The CMYK profile.
     */
    public static DataSource getEmpty()
    {
        return DefaultStreams.getSecondary();
    }
}
