package com.aspose.slides.internal.enums;

/**
 * Converts SVG keywords to the values of the drawing code.
 */
public final class SvgEnumConverter {
    /** Fill mode: a point is inside when a ray from it crosses the outline an odd number of times. */
    private static final int ALTERNATE = 0;
    /** Fill mode: a point is inside when the outline winds around it a non-zero number of times. */
    private static final int WINDING = 1;

    private SvgEnumConverter() {
    }

    /**
     * The fill mode of an SVG fill-rule value: "evenodd" gives 0 (alternate); "nonzero", the SVG
     * default, and anything else or null give 1 (winding).
     */
    public static int toFillRule(String fillRule) {
        return fillRule != null && "evenodd".equalsIgnoreCase(fillRule.trim()) ? ALTERNATE : WINDING;
    }

    /**
     * The fill mode of an SVG fill-rule or clip-rule value; the same rule as toFillRule.
     */
    public static int toEnumValue(String rule) {
        return toFillRule(rule);
    }
}
