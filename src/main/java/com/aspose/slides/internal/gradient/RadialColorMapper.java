/*
 * Colors a point inside a triangle by summing three weighted colors: the brush's base color and
 * the triangle's colorA and colorB. Each weight comes from a line drawn from one vertex through
 * the point to a median: it is 1 minus the distance from that crossing to the next vertex, over
 * that median's length. The channel sums are clamped and the result is always opaque; a missing
 * crossing yields null.
 */
package com.aspose.slides.internal.gradient;

import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.geometry4.GeometryUtil;
import com.aspose.slides.internal.geometry4.Line;
import com.aspose.slides.internal.shading.Triangle;

public class RadialColorMapper extends GradientColorMapper<Triangle> {

    public RadialColorMapper(PathGradientBrush source) {
        super(source);
    }

    @Override
    public ArgbColor colorAt(float x, float y, Triangle area) {
        PointD point = new PointD(x, y);
        PointD endPointA, endPointB, endPointC;
        double ratioA, ratioB, ratioC;
        ArgbColor colorA, colorB, colorC;

        // compute color contribution of the brush's base color
        Line line = Line.create(area.b, point);
        endPointA = line.intersection(area.medianA);
        if (endPointA == null)
            return null;
        // A crossing that lies on vertex a gives weight 1, and one a full median length away gives
        // weight 0.
        ratioA = 1 - (GeometryUtil.distance(endPointA, area.a) / area.lengthA);
        colorA = scaleColor(source.getBaseColor(), ratioA);

        // compute color contribution of the second color
        line = Line.create(area.c, point);
        endPointB = line.intersection(area.medianB);
        if (endPointB == null)
            return null;
        ratioB = 1 - (GeometryUtil.distance(endPointB, area.b) / area.lengthB);
        colorB = scaleColor(area.colorA, ratioB);

        // compute color contribution of the third color
        line = Line.create(area.a, point);
        endPointC = line.intersection(area.medianC);
        if (endPointC == null)
            return null;
        ratioC = 1 - (GeometryUtil.distance(endPointC, area.c) / area.lengthC);
        colorC = scaleColor(area.colorB, ratioC);

        // sum color stop contributions
        int r = clampChannel((colorA.getRed() & 0xFF) + (colorB.getRed() & 0xFF) + (colorC.getRed() & 0xFF));
        int g = clampChannel((colorA.getGreen() & 0xFF) + (colorB.getGreen() & 0xFF) + (colorC.getGreen() & 0xFF));
        int b = clampChannel((colorA.getBlue() & 0xFF)  + (colorB.getBlue() & 0xFF) + (colorC.getBlue() & 0xFF));

        return ArgbColor.fromArgb(0xFF, r, g, b);
    }

}
