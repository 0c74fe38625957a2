/*
 * Builds the drawable geometry of a line-chart series. The constructor adds one child TrendPoint
 * per series data point, holding that point's value as a float. onApply moves every point to the
 * origin. onApplyStyle gives each point an X slot and a Y from the primary axis. layoutSelf draws
 * a shadow line between each pair of neighbouring points. computeDataRange reports the smallest
 * and largest values in the chart group's points. All of these except computeDataRange share the
 * points list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class LineSeriesLayout extends SeriesElementGroup {
    List<TrendPoint> points = new List<TrendPoint>();

    LineSeriesLayout(ChartAxisGroup axisGroup, ChartSeriesWrapper w) {
        super(axisGroup, w);

        // Points are created in series order, so index i here matches index i of the series points
        // and the X slot chosen in onApplyStyle.
        for (int i = 0; i < w.getPoints().size(); i++) {
            TrendPoint point = new TrendPoint();
            point.setValue((float) w.getPoints().get_Item(i).getValue());
            addChild(point);
            points.addItem(point);
        }
    }

    @Override
    protected void onApply(PointF size) {
        Iterator<TrendPoint> iterator = points.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().setPosition(new PointF(0, 0));
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // runs this even if a setPosition call throws.
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    protected void onApplyStyle(PointF size) {
        for (int i = 0; i < points.size(); i++) {
            // The width is split into equal slots and each point is centred in its own slot. With
            // width 300 and 3 points, offset is 100, so X becomes 50, 150 and 250.
            float offset = size.getX() / points.size();
            float value = getAxisGroup().primaryAxis.valueToPosition(points.get_Item(i).getValue());
            points.get_Item(i).setPositionY(value);
            points.get_Item(i).setPositionX(i * offset + offset / 2);
            points.get_Item(i).update();
        }
    }

    @Override
    protected void layoutSelf() {
        CompositeShape shape = new CompositeShape();

        Chart parent = (Chart) getChartGroup().getSeries().getChart();
        // The palette is asked for two colours at the chart style plus one, and only the second
        // colour is used for the line.
        ArgbColor[] colors = ChartColorPalette.createColorsForCount(parent, parent.getStyle() + 1, 2);

        // The loop starts at 1 so that each segment joins points i-1 and i. A series with fewer
        // than two points draws nothing.
        for (int i = 1; i < points.size(); i++) {
            shape.addLine(points.get_Item(i - 1).getPoint(), points.get_Item(i).getPoint());
            getChartGroup()
                            .drawShadowLine(colors[1], shape,
                                            (LineFormatImpl) getChartGroup().getSeries().getFormat().getLine(),
                                            LineFormatRenderer
                                                            .computeChartLineWidth(getChartGroup().getSeries()
                                                                            .getChart()));
            // The shape is reset after each draw, so each drawShadowLine call gets a shape built
            // from a single addLine.
            shape.reset();
        }
    }

    @Override
    void computeDataRange(double[] min, double[] max) {
        // The range is read from the chart group's points, not from the local points list. It is
        // seeded from element 0, so at least one point is needed. Values 3, 7 and 1 give min 1 and
        // max 7.
        DataPoint point = getChartGroup().getPoints().get_Item(0);
        min[0] = point.getValue();
        max[0] = point.getValue();
        if (getChartGroup().getPoints().size() > 1) {
            for (int i = 1; i < getChartGroup().getPoints().size(); i++) {
                point = getChartGroup().getPoints().get_Item(i);
                if (point.getValue() > max[0]) {
                    max[0] = point.getValue();
                }
                if (point.getValue() < min[0]) {
                    min[0] = point.getValue();
                }
            }
        }
    }

}
