package com.aspose.slides.internal.geometry;

/// <summary>
/// Small numeric helpers of the 3D renderer: clamping, shading factors, viewport mapping, pixel
/// output and 2D segment intersection.
/// </summary>
public final class Intersector
{
    /// <summary>
    /// Two points closer than this on both axes are taken as the same point.
    /// </summary>
    private static final float EPSILON = 1e-5f;

    private Intersector()
    {
    }

    public static float clamp(float min, float max, float value)
    {
        return Math.max(min, Math.min(max, value));
    }

    /// <summary>
    /// The value clamped to 0..1, as a shading factor (a back-facing dot product gives 0).
    /// </summary>
    public static float sign(float value)
    {
        return clamp(0.0f, 1.0f, value);
    }

    /// <summary>
    /// The value, or 0 when it is negative.
    /// </summary>
    public static float max(float value)
    {
        return Math.max(0.0f, value);
    }

    public static float max(float a, float b, float c)
    {
        return Math.max(a, Math.max(b, c));
    }

    public static float maxOfThree(float a, float b, float c)
    {
        return max(a, b, c);
    }

    public static float combine(float a, float b, float c)
    {
        return max(a, b, c);
    }

    /// <summary>
    /// The smallest of the three screen-to-texture ratios of a triangle's edges; a degenerate edge
    /// reports Float.MAX_VALUE and so never wins.
    /// </summary>
    public static float interpolateDepth(float a, float b, float c)
    {
        return Math.min(a, Math.min(b, c));
    }

    /// <summary>
    /// Blends the two scales by how much the normal faces the viewer: a normal along +z gives
    /// scaleX, one in the view plane gives scaleY.
    /// </summary>
    public static float computeScale(float scaleX, float scaleY, float normalZ)
    {
        float t = clamp(0.0f, 1.0f, Math.abs(normalZ));
        return scaleY + (scaleX - scaleY) * t;
    }

    public static Vector3 normalize(Vector3 v)
    {
        return v.normalized();
    }

    /// <summary>
    /// Maps normalized device coordinates (-1..1, y up) to pixel coordinates (0..size, y down).
    /// </summary>
    public static Vector2 toViewport(Vector4 ndc, int width, int height)
    {
        return new Vector2((ndc.getX() + 1.0f) * 0.5f * width, (1.0f - ndc.getY()) * 0.5f * height);
    }

    /// <summary>
    /// Swaps the single elements of the two holders.
    /// </summary>
    public static <T> void swap(T[] first, T[] second)
    {
        T tmp = first[0];
        first[0] = second[0];
        second[0] = tmp;
    }

    /// <summary>
    /// Writes a colour with components in 0..1 as four bytes, red, green, blue and alpha, at the
    /// given offset; components outside 0..1 are clamped.
    /// </summary>
    public static void writePixel(Vector4 color, byte[] pixels, int offset)
    {
        pixels[offset] = toByte(color.getX());
        pixels[offset + 1] = toByte(color.getY());
        pixels[offset + 2] = toByte(color.getZ());
        pixels[offset + 3] = toByte(color.getW());
    }

    private static byte toByte(float component)
    {
        return (byte) Math.round(clamp(0.0f, 1.0f, component) * 255.0f);
    }

    public static boolean coincide(Vector2 a, Vector2 b)
    {
        return Math.abs(a.getX() - b.getX()) < EPSILON && Math.abs(a.getY() - b.getY()) < EPSILON;
    }

    public static boolean pointsEqual(Vector2 a, Vector2 b)
    {
        return coincide(a, b);
    }

    /// <summary>
    /// Intersects segment a1-a2 with segment b1-b2. On a hit the crossing point is stored in
    /// result[0] and true is returned; parallel segments never intersect.
    /// </summary>
    public static boolean intersect(Vector2 a1, Vector2 a2, Vector2 b1, Vector2 b2, Vector2[] result)
    {
        float dax = a2.getX() - a1.getX();
        float day = a2.getY() - a1.getY();
        float dbx = b2.getX() - b1.getX();
        float dby = b2.getY() - b1.getY();
        float denominator = dax * dby - day * dbx;
        if (Math.abs(denominator) < EPSILON * EPSILON)
        {
            return false;
        }

        float ox = b1.getX() - a1.getX();
        float oy = b1.getY() - a1.getY();
        float t = (ox * dby - oy * dbx) / denominator;
        float u = (ox * day - oy * dax) / denominator;
        if (t < 0.0f || t > 1.0f || u < 0.0f || u > 1.0f)
        {
            return false;
        }

        result[0] = new Vector2(a1.getX() + t * dax, a1.getY() + t * day);
        return true;
    }

    public static boolean intersectSegments(Vector2 a1, Vector2 a2, Vector2 b1, Vector2 b2, Vector2[] result)
    {
        return intersect(a1, a2, b1, b2, result);
    }

    /// <summary>
    /// Three values of one kind, such as the corners of a triangle; the fields are set directly.
    /// </summary>
    public static class Triple<T>
    {
        public T first;
        public T second;
        public T third;
    }
}
