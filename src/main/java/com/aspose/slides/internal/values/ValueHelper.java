package com.aspose.slides.internal.values;

/**
 * Limits of values.
 */
public final class ValueHelper {
    private ValueHelper() {
    }

    /**
     * The value limited to [min, max]: min when below, max when above; NaN stays NaN.
     */
    public static float clamp(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }
}
