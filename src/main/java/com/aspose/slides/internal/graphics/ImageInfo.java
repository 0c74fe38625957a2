package com.aspose.slides.internal.graphics;

/**
 * The bounds of a metafile image in device units, given as left, top, right and bottom, and its
 * physical size in millimetres.
 */
public final class ImageInfo
{
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final float widthMm;
    private final float heightMm;

    private ImageInfo(int left, int top, int right, int bottom, float widthMm, float heightMm)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.widthMm = widthMm;
        this.heightMm = heightMm;
    }

    public static ImageInfo create(int left, int top, int right, int bottom, float widthMm, float heightMm)
    {
        return new ImageInfo(left, top, right, bottom, widthMm, heightMm);
    }

    public int getX()
    {
        return left;
    }

    public int getY()
    {
        return top;
    }

    /**
     * Right less left.
     */
    public int getWidth()
    {
        return right - left;
    }

    /**
     * Bottom less top.
     */
    public int getHeight()
    {
        return bottom - top;
    }

    public float getWidthMm()
    {
        return widthMm;
    }

    public float getHeightMm()
    {
        return heightMm;
    }
}
