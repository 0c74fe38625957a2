/*
 * Colors a point of a triangle by drawing a line from vertex c through it: where that line crosses
 * side AB gives a stop position, and the point's place along the line weights the colors of
 * vertices a and b, which are added to a blend of the center color.
 */
package com.aspose.slides.internal.gradient;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.geometry4.GeometryUtil;
import com.aspose.slides.internal.geometry4.Line;
import com.aspose.slides.internal.shading.Triangle;

public class TriangularGradientPaint extends StopTableGradientMapper<Triangle>
{
    public TriangularGradientPaint(PathGradientBrush source)
    {
        super(source);
    }

    @Override
    public ArgbColor colorAt(float sx, float sy, Triangle triangle)
    {
        PointD p0 = new PointD(sx, sy);
        Line line = Line.through(triangle.c, p0);
        PointD p1 = line.intersect(triangle.sideAB);
        if (p1 == null)
        {
            return null;
        }

        // Position is the distance from the crossing to b over the length of AB, e.g. a crossing
        // at the midpoint of AB gives 0.5.
        double position = GeometryUtil.distance(p1, triangle.b) / triangle.lengthAB;
        PointD p2 = line.intersect(triangle.sideAB);
        PointD p3 = line.intersect(triangle.sideAC);
        if (p2 != null && p3 != null)
        {
            // The weight falls from 1 at the AB crossing to 0 at the AC crossing; a point a
            // quarter of the way along gives 0.75 for colorA and 0.25 for colorB.
            double weightP3 = 1 - GeometryUtil.distance(p2, p0) / GeometryUtil.distance(p2, p3);
            double weightP4 = 1 - weightP3;
            // Stop pairs are scanned from the last down, each reordered so bp is not above bq, and
            // the first pair that holds position is used.
            for (int i = offsets.length - 1; i > 0; i--)
            {
                float bp, bq, ap, aq;
                ap = positions[i - 1];
                aq = positions[i];
                bp = offsets[i - 1];
                bq = offsets[i];
                if (bp > bq)
                {
                    float t;
                    t = ap;
                    ap = aq;
                    aq = t;
                    t = bp;
                    bp = bq;
                    bq = t;
                }

                if (bp <= position && position <= bq)
                {
                    ArgbColor c1 = blendTable(position, source.getCenterColor(), bp, bq, ap, aq);
                    ArgbColor c2 = interpolateTable(position, triangle.colorA, bp, bq, ap, aq);
                    c2 = scaleColor(c2, weightP3);

                    ArgbColor c3 = interpolateTable(position, triangle.colorB, bp, bq, ap, aq);
                    c3 = scaleColor(c3, weightP4);

                    int a = 0xff;
                    int r = (c1.getR() & 0xff) + (c2.getR() & 0xff) + (c3.getR() & 0xff);
                    int g = (c1.getG() & 0xff) + (c2.getG() & 0xff) + (c3.getG() & 0xff);
                    int b = (c1.getB() & 0xff) + (c2.getB() & 0xff) + (c3.getB() & 0xff);

                    // The three channel sums can exceed 255, so they are clamped, and alpha is
                    // always opaque.
                    return makeClampedColor(a, r, g, b);
                }
            }
            // No stop pair holds the position, so packed ARGB value 0 is returned.
            return ArgbColor.fromPackedArgb(0);
        }
        return null;
    }
}
