/*
 * Abstract renderer that keeps two floats and two ints from its constructor and returns them
 * through the overridden getters. applyTransform keeps one copy of the given matrix as the base
 * transform, scales a second copy by the two floats and then resets the current point.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.Matrix;

abstract class AbstractDrawable extends BaseRenderer
{
    private float width;
    private float height;
    private int index;
    private int type;

    protected Matrix canvas2;
    protected Matrix pen;

    @Override public float getDefaultFontSize() { return width;}

    @Override public float getGlyphSpacing() { return height; }

    @Override public int getFillMode() { return index; }

    @Override public int getStrokeMode() { return type; }

    @Override protected Matrix getBaseTransform() { return canvas2; }

    protected AbstractDrawable(int index, int type, float width, float height)
    {
        super((com.aspose.slides.internal.drawing2.ArcPath)null);

        this.width = width;
        this.height = height;
        this.index = index;
        this.type = type;
    }

    @Override
    protected void  applyTransform(Matrix transform)
    {
        canvas2 = transform.copy();
        pen = transform.copy();

        // Each axis is divided by 576, so a width of 1152 scales x by 2.
        pen.scale(getDefaultFontSize() / 576.0F, getGlyphSpacing() / 576.0F, 1);
        resetCurrentPoint();
    }
}
