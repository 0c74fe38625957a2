package com.aspose.slides.internal.geometry;

/**
 * Angle conversions for arcs.
 */
public final class AngleMath
{
    private AngleMath()
    {
    }

    /**
     * Converts an angle in radians, as atan2 gives it, to degrees. The sign is kept, so a negative
     * sweep stays negative: -pi/2 gives -90.
     */
    public static double normalize(double radians)
    {
        return radians * 180.0 / Math.PI;
    }
}
