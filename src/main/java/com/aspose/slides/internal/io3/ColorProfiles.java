package com.aspose.slides.internal.io3;

import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;

/**
 * The colour spaces a CMYK image is read with when it carries no profile: the source is the CMYK
 * profile of {@link DefaultProfiles}, the target sRGB.
 */
public final class ColorProfiles
{
    private static Profile sourceProfile;
    private static Profile targetProfile;

    private ColorProfiles()
    {
    }

    /**
     * The CMYK profile.
     */
    public static synchronized Profile getSourceProfile()
    {
        if (sourceProfile == null)
        {
            sourceProfile = new Profile(DefaultProfiles.cmykProfileData());
        }
        return sourceProfile;
    }

    /**
     * The sRGB profile.
     */
    public static synchronized Profile getTargetProfile()
    {
        if (targetProfile == null)
        {
            targetProfile = new Profile(DefaultProfiles.rgbProfileData());
        }
        return targetProfile;
    }

    /**
     * A loaded ICC profile.
     */
    public static final class Profile
    {
        private final ICC_ColorSpace colorSpace;

        Profile(byte[] data)
        {
            colorSpace = new ICC_ColorSpace(ICC_Profile.getInstance(data));
        }

        public ICC_ColorSpace getColorSpace()
        {
            return colorSpace;
        }
    }
}
