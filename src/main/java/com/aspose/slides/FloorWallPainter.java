/*
 * Draws the border of a 3D chart wall as the four edges of its min/max rectangle, through the
 * chart's 3D renderer. The pen's base colour is the chart's theme colour 0 when the wall is the
 * chart floor and an empty colour otherwise, combined with the wall's line format. An invisible
 * pen ends drawing early. With non-right-angle axes, the edges are pushed back by a series depth
 * offset and drawn into the chart bounds instead of the wall bounds.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2d.CompositeShape;

class FloorWallPainter extends ChartWallRenderContext
{
    public FloorWallPainter(ChartAxisModel chartLayout, IChartWall wall)
    {
        super(chartLayout, wall);
    }
    

    @Override
    void drawBorder3D()
    {
        if (wall == null)
            return;
        // The theme colour is used only for the chart's floor object; every other wall starts from
        // the empty colour.
        ArgbColor color = (wall == chartContext.getChart().getFloor()
                ? chartContext.getChart().resolveThemeColor((byte) 0) : ArgbColor.EMPTY).toArgbColor();

        LineFormatImpl lf = (LineFormatImpl)wall.getFormat().getLine();
        new CompositeShape().add(new FloatRectangle(getMinX(), getMinY(), getMaxX() - getMinX(), getMaxY() - getMinY()));

        LineStyler lineStyler = com.aspose.slides.LineFormatRenderer.createStrokePen(color.toArgbColor(), lf, chartContext, 1f);
        if (!lineStyler.isVisible())
            return;

        float thickness = -getDepth();

        float depthOffset = 0;
        FloatRectangle dstRect = getWallBounds().copy();
        // For example, a depth step of 10, depth percent 100 and gap depth 150 give depth 10 and
        // an offset of -(10 + 15) = -25.
        if (!chartContext.getChart().getRotation3D().getRightAngleAxes())
        {
            // offset by the series depth plus the gap between series
            float depth = chartContext.getSeriesWall().computeDepthStep()
                    * ((chartContext.getChart().getRotation3D().getDepthPercents() & 0xFFFF) / 100f);

            // The gap depth comes from the first series' group, so this branch needs at least one
            // series.
            depthOffset = -(depth + depth *
                    ((chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup()
                            .getGapDepth() & 0xFFFF) / 100f));

            chartContext.getBounds().copyTo(dstRect);
        }

        ChartRenderer3D renderer3D = chartContext.getRenderer3D();
        CompositeShape sShape = new CompositeShape();
        sShape.addLine(getMinX(), getMinY(), getMaxX(), getMinY());
        sShape.endSegment();
        sShape.addLine(getMinX(), getMaxY(), getMaxX(), getMaxY());
        sShape.endSegment();
        sShape.addLine(getMinX(), getMinY(), getMinX(), getMaxY());
        sShape.endSegment();
        sShape.addLine(getMaxX(), getMinY(), getMaxX(), getMaxY());

        // All four edges are drawn as one shape, with zero thickness, at the computed offset.
        renderer3D.drawSurface(dstRect.copy(), null, lineStyler, sShape, 0, depthOffset);

    }
}
