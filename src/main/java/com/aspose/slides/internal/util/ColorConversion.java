package com.aspose.slides.internal.util;

/**
 * Conversions of color channels (0..1) between linear scRGB and gamma-encoded sRGB, in place
 * through one-element arrays.
 */
public final class ColorConversion {
    private ColorConversion() {
    }

    /**
     * Linear scRGB to sRGB: 12.92 * v up to 0.0031308, 1.055 * v^(1/2.4) - 0.055 above.
     */
    public static void toSrgb(float[] r, float[] g, float[] b) {
        r[0] = linearToSrgb(r[0]);
        g[0] = linearToSrgb(g[0]);
        b[0] = linearToSrgb(b[0]);
    }

    /**
     * sRGB to linear scRGB: v / 12.92 up to 0.04045, ((v + 0.055) / 1.055)^2.4 above.
     */
    public static void toScRgb(float[] r, float[] g, float[] b) {
        r[0] = srgbToLinear(r[0]);
        g[0] = srgbToLinear(g[0]);
        b[0] = srgbToLinear(b[0]);
    }

    /**
     * Same as toScRgb: the sRGB channels become linear scRGB.
     */
    public static void convertInPlace(float[] r, float[] g, float[] b) {
        toScRgb(r, g, b);
    }

    private static float linearToSrgb(float v) {
        if (v <= 0.0031308f) {
            return v * 12.92f;
        }
        return (float) (1.055 * Math.pow(v, 1.0 / 2.4) - 0.055);
    }

    private static float srgbToLinear(float v) {
        if (v <= 0.04045f) {
            return v / 12.92f;
        }
        return (float) Math.pow((v + 0.055) / 1.055, 2.4);
    }
}
