package com.aspose.slides.internal.io3;

import com.aspose.slides.internal.datasources.ByteArrayStream;
import com.aspose.slides.internal.storage.DataSource;

/**
 * The profile sources a JPEG decoder converts CMYK and YCCK scans with when its options give none
 * or turn profile conversion off: the primary source is the RGB profile (sRGB), the secondary the
 * CMYK profile of {@link DefaultProfiles}. Each call gives a new source over a new copy.
 */
public final class DefaultStreams
{
    private DefaultStreams()
    {
    }

    /**
     * The RGB profile.
     */
    public static DataSource getPrimary()
    {
        return new ByteArrayStream(DefaultProfiles.rgbProfileData());
    }

    /**
     * The CMYK profile.
     */
    public static DataSource getSecondary()
    {
        return new ByteArrayStream(DefaultProfiles.cmykProfileData());
    }

    /**
     * The RGB profile, as {@link #getPrimary()}.
     */
    public static DataSource getMemory()
    {
        return getPrimary();
    }

    /**
     * The CMYK profile, as {@link #getSecondary()}.
     */
    public static DataSource getFile()
    {
        return getSecondary();
    }
}
