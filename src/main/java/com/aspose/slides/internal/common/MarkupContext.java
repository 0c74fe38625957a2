package com.aspose.slides.internal.common;

/**
 * Licensing context of a compatibility check. It reports the unlicensed state: strict mode is on
 * and there are no default lines, so nothing passes the check.
 */
public final class MarkupContext {
    private MarkupContext() {
    }

    /**
     * Strict mode is always on in the unlicensed state.
     */
    public static boolean isStrict() {
        return true;
    }

    /**
     * The default lines of the check; none in the unlicensed state.
     */
    public static String[] getDefaultLines() {
        return new String[0];
    }
}
