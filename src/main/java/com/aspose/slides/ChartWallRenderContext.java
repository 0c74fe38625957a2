/*
 * Holds the geometry of one chart wall or floor and paints it, either flat through
 * LineFormatRenderer or extruded through the chart's shared 3D renderer. Two sets of coordinates
 * are kept apart. Left/Top/Width/Height/Depth describe the front face used by getWallBounds and
 * the size helpers. MinX/MinY/MaxX/MaxY describe the rectangle that drawWall3D fills and the
 * border subclass outlines, and both sets must be set before drawing. The bar-width and depth-step
 * helpers read gap settings from the first series' group, so they need at least one series.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

/**
 * Holds the layout box, depth and min/max extent of one chart wall or floor, and paints its fill
 * and border. A null wall makes the 3D draw methods return without drawing. The front face has
 * its left edge at Left (also read as X) and its lower edge at Top (also read as Y); Width runs
 * across it, Height up from the lower edge and Depth back into the plot.
 */
class ChartWallRenderContext
{
    /**
     * Only stores the references. A null wall is allowed for the 3D draw methods, which return
     * early, but drawBorder and drawFill read the wall's format directly and need a non-null wall.
     */
    public ChartWallRenderContext(ChartAxisModel chartLayout, IChartWall chartWall)
    {
        this.chartContext = chartLayout;
        this.wall = chartWall;
    }

    /**
     * Supplies the chart, its bounds, the series wall and the shared 3D renderer to every draw
     * method.
     */
    protected ChartAxisModel chartContext;
    protected IChartWall wall;

    private float left;

    final float getLeft()
    {
        return left;
    }

    final void setLeft(float value)
    {
        left = value;
    }

    private float width;

    final float getWidth()
    {
        return width;
    }

    final void setWidth(float value)
    {
        width = value;
    }

    private float height;

    final float getHeight()
    {
        return height;
    }

    final void setHeight(float value)
    {
        height = value;
    }

    private float top;

    final float getTop()
    {
        return top;
    }

    final void setTop(float value)
    {
        top = value;
    }

    /**
     * Example: left 10 and width 80 give 50.
     */
    final float getCenterX()
    {
        return getLeft() + getWidth() / 2;
    }

    private float depth;

    final float getDepth()
    {
        return depth;
    }

    final void setDepth(float value)
    {
        depth = value;
    }

    /**
     * Divides the height for columns, or the width otherwise, by the series count, then by the
     * category count plus the gap width as a fraction. With a zero series count the float division
     * yields Infinity or NaN rather than an exception.
     */
    final float computeBarWidth(boolean isColumn, int seriesCount, int categoryCount)
    {
        float gapWidths = (chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup()
            .getGapWidth() & 0xFFFF) / 100.0F;
        float categoryWidth = 0;
        if (isColumn)
            categoryWidth = this.getHeight() / (float) seriesCount;
        else
            categoryWidth = this.getWidth() / (float) seriesCount;

        // Example: height 300, 2 series, 3 categories, gap width 150: 150 / (3 + 1.5) = 33.3.
        return categoryWidth / (categoryCount + gapWidths);
    }

    /**
     * Splits the depth so that the gap after a series is gapDepth percent of one step. Example:
     * depth 100 and gap depth 150 give 100 / 2.5 = 40, and 40 plus a 60 gap fills the 100; a gap
     * depth of 0 returns the full depth.
     */
    final float computeDepthStep()
    {
        float gapDepth = (chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup()
            .getGapDepth() & 0xFFFF) / 100.0F;

        float seriesDepth = this.getDepth();
        return seriesDepth / (1 + gapDepth);
    }

    final void drawBorder(com.aspose.slides.internal.drawing2d.CompositeShape shape)
    {
        // The floor uses theme color 0 as its base and other walls use the default color, the same
        // rule as the 3D border subclass.
        LineFormatRenderer.renderLineEffectsOnly(((wall == chartContext.getChart().getFloor())
                ? chartContext.getChart().resolveThemeColor((byte)0)
                : com.aspose.slides.internal.drawing2.ArgbColor.defaultColor).copy().copy(), chartContext, shape,
            (LineFormatImpl) wall.getFormat().getLine(), wall.getFormat().getEffect());
    }

    final void drawFill(com.aspose.slides.internal.drawing2d.CompositeShape shape, float alpha)
    {
        // The alpha factor is passed through to renderFillScaled along with the wall's fill and
        // effect formats, over the fill color chosen by createFillBrush.
        LineFormatRenderer.renderFillScaled(createFillBrush().copy().copy(), chartContext, shape,
            (FillFormat) wall.getFormat().getFill(), alpha,
            wall.getFormat().getEffect());
    }

    /**
     * styleIndex is the chart style plus 1. Up to 32 keeps the default color. 33–34 use theme
     * color 0 with brightness factor 0.5, 35–40 use theme colors 1 to 6 with factor 0.2, and
     * anything higher uses theme color 0 with factor 0.95. Each non-default branch then rebuilds
     * the color with alpha 0xFF.
     */
    protected final com.aspose.slides.internal.drawing2.ArgbColor createFillBrush()
    {
        int styleIndex = chartContext.getChart().getStyle() + 1;
        com.aspose.slides.internal.drawing2.ArgbColor color = com.aspose.slides.internal.drawing2.ArgbColor.defaultColor.copy();
        byte autoColorIndex = 0;
        if (styleIndex <= 32) //Default
        {
            com.aspose.slides.internal.drawing2.ArgbColor.defaultColor.copyTo(color);
        }
        else if (styleIndex <= 34)
        {
            autoColorIndex = 0;
            chartContext.getChart().resolveThemeColor(autoColorIndex).copyTo(color);
            LineFormatRenderer.adjustColorBrightness(color.copy(), 0.5).copyTo(color);
            com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(0xFF, color.copy()).copyTo(color);
        }
        else if (styleIndex <= 40) //Accent 1 - 6
        {
            // Example: style 36 gives styleIndex 37 and theme color index 3; styleIndex 35 maps to
            // index 1 and 40 to index 6.
            autoColorIndex = (byte)(styleIndex - 34);
            chartContext.getChart().resolveThemeColor(autoColorIndex).copyTo(color);
            LineFormatRenderer.adjustColorBrightness(color.copy(), 0.2).copyTo(color);
            com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(0xFF, color.copy()).copyTo(color);
        }
        else
        {
            autoColorIndex = 0;
            chartContext.getChart().resolveThemeColor(autoColorIndex).copyTo(color);
            LineFormatRenderer.adjustColorBrightness(color.copy(), 0.95).copyTo(color);
            com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(0xFF, color.copy()).copyTo(color);
        }
        return color;
    }

    private float positionX;

    public final float getPositionX()
    {
        return this.positionX;
    }

    public final void setPositionX(float value)
    {
        this.positionX = value;
    }

    private float positionY;

    public final float getPositionY()
    {
        return this.positionY;
    }

    public final void setPositionY(float value)
    {
        this.positionY = value;
    }

    /** The left edge of the plot cube's front face (set by ChartElementRenderer.drawBar): Left. */
    final float getX()
    {
        return getLeft();
    }

    final void setX(float value)
    {
        setLeft(value);
    }

    /**
     * The lower edge of the plot cube's front face (set by ChartElementRenderer.drawBar): Top.
     * Width runs across the front face and Height up from this edge.
     */
    final float getY()
    {
        return getTop();
    }

    final void setY(float value)
    {
        setTop(value);
    }

    private float positionZ;

    public final float getPositionZ()
    {
        return this.positionZ;
    }

    public final void setPositionZ(float value)
    {
        this.positionZ = value;
    }

    /**
     * Rectangle extents for drawWall3D and drawBorder3D, set independently of
     * Left/Top/Width/Height.
     */
    private float minX;

    public final float getMinX()
    {
        return this.minX;
    }

    public final void setMinX(float value)
    {
        this.minX = value;
    }

    private float minY;

    public final float getMinY()
    {
        return this.minY;
    }

    public final void setMinY(float value)
    {
        this.minY = value;
    }

    private float maxX;

    public final float getMaxX()
    {
        return this.maxX;
    }

    public final void setMaxX(float value)
    {
        this.maxX = value;
    }

    private float maxY;

    public final float getMaxY()
    {
        return this.maxY;
    }

    public final void setMaxY(float value)
    {
        this.maxY = value;
    }

    /**
     * Fills the MinX..MaxX by MinY..MaxY rectangle through the 3D renderer from minus the wall
     * depth to zero. Without right-angle axes the range ends at the isometric series depth
     * instead, derived as in the border subclass.
     */
    void drawWall3D()
    {
        if ((this.wall == null))
            return;

        FillFormat wallFillFormat = (FillFormat) wall.getFormat().getFill();
        com.aspose.slides.internal.drawing2d.CompositeShape shape = new com.aspose.slides.internal.drawing2d.CompositeShape();
        shape.addRectangle(
            new com.aspose.slides.internal.drawing2.FloatRectangle(
                this.getMinX(),
                this.getMinY(),
                (this.getMaxX() - this.getMinX()),
                (this.getMaxY() - this.getMinY())));

        ShapeFillParams fillParams =
            LineFormatRenderer.createFillBrush(
                createFillBrush().copy().copy(),
                wallFillFormat,
                chartContext,
                1f,
                shape);
        // Fill type 0 means no fill, so nothing is rendered.
        if ((fillParams.getFillType() == 0))
            return;

        float st1 = -this.getDepth();
        float st2 = 0;

        com.aspose.slides.internal.drawing2.FloatRectangle isometricGroundPlane = this.getWallBounds().copy();
        // If Isometric plane/chart need to draw the wall between series groups

        if (!chartContext.getChart().getRotation3D().getRightAngleAxes())
        {
            float sdepth = chartContext.getSeriesWall().computeDepthStep() * ((chartContext.getChart().getRotation3D()
                .getDepthPercents() & 0xFFFF) / 100.0F);
            sdepth += sdepth
                * ((chartContext.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth()
                    & 0xFFFF) / 100.0F);
            st2 = -sdepth;

            chartContext.getBounds().copyTo(isometricGroundPlane);
        }

        ChartRenderer3D renderer3D = chartContext.getRenderer3D();

        // Only fill type 1 reaches renderPath; any other nonzero type draws nothing here.
        if ((fillParams.getFillType() == 1))
        {
            // The in-front flag lives on the renderer shared by the chart, so it is raised only
            // for walls with depth and cleared right after; left set, it would carry over into
            // later paths.
            if ((st1 != 0))
                //Render vertical walls in front
                renderer3D.setInFront(true);

            renderer3D.renderPath(isometricGroundPlane.copy(), fillParams, null, shape, st1, st2);

            //Cancel in-front effect
            renderer3D.setInFront(false);
        }
    }

    /**
     * With a wall present the base class throws NotImplementedException;
     * ChartWallBorder3DRenderContext overrides this method.
     */
    void drawBorder3D()
    {
        if ((this.wall == null))
            return;
        throw new NotImplementedException("ChartWallRenderContext.DrawBorder3D");

    }

    final com.aspose.slides.internal.drawing2.FloatRectangle getWallBounds()
    {
        // The front face: left, lower edge minus height, width and height. Example: left 10,
        // lower edge 200, width 80, height 50 gives (10, 150, 80, 50).
        return new com.aspose.slides.internal.drawing2.FloatRectangle(getLeft(), getTop() - getHeight(), getWidth(),
            getHeight());}
}
