/*
 * Colors a point in a triangle from the blend-based lookup tables, which are built once at
 * construction. It indexes them with 1 minus the median ratio and returns null when no ratio can
 * be computed.
 */
package com.aspose.slides.internal.gradient;

import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.shading.Triangle;

import java.util.List;

public class TableGradientMapper extends StopTableGradientMapper<Triangle> {

    private List<ArgbColor[]> lookupTables;

    public TableGradientMapper(PathGradientBrush source) {
        super(source);
        this.lookupTables = buildLookupTables();
    }

    @Override
    public ArgbColor colorAt(float x, float y, Triangle area) {
        PointD point = new PointD(x, y);
        double ratio = computeRatio(point, area, true);
        if (ratio == -1)
            return null;
        return lookupTableColor(lookupTables, ratio);
    }

}
