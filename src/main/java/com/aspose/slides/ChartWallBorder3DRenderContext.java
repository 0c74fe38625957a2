/*
 * Draws the outline of a 3D chart wall or floor as line segments that the chart's 3D renderer
 * extrudes through a depth range, overriding the base drawBorder3D, which throws for any non-null
 * wall. It reads the min/max extents, depth and front-face bounds that must already be set on the
 * base context. It strokes with a pen built from the wall's line format. Which segments and depth
 * ranges are drawn depends on two switches: whether the chart type is a bar type and whether
 * right-angle axes are on.
 */
package com.aspose.slides;

class ChartWallBorder3DRenderContext extends ChartWallRenderContext
{
    public ChartWallBorder3DRenderContext(ChartAxisModel chartLayout, IChartWall chartWall)
    {
        super(chartLayout, chartWall);
    }

    @Override
    void drawBorder3D()
    {
        if ((this.wall == null))
            return;

        // The floor starts from theme color index 0 and every other wall from the default color;
        // the pen is built on top of this base.
        com.aspose.slides.internal.drawing2.ArgbColor brush =
            ((this.wall == this.chartContext.getChart().getFloor())
                ? this.chartContext.getChart().resolveThemeColor((byte)0)
                : com.aspose.slides.internal.drawing2.ArgbColor.defaultColor).copy();

        LineFormatImpl formatLine = (LineFormatImpl) wall.getFormat().getLine();
        com.aspose.slides.internal.drawing2d.CompositeShape shape = new com.aspose.slides.internal.drawing2d.CompositeShape();
        shape.addRectangle(
            new com.aspose.slides.internal.drawing2.FloatRectangle(
                this.getMinX(),
                this.getMinY(),
                (this.getMaxX() - this.getMinX()),
                (this.getMaxY() - this.getMinY())));

        LineStyler penY = LineFormatRenderer.createStrokePen(brush.copy(), formatLine, chartContext, 1f);

        // An invisible pen ends the call before any depth or segment work.
        if ((penY.isVisible() == false))
            return;

        // Default depth range for the short edge stubs: from minus the wall depth to zero.
        float st1 = -this.getDepth();
        float st2 = 0;
        com.aspose.slides.internal.drawing2.FloatRectangle isometricGroundPlane = this.getWallBounds().copy();

        // If Isometric plane/chart need to draw the wall between series groups

        if (!chartContext.getChart().getRotation3D().getRightAngleAxes())
        {
            // Worked example: depth step 40 and depth percent 100 give 40; gap depth 150 adds 40 ×
            // 1.5, so sdepth is 100 and st2 becomes −100. The 0xFFFF masks read both percentages
            // as unsigned 16-bit values, and the gap depth comes from the first series' group, so
            // at least one series must exist.
            float sdepth = chartContext.getSeriesWall().computeDepthStep() * ((chartContext.getChart().getRotation3D()
                .getDepthPercents() & 0xFFFF) / 100.0F);
            sdepth += sdepth
                * ((chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth()
                    & 0xFFFF) / 100.0F);
            st2 = -sdepth;

            // Without right-angle axes the whole chart bounds, not this wall's front face, serve
            // as the ground plane.
            chartContext.getBounds().copyTo(isometricGroundPlane);
        }

        ChartRenderer3D renderer3D = chartContext.getRenderer3D();

        //Render each wall of the cube...
        float width = (float)(com.aspose.slides.ms.System.SystemMath.max(1.0, penY.getWidth()));

        // Bar types draw stubs at the (MinX, MinY) and (MaxX, MaxY) corners and an edge along
        // MinY; other types draw stubs at (MinX, MinY) and (MinX, MaxY) and an edge along MinX.
        if ((ChartTypeCharacterizer.isChartTypeBar(this.chartContext.getChart().getType())))
        {
            shape = new com.aspose.slides.internal.drawing2d.CompositeShape();
            shape.addLine(this.getMinX(), this.getMinY(), this.getMinX(), this.getMinY() + width);
            renderer3D.renderPath(isometricGroundPlane.copy(), null, penY, shape, st1, st2);

            shape = new com.aspose.slides.internal.drawing2d.CompositeShape();
            shape.addLine(this.getMaxX(), this.getMaxY(), this.getMaxX(), this.getMaxY() + width);
            renderer3D.renderPath(isometricGroundPlane.copy(), null, penY, shape, st1, st2);

            // With right-angle axes st2 stayed 0, so the edge goes back over the full depth once
            // and the second call renders the range 0 to 0.
            if ((this.chartContext.getChart().getRotation3D().getRightAngleAxes()))
            {
                //Render BL
                shape = new com.aspose.slides.internal.drawing2d.CompositeShape();
                shape.addLine(this.getMinX(), this.getMinY(), this.getMaxX(), this.getMinY());
                renderer3D.renderPath(isometricGroundPlane.copy(), null, penY, shape, 0, this.getDepth());

                //Render BR
                renderer3D.renderPath(isometricGroundPlane.copy(), null, penY, shape, 0, st2);
            }
            else
            {
                //Render BL
                shape = new com.aspose.slides.internal.drawing2d.CompositeShape();
                shape.addLine(this.getMinX(), this.getMinY(), this.getMaxX(), this.getMinY());
                // Without right-angle axes the same edge is rendered at depth 0 and again from 0
                // to st2, the negative isometric depth.
                renderer3D.renderPath(isometricGroundPlane.copy(), null, penY, shape, 0, 0);

                //Render BR
                renderer3D.renderPath(isometricGroundPlane.copy(), null, penY, shape, 0, st2);
            }
        }
        else
        {
            //Render BL
            shape = new com.aspose.slides.internal.drawing2d.CompositeShape();
            shape.addLine(this.getMinX(), this.getMinY(), this.getMinX(), this.getMinY() + width);
            renderer3D.renderPath(isometricGroundPlane.copy(), null, penY, shape, st1, st2);

            //Render BR
            shape = new com.aspose.slides.internal.drawing2d.CompositeShape();
            shape.addLine(this.getMinX(), this.getMaxY(), this.getMinX(), this.getMaxY() + width);
            renderer3D.renderPath(isometricGroundPlane.copy(), null, penY, shape, st1, st2);

            // Same pattern as the bar branch with the call order swapped: right-angle axes render
            // 0 to st2 (which is 0) and then 0 to the full depth; otherwise 0 to st2, then 0 to 0.
            if ((this.chartContext.getChart().getRotation3D().getRightAngleAxes()))
            {
                //Render BL
                shape = new com.aspose.slides.internal.drawing2d.CompositeShape();
                shape.addLine(this.getMinX(), this.getMinY(), this.getMinX(), this.getMaxY());
                renderer3D.renderPath(isometricGroundPlane.copy(), null, penY, shape, 0, st2);

                //Render BR
                renderer3D.renderPath(isometricGroundPlane.copy(), null, penY, shape, 0, this.getDepth());
            }
            else
            {
                //Render BL
                shape = new com.aspose.slides.internal.drawing2d.CompositeShape();
                shape.addLine(this.getMinX(), this.getMinY(), this.getMinX(), this.getMaxY());
                renderer3D.renderPath(isometricGroundPlane.copy(), null, penY, shape, 0, st2);

                //Render BR
                renderer3D.renderPath(isometricGroundPlane.copy(), null, penY, shape, 0, 0);
            }
        }
    }
}
