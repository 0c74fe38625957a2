package com.aspose.slides.internal.licensing;

/**
 * Knows the licence that applies to the library. No licence can be installed in this build, so
 * there is never a current one and callers take the unlicensed (evaluation) path.
 */
public final class LicenseManager {
    private LicenseManager() {
    }

    /**
     * Gets the licence in force, or null when there is none; here always null: the unlicensed
     * state.
     */
    public static Object getCurrent() {
        return null;
    }

    /**
     * Same as getCurrent.
     */
    public static Object getNativeValue() {
        return getCurrent();
    }
}
