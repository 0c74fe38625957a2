package com.aspose.slides.ms.System;

/**
 * Math functions with .NET System.Math behaviour, under the short names that their callers use.
 * Each one forwards to {@link SystemMath}.
 */
public final class ah {
    private ah() {
    }

    /** Absolute value. */
    public static double do__5(double value) {
        return SystemMath.abs(value);
    }

    public static float do__5(float value) {
        return SystemMath.abs(value);
    }

    /** The larger of two values. */
    public static float do__11(float a, float b) {
        return SystemMath.max(a, b);
    }

    public static double do__11(double a, double b) {
        return SystemMath.max(a, b);
    }

    /** The smaller of two values. */
    public static float if__6(float a, float b) {
        return SystemMath.min(a, b);
    }

    public static double if__6(double a, double b) {
        return SystemMath.min(a, b);
    }

    /** Sine of an angle in radians. */
    public static double byte__3(double a) {
        return SystemMath.sin(a);
    }

    /** Cosine of an angle in radians. */
    public static double case__2(double a) {
        return SystemMath.cos(a);
    }

    /** Square root. */
    public static double catch__2(double d) {
        return SystemMath.sqrt(d);
    }

    /** The nearest integral value, midpoints to even. */
    public static double int__3(double value) {
        return SystemMath.round(value);
    }

    /** The angle whose tangent is y / x, in radians. */
    public static double int__4(double y, double x) {
        return SystemMath.atan2(y, x);
    }
}
