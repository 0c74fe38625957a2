package com.aspose.slides;

/**
 * The size of a laid-out math element and the offset at which it is placed within its parent.
 */
final class ElementMetrics
{
    private final float width;
    private final float height;
    private final float offsetX;
    private final float offsetY;

    ElementMetrics(float width, float height, float offsetX, float offsetY)
    {
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    final float getWidth()
    {
        return width;
    }

    final float getHeight()
    {
        return height;
    }

    final float getOffsetX()
    {
        return offsetX;
    }

    final float getOffsetY()
    {
        return offsetY;
    }
}
