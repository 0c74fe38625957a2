/*
 * A brush that fills with a single color, converted through the render context's toPaint each time
 * it is applied. A null color becomes fully transparent black at construction, so color is never
 * null afterwards. That is why deepClone can copy its RGBA components directly.
 */
package com.aspose.slides.internal.bmp;

import com.aspose.slides.internal.rendering.RenderContext;

import java.awt.Color;

public final class SolidBrush extends Brush
{
    static Color transparent = new Color(0, 0, 0, 0);
    Color color;

    //System.Void SolidBrush::.ctor(Color)
    public SolidBrush(Color color)
    {
        if (color == null)
        {
            color = transparent;
        }
        this.color = color;
    }

    //System.Void SolidBrush::apply(RenderContext)
    @Override
    public void apply(RenderContext context)
    {
        // The conversion runs on every apply, so the current context settings are always used.
        context.getGraphics().setPaint(context.toPaint(color));
    }

    //Java.Color SolidBrush::getColor()
    public Color getColor()
    {
        return color;
    }

    @Override
    public Object deepClone()
    {
        return new SolidBrush(new Color(this.color.getRed(), this.color.getGreen(),
                this.color.getBlue(), this.color.getAlpha()));
    }
}
