/*
 * Holds a fixed number of trend points as child scene nodes of a chart series and draws a polyline
 * through them. Applying an offset moves the group and each point. Layout joins consecutive points
 * by their absolute positions and renders the result with a darkened, opaque series color.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;

class ShapeAnimationGroup extends SceneNode {

    private ChartSeriesWrapper chartModel;
    private TrendPoint[]       steps;

    ShapeAnimationGroup(int count, ChartSeriesWrapper model) {
        chartModel = model;
        // The points are created and attached as children once, so the point count never changes
        // afterwards.
        steps = new TrendPoint[count];
        for (int i = 0; i < steps.length; ++i) {
            steps[i] = new TrendPoint();
            this.addChild(steps[i]);
        }
    }

    @Override
    protected void onApply(PointF pointF) {
        // The group's own offset is set, and then the same offset is passed to each point.
        setOffsetX(pointF.getX());
        setOffsetY(pointF.getY());
        for (TrendPoint step : getSteps()) {
            (step).applyOffset(pointF);
        }
    }

    @Override
    protected void onApplyStyle(PointF pointF) {
        for (SceneNode child : getChildrenArray()) {
            child.markUpdated();
        }
    }

    final TrendPoint[] getSteps() {
        return steps;
    }

    @Override
    protected void layoutSelf() {
        // The auto color is darkened by 0.25, and its alpha is then forced to 255, so the line is
        // always opaque.
        ArgbColor line = ChartColorPalette.darkenColor(chartModel.getSeries().getAutoColor().copy(), 0.25).copy();
        ArgbColor darkenedSeries = ArgbColor.fromArgb(255, line.copy());
        darkenedSeries.copyTo(line);
        LineStyler lineStyle = new LineStyler(line.copy(), 0.1f);
        lineStyle.setCapStyle((byte) 2);

        CompositeShape compositeShape = new CompositeShape();
        try {
            // With n points the loop adds n-1 segments, for example 3 segments for 4 points. With
            // fewer than two points it adds none, but the empty shape is still rendered.
            for (int i = 1; i < steps.length; ++i) {
                compositeShape.addLine(
                        new PointD((steps[i - 1]).getAbsoluteX(), (steps[i - 1]).getAbsoluteY()),
                        new PointD((steps[i]).getAbsoluteX(), (steps[i]).getAbsoluteY()));
            }

            // A deep clone is rendered, and the original is disposed in the finally block whether
            // or not rendering succeeds.
            CompositeShape baseShape = (CompositeShape) compositeShape.deepClone();
            this.chartModel.getChartGroup().getChartStyle().renderSegment(baseShape, lineStyle, new ShapeFillParams(ArgbColor.Empty.copy()));
        } finally {
            if (compositeShape != null)
                compositeShape.dispose();
        }
    }

}
