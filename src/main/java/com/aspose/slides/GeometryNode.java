/*
 * Scene node that holds a min and max range and three TrendPoint children, and draws itself inside
 * a chart during layout. Subclasses supply the error-bar series, base and center values, compute
 * the range in computeValues with the protected setCentered and setDistributed helpers available
 * to them, and draw in renderShape. Applying state passes the same size to all three children, and
 * applying style marks every child updated.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

abstract class GeometryNode extends SceneNode
{
    private double minValue;
    private double maxValue;

    private ChartElementLayout2 adjustments;
    protected TrendPoint pathA = new TrendPoint();
    protected TrendPoint pathB = new TrendPoint();
    protected TrendPoint pathC = new TrendPoint();

    /**
     * adjustments is stored before computeValues so subclass code can read it there; pathA is then
     * replaced by a new node, and each call appends the three paths as children again.
     */
    protected final void initialize(ChartElementLayout2 adjustments)
    {
        this.adjustments = adjustments;
        this.computeValues();

        this.pathA = new TrendPoint();
        this.addChild(this.pathA);
        this.addChild(this.pathB);
        this.addChild(this.pathC);
    }

    /**
     * Priority 3 makes this node and its zero-priority descendants sort after nodes of priority 0
     * to 2 in layoutTree and updateTree.
     */
    @Override
    public int getPriority()
    {
        return 3;
    }

    protected abstract void computeValues();

    protected abstract void setAdjustments(ChartElementLayout2 adjustments);

    /**
     * The range is value plus or minus the error-bar format value, e.g. 10 with 2 gives 8 to 12.
     */
    protected final void setCentered(double value)
    {
        this.setMinValue(
            value - this.getErrorBars().getFormat().getValue());
        this.setMaxValue(
                value + this.getErrorBars().getFormat().getValue());
    }

    /**
     * The format value is taken as a percent of value, e.g. 50 with 10 gives 45 to 55.
     */
    protected final void setCenteredPercent(double value)
    {
        this.setMinValue(
                value - this.getErrorBars().getFormat().getValue() * value / 100d);
        this.setMaxValue(
                value + this.getErrorBars().getFormat().getValue() * value / 100d);
    }

    /**
     * Centers on getCenterValue rather than on value, with half-width base times format value,
     * e.g. center 5, base 2 and format 1.5 give 2 to 8.
     */
    protected final void setCenteredByWidth(double value)
    {
        final double center = this.getCenterValue();
        final double width = this.getBaseValue() * this.getErrorBars().getFormat().getValue();
        this.setMinValue(center - width);
        this.setMaxValue(center + width);
    }

    /**
     * The half-width shrinks with the square root of the data point count: base 6 and 4 points
     * give value plus or minus 3. The parent of the adjustments must be a SeriesElementGroup.
     */
    protected final void setDistributed(double value)
    {
        final int n = TypeCasts.cast(getAdjustments()
            .getParent(), SeriesElementGroup.class).dataPoints.size();

        final double width = this.getBaseValue();

        // With zero data points sqrt(0) is 0, so the double division makes the bounds infinite, or
        // NaN when the base is 0 too.
        this.setMinValue(value - (width / SystemMath.sqrt(n)));
        this.setMaxValue(value + (width / SystemMath.sqrt(n)));
    }

    protected abstract double getBaseValue();

    @Override
    protected void onApply(PointF size)
    {
        this.pathA.applyState(size);
        this.pathB.applyState(size);
        this.pathC.applyState(size);
    }

    protected abstract ErrorBarsSeries getErrorBars();

    /**
     * Marks only the direct children; their descendants are not marked.
     */
    @Override
    protected void onApplyStyle(PointF size)
    {
        for (final SceneNode node : this.getChildrenArray())
        {
            node.markUpdated();
        }
    }

    final double getMinValue()
    {
        return this.minValue;
    }

    final void setMinValue(double value)
    {
        this.minValue = value;
    }

    final double getMaxValue()
    {
        return this.maxValue;
    }

    final void setMaxValue(double value)
    {
        this.maxValue = value;
    }

    final ChartElementLayout2 getAdjustments()
    {
        return this.adjustments;
    }

    protected abstract void renderShape();

    /**
     * Nothing is drawn while the adjustments are hidden or their context is detached. The parent
     * must be a SeriesElementGroup, and its absolute rectangle becomes the plot bounds. The link is
     * undone even if renderShape throws.
     */
    @Override
    protected void layoutSelf()
    {
        if (!this.getAdjustments().isVisible() ||
                this.getAdjustments().getContext().isInvalid())
        {
            return;
        }
        final ChartAxisModel chart;
        chart = TypeCasts.cast(
                this
                        .getParent(), SeriesElementGroup.class)
                .getChartGroup().getChartGroup();
        final FloatRectangle plotBounds = new FloatRectangle(
                this.getParent().getAbsoluteX(),
                this.getParent().getAbsoluteY(),
                this.getParent().getWidth(),
                this.getParent().getHeight());

        final ShapeChainLinker link = new ShapeChainLinker(chart);
        link.relinkShape(plotBounds.copy());
        try
        {
            this.renderShape();
        }
        finally
        {
            link.unlinkShape();
        }
    }

    protected abstract double getCenterValue();
}
