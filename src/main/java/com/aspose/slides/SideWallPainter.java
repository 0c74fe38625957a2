/*
 * Draws the border of a 3D chart wall through the chart renderer. It uses the same colour choice,
 * visibility check and depth offset as the floor painter. Clustered chart types get two short
 * stubs at the min and max corners plus two full vertical edges. Other types get stubs lifted by
 * twice the stub length and one horizontal edge drawn at two depths. The depth each full edge uses
 * depends on whether the axes are at right angles.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2d.CompositeShape;

class SideWallPainter extends ChartWallRenderContext
{
    public SideWallPainter(ChartAxisModel chartLayout, IChartWall wall)
    {
        super(chartLayout, wall);
    }


    @Override
    void drawBorder3D() {
        if (wall == null)
            return;

        ArgbColor color = (wall == chartContext.getChart().getFloor()
                ? chartContext.getChart().resolveThemeColor((byte) 0) : ArgbColor.EMPTY).toArgbColor();
        LineFormatImpl lineFormat = (LineFormatImpl) wall.getFormat().getLine();
        new CompositeShape().add(new FloatRectangle(getMinX(), getMinY(), getMaxX() - getMinX(), getMaxY() - getMinY()));
        LineStyler lineStyler = com.aspose.slides.LineFormatRenderer.createStrokePen(color.toArgbColor(), lineFormat, chartContext, 1f);

        if (!lineStyler.isVisible()) {
            return;
        }

        // The negated wall depth is the thickness passed for the short stubs below; the
        // full-length edges use thickness 0.
        float thickness = -getDepth();
        float depthOffset = 0;
        // Unlike the floor painter, the target rectangle always starts from the chart bounds
        // rather than the wall bounds.
        FloatRectangle dstRect = chartContext.getBounds().copy();
        if (!chartContext.getChart().getRotation3D().getRightAngleAxes()) {
            // offset by the series depth plus the gap between series
            float depth = chartContext.getSeriesWall().computeDepthStep()
                    * ((chartContext.getChart().getRotation3D().getDepthPercents() & 0xFFFF) / 100f);

            depthOffset = -(depth + depth *
                    ((chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup()
                            .getGapDepth() & 0xFFFF) / 100f));

            chartContext.getBounds().copyTo(dstRect);
        }

        ChartRenderer3D renderer3D = chartContext.getRenderer3D();
        // The stub length is capped at 1; for example, a pen width of 2.5 gives 1, and a width of
        // 0.5 gives 0.5.
        float minLineWidth = (float) com.aspose.slides.ms.System.SystemMath.min(1.0, lineStyler.getWidth());
        if (ChartTypeUtils.isClusteredType(chartContext.getChart().getType())) {
            CompositeShape left = new CompositeShape();
            left.addLine(getMinX(), getMinY(), getMinX(), getMinY() + minLineWidth);
            renderer3D.drawSurface(dstRect.copy(), null, lineStyler, left, thickness, depthOffset);

            CompositeShape right = new CompositeShape();
            right.addLine(getMaxX(), getMaxY(), getMaxX(), getMaxY() + minLineWidth);
            renderer3D.drawSurface(dstRect.copy(), null, lineStyler, right, thickness, depthOffset);

            // With right-angle axes depthOffset stays 0, so the min-X edge is drawn at the wall's
            // depth and the max-X edge at zero.
            if (chartContext.getChart().getRotation3D().getRightAngleAxes()) {
                CompositeShape notRight = new CompositeShape();
                notRight.addLine(getMinX(), getMinY(), getMinX(), getMaxY());
                renderer3D.drawSurface(dstRect.copy(), null, lineStyler, notRight, 0, getDepth());

                CompositeShape leftShape = new CompositeShape();
                leftShape.addLine(getMaxX(), getMinY(), getMaxX(), getMaxY());
                renderer3D.drawSurface(dstRect.copy(), null, lineStyler, leftShape, 0, depthOffset);
            }
            else {
                // Without right angles, the min-X edge is drawn at depth 0 and the max-X edge at
                // the series offset.
                CompositeShape sShape1 = new CompositeShape();
                sShape1.addLine(getMinX(), getMinY(), getMinX(), getMaxY());
                renderer3D.drawSurface(dstRect.copy(), null, lineStyler, sShape1, 0, 0);

                CompositeShape sShape2 = new CompositeShape();
                sShape2.addLine(getMaxX(), getMinY(), getMaxX(), getMaxY());
                renderer3D.drawSurface(dstRect.copy(), null, lineStyler, sShape2, 0, depthOffset);
            }
        }
        else {
            // The stubs start twice the stub length past minY; for example, minY 50 with stub
            // length 1 gives startY 52.
            float startY = getMinY() + 2 * minLineWidth;
            float endY = getMaxY();

            float startX = getMinX();
            float endX = getMaxX();

            CompositeShape leftShape = new CompositeShape();
            leftShape.addLine(startX, startY, startX, startY + minLineWidth);
            renderer3D.drawSurface(dstRect.copy(), null, lineStyler, leftShape, thickness, depthOffset);

            CompositeShape rightShape = new CompositeShape();
            // The right stub runs from maxY plus the stub length back to maxY, opposite in
            // direction to the left stub.
            rightShape.addLine(endX, endY + minLineWidth, endX, endY);
            renderer3D.drawSurface(dstRect.copy(), null, lineStyler, rightShape, thickness, depthOffset);

            // The horizontal edge at startY is drawn twice. With right angles it is drawn at 0
            // (depthOffset is unchanged) and at the wall's depth; otherwise it is drawn at the
            // series offset and at 0.
            if (chartContext.getChart().getRotation3D().getRightAngleAxes()) {
                CompositeShape notRight = new CompositeShape();
                notRight.addLine(startX, startY, endX, startY);
                renderer3D.drawSurface(dstRect.copy(), null, lineStyler, notRight, 0, depthOffset);

                renderer3D.drawSurface(dstRect.copy(), null, lineStyler, notRight, 0, getDepth());
            }
            else {
                CompositeShape sShape = new CompositeShape();
                sShape.addLine(startX, startY, endX, startY);
                renderer3D.drawSurface(dstRect.copy(), null, lineStyler, sShape, 0, depthOffset);

                renderer3D.drawSurface(dstRect.copy(), null, lineStyler, sShape, 0, 0);
            }
        }
    }

}
