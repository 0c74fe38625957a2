package com.aspose.slides.internal.errors;

/**
 * Process-wide switches that decide whether SVG and CSS processing errors are rethrown or
 * swallowed. All are off by default, so errors are rethrown unless a switch is set.
 */
public final class ErrorSettings {
    private ErrorSettings() {
    }

    /**
     * When set, rendering and layout errors are swallowed and the element is skipped.
     */
    public static boolean ignoreErrors;

    /**
     * When set, a value that cannot be parsed falls back to its default instead of throwing.
     */
    public static boolean ignoreParseErrors;

    /**
     * When set, unit conversion errors are suppressed and a fallback value is used.
     */
    public static boolean suppressErrors;
}
