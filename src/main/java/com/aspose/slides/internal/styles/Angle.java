package com.aspose.slides.internal.styles;

import com.aspose.slides.internal.units.UnitValue;

/**
 * The angle of a gradient direction: an amount with its unit code (10 degrees, 11 radians,
 * 12 grads).
 */
public final class Angle
{
    private final UnitValue measure;

    public Angle(UnitValue measure)
    {
        this.measure = measure;
    }

    public final UnitValue getMeasure()
    {
        return measure;
    }
}
