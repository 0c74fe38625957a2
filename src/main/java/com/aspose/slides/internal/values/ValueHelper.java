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

    /**
     * Whether two objects are equal: the same reference, or both non-null and equal by
     * {@code a.equals(b)}.
     */
    public static boolean objectEquals(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return a.equals(b);
    }

    /**
     * Whether two floats hold the same value: 0 and -0 are equal, and NaN equals NaN.
     */
    public static boolean valueEquals(float a, float b) {
        return a == b || (Float.isNaN(a) && Float.isNaN(b));
    }

    /**
     * Whether two bytes hold the same value.
     */
    public static boolean valueEquals(byte a, byte b) {
        return a == b;
    }
}
