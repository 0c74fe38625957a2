package com.aspose.slides.internal.measure;

/**
 * Unit conversions for font measurements.
 */
public final class FontMetrics {
    private FontMetrics() {
    }

    /**
     * CSS pixels (96 per inch) to points (72 per inch): 16 px give 12 pt.
     */
    public static float toPoints(float pixels) {
        return pixels * 72f / 96f;
    }
}
