package com.aspose.slides.internal.imageio;

/**
 * Process-wide switches of the image readers.
 */
public final class ImagingSettings {
    private static volatile boolean cmykConversionEnabled;

    private ImagingSettings() {
    }

    /**
     * Whether CMYK TIFF images are read as CMYK, converted through the source and target colour
     * profiles, rather than as 4-byte ABGR. Off until switched on.
     */
    public static boolean isCmykConversionEnabled() {
        return cmykConversionEnabled;
    }

    public static void setCmykConversionEnabled(boolean value) {
        cmykConversionEnabled = value;
    }
}
