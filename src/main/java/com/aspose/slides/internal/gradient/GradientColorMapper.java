/*
 * Base for gradient color mappers driven by a path gradient brush. It turns colors into lookup
 * tables, measures where a point falls along a triangle median or between the lines of a wedge,
 * and scales or clamps ARGB channels. Subclasses combine computeRatio or computeRatioFromBounds
 * with lookupColor or scaleColor to answer colorAt. Both ratio methods return -1 when the line
 * intersection they need is missing, and the callers treat that as no color.
 */
package com.aspose.slides.internal.gradient;

import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.colors.ColorTableBuilder;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.geometry4.GeometryUtil;
import com.aspose.slides.internal.geometry4.Line;
import com.aspose.slides.internal.shading.Segment;
import com.aspose.slides.internal.shading.Triangle;
import com.aspose.slides.internal.shading.Wedge;

import java.util.ArrayList;
import java.util.List;

public abstract class GradientColorMapper<T extends Segment> implements ColorMapper<T> {

    protected PathGradientBrush source;
    protected GradientColorMapper(PathGradientBrush source) {
        this.source = source;
    }

    /**
     * n colors give n - 1 tables, one per adjacent pair; fewer than two colors give an empty list.
     */
    protected List<ArgbColor[]> buildTables(ArgbColor[] colors) {
        List<ArgbColor[]> tables = new ArrayList<ArgbColor[]>();
        for (int i = 0; i < colors.length - 1; i++)
            tables.add(buildTable(colors[i], colors[i + 1]));
        return tables;
    }

    protected ArgbColor[] buildTable(ArgbColor c, ArgbColor endColor) {
        ColorTableBuilder src = new ColorTableBuilder(256);
        return src.build(c, endColor);
    }

    protected ArgbColor lookupColor(final ArgbColor[] colors, double value) {
        // The value is clamped to [0, 1] and rounded to the nearest index; with 256 entries, 0.5
        // maps to round(127.5) = 128.
        int colorIndex = (int) Math.round(Math.max(0, Math.min(1, value)) * (colors.length - 1));
        return colors[colorIndex];
    }

    protected double computeRatio(PointD point, Triangle triangle, boolean reverse) {
        // The line from vertex b through the point meets median A; the distance from that crossing
        // to vertex a, over the median's length, is the ratio.
        Line line = Line.create(triangle.b, point);
        PointD start = line.intersection(triangle.medianA);
        if (start == null)
            return -1;

        double ratio;
        ratio = (GeometryUtil.distance(start, triangle.a) / triangle.lengthA);

        if (reverse)
            ratio = 1 - ratio;

        return ratio;
    }

    protected double computeRatioFromBounds(PointD point, Wedge bounds, boolean reverse) {
        Line line = new Line(bounds.center, point);
        // When the wedge is coincident, the near end is its center; otherwise it is where the line
        // from the center crosses abacLine. The ratio is the point's share of the span from that
        // near end to the crossing with bcLine.
        PointD sideEnd = bounds.coincident ? bounds.center : line.intersection(bounds.abacLine);
        PointD end = line.intersection(bounds.bcLine);

        if (sideEnd == null || end == null)
            return -1;

        double ratio = (GeometryUtil.distance(sideEnd, point) / GeometryUtil.distance(sideEnd, end));

        if (reverse)
            ratio = 1 - ratio;

        return ratio;
    }

    protected ArgbColor scaleColor(ArgbColor c, double value) {
        int r = scaleChannel(c.getAlpha(), value);
        int g = scaleChannel(c.getRed(), value);
        int b = scaleChannel(c.getGreen(), value);
        // Each of the four channels, alpha included, is multiplied by value, truncated and
        // clamped, then passed back in the order in which it was read.
        int a = scaleChannel(c.getBlue(), value);

        return ArgbColor.fromArgb(r, g, b, a);
    }

    protected int scaleChannel(int channelVal, double factor) {
        return clampChannel((int) ((channelVal & 0xFF) * factor));
    }

    protected int clampChannel(int channelVal) {
        return Math.min(0xFF, Math.max(0, channelVal));
    }

    protected ArgbColor makeClampedColor(int a, int r, int g, int b) {
        r = clampChannel(r);
        g = clampChannel(g);
        b = clampChannel(b);
        a = clampChannel(a);
        return ArgbColor.fromArgb(a, r, g, b);
    }

}
