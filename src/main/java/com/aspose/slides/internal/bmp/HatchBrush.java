/*
 * A brush that paints a hatch pattern in one foreground color and builds a new HatchPaint each
 * time it is applied to a render context. When the context state sets useBackColor, the pattern
 * takes its background from that state; otherwise HatchPaint leaves the background transparent.
 */
package com.aspose.slides.internal.bmp;

import com.aspose.slides.internal.rendering.RenderContext;

import java.awt.Color;

public final class HatchBrush extends Brush
{
    private int hatchStyle;
    private Color foreColor;

    //System.Void HatchBrush::.ctor(int; Color)
    public HatchBrush(int hatchStyle, Color foreColor)
    {
        this.hatchStyle = hatchStyle;
        this.foreColor = foreColor;
    }

    //System.Void HatchBrush::apply(RenderContext)
    @Override
    public void apply(RenderContext context)
    {
        // Both branches pass the context scale, so the pattern grows with the drawing. foreColor
        // goes through toPaint, while the state's back color is passed as stored.
        if (context.getState().useBackColor)
        {
            context.getGraphics().setPaint(new HatchPaint(
                   hatchStyle,
                   context.getScale(),
                   context.toPaint(foreColor),
                   context.getState().backColor));
        }
        else
        {
            context.getGraphics().setPaint(new HatchPaint(
                   hatchStyle,
                   context.getScale(),
                   context.toPaint(foreColor)));
        }
    }

    @Override
    public Object deepClone()
    {
        // The copy gets its own Color with the same RGBA components, and a null foreColor stays
        // null.
        return new HatchBrush(
                this.hatchStyle,
                (this.foreColor == null) ? foreColor : new Color(
                        this.foreColor.getRed(),
                        this.foreColor.getGreen(),
                        this.foreColor.getBlue(),
                        this.foreColor.getAlpha()));
    }
}
