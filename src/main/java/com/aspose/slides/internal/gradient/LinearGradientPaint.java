/*
 * Colors a point of a wedge for a linear gradient, reading stop colors from the path data's
 * segments and stop positions from its weights.
 */
package com.aspose.slides.internal.gradient;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.shading.Wedge;

public class LinearGradientPaint extends ColorStopGradientMapper<Wedge>
{

    public LinearGradientPaint(PathGradientBrush gradBrush)
    {
        super(gradBrush);
    }

    @Override
    public ArgbColor colorAt(float x, float y, Wedge area)
    {
        PathData pathData = source.getPathData();
        ArgbColor[] colors = pathData.getSegments();
        float[] positions = pathData.getWeights();

        // Points inside the wedge interpolate at 1.0 between the last two stops, given in reverse
        // order, so at least two segments and two weights must exist.
        if (area.contains(x, y))
        {
            return interpolateColors(1.0, new ArgbColor[] { colors[colors.length - 1], 
                    colors[colors.length - 2] }, new float[] { positions[positions.length - 1], 
                    positions[positions.length - 2] });
        }

        double positionInBrushSpace = computeRatioFromBounds(new PointD(x, y), area, true);
        // A ratio of -1 means no position was found, and the point gets null instead of a color.
        return positionInBrushSpace == -1 ? null : interpolateColors(positionInBrushSpace, colors, positions);
    }

}
