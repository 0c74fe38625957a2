package com.aspose.slides.internal.licensing;

/**
 * A licence that has been read and checked. None is ever read in this build: the state reported
 * is unlicensed.
 */
public final class LicenseInfo {
    private LicenseInfo() {
    }

    /**
     * The text lines that stand in when no licence data was read: none.
     */
    public static String[] getDefaultLines() {
        return new String[0];
    }

    /**
     * Same as getDefaultLines.
     */
    public static String[] defaultLines() {
        return getDefaultLines();
    }

    /**
     * Whether licence data has been loaded; never in this build.
     */
    public static boolean isLoaded() {
        return false;
    }

    /**
     * Same as isLoaded.
     */
    public static boolean isActive() {
        return isLoaded();
    }

    /**
     * Same as isLoaded.
     */
    public static boolean isDisabled() {
        return isLoaded();
    }
}
