package com.aspose.slides.internal.geometry;

/**
 * An integer step or position, read through its two fields.
 */
public class IntPoint
{
    public final int x;
    public final int y;

    public IntPoint(int x, int y)
    {
        this.x = x;
        this.y = y;
    }
}
