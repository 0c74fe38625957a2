/*
 * Colors a point of a wedge for a path gradient that runs from the brush's center color to its
 * first surround color.
 */
package com.aspose.slides.internal.gradient;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.shading.Wedge;

public class PathGradientPaint extends GradientColorMapper<Wedge>
{
    public PathGradientPaint(PathGradientBrush brush)
    {
        super(brush);
        // The table is built once, from only the first surround color, and reused by every colorAt
        // call.
        colors = buildTable(brush.getCenterColor(), brush.getSurroundColors()[0]);
    }

    @Override
    public ArgbColor colorAt(float sx, float sy, Wedge wedge)
    {
        if (wedge.contains(sx, sy))
        {
            return source.getCenterColor();
        }
        double position = computeRatioFromBounds(new PointD(sx, sy), wedge, false);
        // A ratio of -1 yields null.
        return position == -1 ? null : lookupColor(colors, position);
    }

    private ArgbColor[] colors;
}
