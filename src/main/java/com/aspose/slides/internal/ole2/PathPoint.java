package com.aspose.slides.internal.ole2;

/**
 * A vertex of an OfficeArt path, kept as an 8-byte element of the vertices array: x in the low
 * 32 bits, y in the high 32 bits.
 */
public class PathPoint
{
    private final int x;
    private final int y;

    public PathPoint(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public final int getX()
    {
        return x;
    }

    public final int getY()
    {
        return y;
    }

    /** The 8-byte element value: x in the low 32 bits, y in the high 32 bits. */
    public final long encode()
    {
        return (x & 0xFFFFFFFFL) | (long)y << 32;
    }
}
