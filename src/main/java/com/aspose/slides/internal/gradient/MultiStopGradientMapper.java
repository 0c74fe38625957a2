/*
 * Colors a point inside a triangle from a multi-stop interpolation gradient. At construction, the
 * brush's interpolation colors become one table per adjacent pair. colorAt measures the point's
 * reversed ratio along the triangle's median and reads the table for the stop interval that holds
 * it, returning null when no ratio can be computed.
 */
package com.aspose.slides.internal.gradient;

import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.shading.Triangle;

import java.util.List;

public class MultiStopGradientMapper extends ColorStopGradientMapper<Triangle> {

    protected List<ArgbColor[]> tables;

    public MultiStopGradientMapper(PathGradientBrush source) {
        super(source);
        this.tables = buildTables(source.getInterpolationColors().getColors());
    }

    @Override
    public ArgbColor colorAt(float x, float y, Triangle area) {
        PointD current = new PointD(x, y);
        float[] offsets = source.getInterpolationColors().getPositions();
        return colorFromStops(current, area, tables, offsets, true);
    }

    protected ArgbColor colorFromStops(PointD current, Triangle area, List<ArgbColor[]> tables, float[] offsets,
                                       boolean relativeOffset) {
        double ratio = computeRatio(current, area, relativeOffset);
        if (ratio == -1)
            return null;
        return interpolateStops(ratio, tables, offsets);
    }

}
