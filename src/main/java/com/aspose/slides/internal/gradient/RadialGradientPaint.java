/*
 * Colors a point of a wedge for a radial gradient, using a per-stop color table built once in the
 * constructor and the inherited offsets and positions arrays.
 */
package com.aspose.slides.internal.gradient;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.shading.Wedge;

import java.util.List;

public class RadialGradientPaint extends StopTableGradientMapper<Wedge>
{
    public RadialGradientPaint(PathGradientBrush source)
    {
        super(source);
        colorTable = buildLookupTables();
    }

    @Override
    public ArgbColor colorAt(float sx, float sy, Wedge wedge)
    {
        if (wedge.contains(sx, sy))
        {
            // Inside the wedge the color is taken at 0 between the first two stops with the center
            // color, then made fully opaque while keeping its red, green and blue.
            ArgbColor c = interpolateTable(0, source.getCenterColor(), offsets[0], offsets[1], positions[0], positions[1]);
            int r = c.getR() & 0xff;
            int g = c.getG() & 0xff;
            int b = c.getB() & 0xff;
            return ArgbColor.fromArgb(0xff, r, g, b);
        }
        double position = computeRatioFromBounds(new PointD(sx, sy), wedge, true);
        return position == -1 ? null : lookupTableColor(colorTable, position);
    }

    private List<ArgbColor[]> colorTable;
}
