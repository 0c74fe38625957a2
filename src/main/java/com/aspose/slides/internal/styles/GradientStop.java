package com.aspose.slides.internal.styles;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.units.UnitValue;

/**
 * One colour stop of a gradient: its colour and its position along the gradient line (null when
 * the stop gives none, as in "red, blue").
 */
public final class GradientStop
{
    private final ArgbColor color;
    private final UnitValue position;

    public GradientStop(ArgbColor color, UnitValue position)
    {
        this.color = color;
        this.position = position;
    }

    public final ArgbColor getColor()
    {
        return color;
    }

    public final UnitValue getPosition()
    {
        return position;
    }
}
