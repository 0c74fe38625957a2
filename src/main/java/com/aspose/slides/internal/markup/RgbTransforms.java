package com.aspose.slides.internal.markup;

/**
 * The sRGB gamma shift of colour components in the range 0..1, as the DrawingML gamma and
 * invGamma colour transforms ask for. Each component is passed in a one-element array and
 * replaced there.
 */
public final class RgbTransforms
{
    private RgbTransforms()
    {
    }

    /**
     * Linear components to sRGB-encoded ones (gamma).
     */
    public static void apply(float[] r, float[] g, float[] b)
    {
        r[0] = encode(r[0]);
        g[0] = encode(g[0]);
        b[0] = encode(b[0]);
    }

    /**
     * sRGB-encoded components back to linear ones (invGamma).
     */
    public static void applyInverse(float[] r, float[] g, float[] b)
    {
        r[0] = decode(r[0]);
        g[0] = decode(g[0]);
        b[0] = decode(b[0]);
    }

    private static float encode(float c)
    {
        c = clamp(c);
        return c <= 0.0031308f ? c * 12.92f : (float) (1.055 * Math.pow(c, 1 / 2.4) - 0.055);
    }

    private static float decode(float c)
    {
        c = clamp(c);
        return c <= 0.04045f ? c / 12.92f : (float) Math.pow((c + 0.055) / 1.055, 2.4);
    }

    private static float clamp(float c)
    {
        return c < 0 ? 0 : c > 1 ? 1 : c;
    }
}
