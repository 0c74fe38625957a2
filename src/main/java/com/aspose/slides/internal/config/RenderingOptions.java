package com.aspose.slides.internal.config;

/**
 * Process-wide rendering switches.
 */
public final class RenderingOptions {
    private RenderingOptions() {
    }

    /**
     * When set, a font may be created with a style its family does not support; otherwise that
     * fails. Off by default.
     */
    public static boolean ignoreUnsupportedFontStyles;
}
