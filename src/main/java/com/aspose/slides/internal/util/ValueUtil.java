package com.aspose.slides.internal.util;

/**
 * Comparisons and boxing of primitive values as .NET does them.
 */
public final class ValueUtil {
    private ValueUtil() {
    }

    /**
     * .NET Double.Equals: equal values, 0.0 equal to -0.0, and NaN equal to NaN.
     */
    public static boolean doubleEquals(double a, double b) {
        return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }

    /**
     * .NET Single.Equals: equal values, 0 equal to -0, and NaN equal to NaN.
     */
    public static boolean floatEquals(float a, float b) {
        return a == b || (Float.isNaN(a) && Float.isNaN(b));
    }

    /**
     * The values of a boxed array (null stays null; a null element throws NullPointerException).
     */
    public static float[] toPrimitive(Float[] values) {
        if (values == null) {
            return null;
        }
        float[] result = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i];
        }
        return result;
    }

    /**
     * The values boxed (null stays null).
     */
    public static Float[] toBoxed(float[] values) {
        if (values == null) {
            return null;
        }
        Float[] result = new Float[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i];
        }
        return result;
    }
}
