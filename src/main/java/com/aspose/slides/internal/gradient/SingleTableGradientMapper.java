/*
 * Colors a point in a triangle from a single table running from the brush's base color to the
 * first given color. The table is indexed by the unreversed median ratio, and null is returned
 * when no ratio is found.
 */
package com.aspose.slides.internal.gradient;

import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.shading.Triangle;

public class SingleTableGradientMapper extends GradientColorMapper<Triangle> {

    private ArgbColor[] table;

    public SingleTableGradientMapper(PathGradientBrush source, ArgbColor[] colors) {
        super(source);
        // colors must hold at least one entry, and only the first is used.
        this.table = buildTable(source.getBaseColor(), colors[0]);
    }

    @Override
    public ArgbColor colorAt(float x, float y, Triangle area) {
        PointD point = new PointD(x, y);
        double ratio = computeRatio(point, area, false);
        if (ratio == -1)
            return null;
        return lookupColor(table, ratio);
    }

}
