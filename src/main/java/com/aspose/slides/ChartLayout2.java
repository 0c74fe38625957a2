/*
 * Builds and positions the node tree that lays out one chart: a title node, a legend node, an axis
 * manager, a plot-area series node and a series node, all children of a root sized to the chart
 * frame. The children exist only when the chart has a primary or secondary series, and the title
 * and legend exist only when the chart has them. calculateLayout and render set the frame and call
 * applyState. onApply then gives each child its size, and onApplyStyle sets each child's offset.
 * Every rectangle comes either from the manual layout fractions read by computeLayoutRect or from
 * a default that reserves padded strips for the title and legend and insets the rest by
 * innerMargin.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;

class ChartLayout2 extends ChartElementLayout {
    private ChartTitleFormatter titleLayout;
    private LegendLayout2 legendLayout;
    /**
     * Holds the PlotAreaSeriesLayout built in the constructor, or null when there are no series;
     * getAxisLayout casts it back.
     */
    private SceneNode axisLayout;
    private AxisLayoutManager plotAreaLayout;
    private SeriesLayout seriesLayout;
    /**
     * Gap between the frame edges, the title, the legend and the plot area; every bounds
     * computation below uses it.
     */
    int padding = 6;
    /**
     * Margin that insetBounds takes off each side of the default plot bounds. It is lowered from
     * 12 to 6 for chart type 74 here or for series type 75 in computeDefaultPlotBounds, and
     * nothing raises it again.
     */
    private int innerMargin = 12;

    public ChartLayout2(ChartAxisModel chartAxis) {
        super(chartAxis);

        // Keep this check in step with the ones in onApply and onApplyStyle, because those are
        // what protect the null child fields.
        if ((chartAxis.getPrimarySeries().size() == 0)
                && (chartAxis.getSecondarySeries().size() == 0)) {
            return;
        }

        // titleLayout stays null when there is no title, so computeTitleBounds, which dereferences
        // it, is only called behind a null check.
        if (chartAxis.getChart().hasTitle()) {
            titleLayout = new ChartTitleFormatter(chartAxis);
            addChild(titleLayout);
        }

        if (chartAxis.getChart().hasLegend()) {
            legendLayout = new LegendLayout2(chartAxis);
            addChild(legendLayout);
        }

        // Unlike the other children, the axis manager is given this layout rather than the model.
        plotAreaLayout = new AxisLayoutManager(this);
        addChild(plotAreaLayout);

        // The plot-area series node is built over the axis manager, whose offsets and extents
        // onApplyStyle uses to place it.
        axisLayout = new PlotAreaSeriesLayout(chartAxis, plotAreaLayout);
        addChild(axisLayout);

        seriesLayout = new SeriesLayout(chartAxis);
        addChild(seriesLayout);

        // Chart type 74 uses half the usual inner margin.
        if (chartAxis.getChart().getType() == 74) {
            innerMargin = 6;
        }
    }

    /**
     * Lays the tree out over the chart frame and lets every node write its actual values back to
     * the chart.
     */
    final void calculateLayout() {
        applyChartFrame();
        updateTree();
    }

    /**
     * Lays the tree out over the chart frame and draws its visible nodes.
     */
    final void render() {
        applyChartFrame();
        layoutTree();
    }

    /**
     * The size is set before applyState because onApply and computeLayoutRect read it. The
     * offsets are the chart's slide position, which onUpdate subtracts again.
     */
    private void applyChartFrame() {
        ChartAxisModel model = getChartAxisModel();
        setOffsetX(model.getChartX());
        setOffsetY(model.getChartY());
        setWidth(model.getChartWidth());
        setHeight(model.getChartHeight());
        // The root's parent size is the frame itself, with x as the width and y as the height;
        // onApply receives it as parentSize.
        applyState(new PointF(model.getChartWidth(), model.getChartHeight()));
    }

    @Override
    protected void onApply(PointF parentSize) {
        // Without series the child fields are null, so nothing below may run.
        if ((getChartAxisModel().getPrimarySeries().size() == 0)
                && (getChartAxisModel().getSecondarySeries().size() == 0)) {
            return;
        }

        // The title and legend go first because computeDefaultPlotBounds, used next, reads their
        // width and height.
        if (titleLayout != null) {
            titleLayout.applyState(computeTitleBounds(parentSize));
        }

        if (legendLayout != null) {
            legendLayout.applyState(computeLegendBounds(parentSize));
        }

        OffsetRectangleF bounds = computeDefaultPlotBounds(parentSize);
        // The axis manager gets the default bounds, which already exclude the title and legend
        // strips and the inner margin. The series node below gets the plot-area bounds, which may
        // come from the manual layout.
        plotAreaLayout.applyState(bounds);

        axisLayout.applyState(computePlotAreaBounds(parentSize));
        // The series node spans the whole chart frame.
        seriesLayout.applyState(new PointF(getWidth(), getHeight()));
    }

    @Override
    protected void onApplyStyle(PointF parentSize) {
        if ((getChartAxisModel().getPrimarySeries().size() == 0)
                && (getChartAxisModel().getSecondarySeries().size() == 0)) {
            return;
        }

        if (titleLayout != null) {
            OffsetRectangleF titleBounds = computeTitleBounds(parentSize);
            titleLayout.setOffsetX(titleBounds.getOffsetX());
            titleLayout.setOffsetY(titleBounds.getOffsetY());
            titleLayout.markUpdated();
        }

        if (legendLayout != null) {
            OffsetRectangleF legendBounds = computeLegendBounds(parentSize);
            legendLayout.setOffsetX(legendBounds.getOffsetX());
            legendLayout.setOffsetY(legendBounds.getOffsetY());
            legendLayout.markUpdated();
        }

        // In the automatic case the axis manager's offset comes from adjustPlotInsets over the
        // default bounds. The series node sits inside the manager, shifted by total extents 1 and
        // 3.
        if (TypeCasts.castTo(getChartAxisModel().getChart().getPlotArea(), ChartPlotArea.class)
                .isLocationAutocalculated()) {
            OffsetRectangleF defaultPlotBounds = computeDefaultPlotBounds(parentSize);
            OffsetRectangleF contentBounds = plotAreaLayout.adjustPlotInsets(defaultPlotBounds);
            plotAreaLayout.setOffsetX(contentBounds.getOffsetX());
            plotAreaLayout.setOffsetY(contentBounds.getOffsetY());

            axisLayout.setOffsetX(plotAreaLayout.getOffsetX() + plotAreaLayout.getTotalExtent(1));
            axisLayout.setOffsetY(plotAreaLayout.getOffsetY() + plotAreaLayout.getTotalExtent(3));

            // When a series group exists, its offset relative to the axis manager replaces the
            // extent-based one.
            if (plotAreaLayout.getSeriesGroup() != null) {
                axisLayout.setOffsetX(plotAreaLayout.getOffsetX() + plotAreaLayout.getSeriesGroup().getOffsetX());
                axisLayout.setOffsetY(plotAreaLayout.getOffsetY() + plotAreaLayout.getSeriesGroup().getOffsetY());
            }
        } else {
            // With a manual layout the series node is placed first, and the axis manager is
            // derived from it by subtracting the same extents, so the gap between the two matches
            // the automatic case. For example, a series node at (100, 50) with extents 30 and 20
            // puts the manager at (70, 30).
            OffsetRectangleF layoutPlotBounds = computePlotAreaBounds(parentSize);
            axisLayout.setOffsetX(layoutPlotBounds.getOffsetX());
            axisLayout.setOffsetY(layoutPlotBounds.getOffsetY());
            plotAreaLayout.setOffsetX(axisLayout.getOffsetX() - plotAreaLayout.getTotalExtent(1));
            plotAreaLayout.setOffsetY(axisLayout.getOffsetY() - plotAreaLayout.getTotalExtent(3));
        }

        // The children are flagged only after all their offsets are final.
        plotAreaLayout.markUpdated();
        axisLayout.markUpdated();
        seriesLayout.markUpdated();
    }

    private OffsetRectangleF computeTitleBounds(PointF parentSize) {
        PointD setPosition = new PointD();
        SizeF setSize = new SizeF();
        // The one-element arrays serve as out parameters; computeLayoutRect may replace their
        // elements, so the results are copied back into the locals.
        PointD[] position_ref = new PointD[] { setPosition };
        SizeF[] size_ref = new SizeF[] { setSize };

        computeLayoutRect((ILayoutable) getChartAxisModel().getChart().getChartTitle(), position_ref, size_ref);

        position_ref[0].copyTo(setPosition);
        size_ref[0].copyTo(setSize);

        // A zero width falls back to 80% of the parent width and a zero height to 46% of its
        // height; for a 500 by 300 parent that gives 400 by 138.
        float width = (titleLayout.getWidth() == 0 ? parentSize.getX() * 0.8F : titleLayout.getWidth());
        float height = (titleLayout.getHeight() == 0 ? parentSize.getY() * 0.46F : titleLayout.getHeight());

        // Both coordinates are NaN when the manual layout has no position. The title is then
        // centred horizontally one padding below the top: x = (500 - 400) / 2 = 50, y = 6.
        if (FloatHelper.isNaN(setPosition.getX()) && FloatHelper.isNaN(setPosition.getY())) {
            setPosition = new PointD((parentSize.getX() - width) / 2, padding);
        }

        // Pulls the title left so that its current node width ends at the chart's right edge; this
        // applies to manual and default positions alike.
        if (setPosition.getX() + titleLayout.getWidth() > getWidth()) {
            setPosition.setX(getWidth() - titleLayout.getWidth());
        }

        return new OffsetRectangleF(width, height, setPosition.getX(), setPosition.getY());
    }

    /**
     * Computes the legend rectangle and passes along the manual layout size, which stays empty
     * when the layout gives none.
     */
    private LegendRect computeLegendBounds(PointF parentSize) {
        ILegend legend = getChartAxisModel().getChart().getLegend();
        PointD setPosition = new PointD();
        SizeF setSize = new SizeF();
        PointD[] position_ref = new PointD[] { setPosition };
        SizeF[] size_ref = new SizeF[] { setSize };

        computeLayoutRect(legend, position_ref, size_ref);

        position_ref[0].copyTo(setPosition);
        size_ref[0].copyTo(setSize);

        float width;
        float height;
        float left;
        float top;
        // In the visible case the width is 35% of the parent width. Position code 1 puts the
        // legend one padding from the left; any other code puts it one padding from the right,
        // using its current width.
        if (legendLayout.isEffectivelyVisible()) {
            width = parentSize.getX() * 0.35F;
            left = (legend.getPosition() == 1 ? padding
                    : parentSize.getX() - legendLayout.getWidth() - padding);
            // The top starts one padding down, plus the title height and another padding when a
            // title exists and its collectTree() returns false. The height is whatever remains
            // above a bottom padding.
            top = padding + (titleLayout == null || titleLayout.collectTree() ? 0 : titleLayout.getHeight() + padding);
            height = parentSize.getY() - top - padding;
            // For codes other than 4 the legend is centred vertically in that space; top 6, height
            // 288 and legend height 100 give top 6 + 94 = 100. For code 4, only a legend taller
            // than a third of the space moves down one more padding.
            if (legend.getPosition() != 4) {
                top += (height - legendLayout.getHeight()) / 2;
            } else if (legendLayout.getHeight() > height / 3) {
                top += padding;
            }
        } else {
            // Otherwise the height is two-thirds of the parent height less any counted title
            // height, the width is 90% of the parent width, and the left edge is centred. Code 0
            // puts the legend one padding above the bottom; other codes put it just below the
            // title.
            height = parentSize.getY() * .6666F;
            if (titleLayout != null && !titleLayout.collectTree()) {
                height -= titleLayout.getHeight();
            }

            width = parentSize.getX() * .9F;

            left = (parentSize.getX() - legendLayout.getWidth()) / 2;
            if (legend.getPosition() == 0) {
                top = parentSize.getY() - padding - legendLayout.getHeight();
            } else {
                top = padding + (titleLayout == null || titleLayout.collectTree() ? 0
                        : titleLayout.getHeight() + padding);
            }
        }

        // A manual position replaces left and top, then is pulled back so the manual size fits the
        // frame; left 450 with width 100 in a 500-wide frame becomes 400. The computed width and
        // height are kept.
        if ((!FloatHelper.isNaN(setPosition.getX())) && (!FloatHelper.isNaN(setPosition.getY()))) {
            left = setPosition.getX();
            top = setPosition.getY();

            if (left + setSize.getWidth() > getWidth()) {
                left = getWidth() - setSize.getWidth();
            }

            if (top + setSize.getHeight() > getHeight()) {
                top = getHeight() - setSize.getHeight();
            }
        }

        LegendRect legendSize = new LegendRect(width, height, left, top, setSize.copy());
        return legendSize;
    }

    /**
     * Returns the series area, which comes from the manual layout when the plot area is not
     * automatic and the layout is complete; otherwise it is derived from the default bounds.
     */
    final OffsetRectangleF computePlotAreaBounds(PointF parentSize) {

        if (!TypeCasts.castTo(getChartAxisModel().getChart().getPlotArea(), ChartPlotArea.class)
                .isLocationAutocalculated()) {
            PointD setPosition = new PointD();
            SizeF setSize = new SizeF();
            PointD[] position_ref = new PointD[] { setPosition };
            SizeF[] size_ref = new SizeF[] { setSize };

            computeLayoutRect(getPlotArea(), position_ref, size_ref);

            position_ref[0].copyTo(setPosition);
            size_ref[0].copyTo(setSize);

            if ((SizeF.notEquals(setSize, SizeF.Empty)) && (!FloatHelper.isNaN(setPosition.getX()))
                    && (!FloatHelper.isNaN(setPosition.getY()))) {
                // For layout target 0 the position is kept. The size is taken from the primary
                // value axis width and the primary category axis height when those axes exist, and
                // otherwise from the manual size.
                if (getChartAxisModel().getChart().getPlotArea().getLayoutTargetType() == 0) {
                    float width = (plotAreaLayout.getPrimaryValueAxis() == null ? setSize.getWidth()
                            : plotAreaLayout.getPrimaryValueAxis().getWidth());
                    float height = (plotAreaLayout.getPrimaryCategoryAxis() == null ? setSize.getHeight()
                            : plotAreaLayout.getPrimaryCategoryAxis().getHeight());
                    return new OffsetRectangleF(width, height, setPosition.getX(), setPosition.getY());
                } else {
                    // For other targets the manual rectangle shrinks by base extents 1 and 2
                    // across and 3 and 0 down, and its origin moves by extents 1 and 3. For
                    // example, 400 by 300 at (50, 40) with extents 30, 10, 20 and 15 becomes 360
                    // by 265 at (80, 60).
                    setSize.setWidth(
                            setSize.getWidth() - plotAreaLayout.getBaseExtent(1) - plotAreaLayout.getBaseExtent(2));
                    setSize.setHeight(
                            setSize.getHeight() - plotAreaLayout.getBaseExtent(3) - plotAreaLayout.getBaseExtent(0));
                    setPosition.setX(setPosition.getX() + plotAreaLayout.getBaseExtent(1));
                    setPosition.setY(setPosition.getY() + plotAreaLayout.getBaseExtent(3));
                    return new OffsetRectangleF(setSize.getWidth(), setSize.getHeight(), setPosition.getX(),
                            setPosition.getY());
                }
            }
            // A missing size or position falls back to the default bounds.
            return computeDefaultPlotBounds(parentSize);
        }

        // In the automatic case the size comes from the axis manager's computeChartBounds, and the
        // origin is the default bounds shifted by total extents 1 and 3.
        OffsetRectangleF defaultPlotBounds = computeDefaultPlotBounds(parentSize);
        PointF adjustedPlotBounds = plotAreaLayout.computeChartBounds();

        float left = defaultPlotBounds.getOffsetX() + plotAreaLayout.getTotalExtent(1);
        float top = defaultPlotBounds.getOffsetY() + plotAreaLayout.getTotalExtent(3);

        return new OffsetRectangleF(adjustedPlotBounds.getX(), adjustedPlotBounds.getY(), left, top);
    }

    final OffsetRectangleF computeDefaultPlotBounds(PointF parentSize) {

        // A complete manual layout with target 1 is returned as given, without the inner margin
        // inset.
        if ((!TypeCasts.castTo(getChartAxisModel().getChart().getPlotArea(), ChartPlotArea.class)
                .isLocationAutocalculated())
                && (getChartAxisModel().getChart().getPlotArea().getLayoutTargetType() == 1)) {
            PointD setPosition = new PointD();
            SizeF setSize = new SizeF();
            PointD[] position_ref = new PointD[] { setPosition };
            SizeF[] size_ref = new SizeF[] { setSize };

            computeLayoutRect(getPlotArea(), position_ref, size_ref);

            position_ref[0].copyTo(setPosition);
            size_ref[0].copyTo(setSize);

            if ((SizeF.notEquals(setSize, SizeF.Empty)) && (!FloatHelper.isNaN(setPosition.getX()))
                    && (!FloatHelper.isNaN(setPosition.getY()))) {
                return new OffsetRectangleF(setSize.getWidth(), setSize.getHeight(), setPosition.getX(),
                        setPosition.getY());
            }
        }

        // Otherwise the bounds start from the whole parent size, and strips are cut from it.
        float top = 0;
        float left = 0;

        float width = parentSize.getX();
        float height = parentSize.getY();

        // Reads the first series of getAllSeries, so at least one series must exist; callers
        // return early when both lists are empty. The margin change persists for later calls.
        if (getChartAxisModel().getAllSeries().get_Item(0).getSeries().getType() == 75) {
            innerMargin = 6;
        }

        // The title strip counts only when its collectTree() returns false.
        if ((titleLayout != null) && !titleLayout.collectTree()) {
            top += padding + titleLayout.getHeight();
            height -= padding + titleLayout.getHeight();
        }

        if ((legendLayout != null) && (!legendLayout.collectTree())) {
            // Code 1 moves the left edge and narrows the area, 2 narrows only, 0 shortens only,
            // and 3 moves the top and shortens. For example, code 1 with width 500, legend width
            // 100 and padding 6 gives left 106 and width 394. Other codes reserve nothing.
            switch (legendLayout.resetFlags()) {
                case 1: {
                    left += padding + legendLayout.getWidth();
                    width -= padding + legendLayout.getWidth();
                    break;
                }
                case 2: {
                    width -= padding + legendLayout.getWidth();
                    break;
                }
                case 0: {
                    height -= padding + legendLayout.getHeight();
                    break;
                }
                case 3: {
                    top += padding + legendLayout.getHeight();
                    height -= padding + legendLayout.getHeight();
                    break;
                }
                case 4: {
                    width -= padding + legendLayout.getWidth();
                    // Code 4 narrows the area and moves the top by the legend height when that
                    // height is under a third of the remaining height, and otherwise by one
                    // padding. With height 288, a legend 80 high moves the top by 80, since 80 is
                    // less than 96.
                    float offset = (legendLayout.getHeight() < height / 3) ? legendLayout.getHeight() : padding;
                    top += offset;
                    height -= offset;
                    break;
                }
            }
        }

        return insetBounds(new OffsetRectangleF(width, height, left, top));
    }

    /**
     * Turns a target's fraction layout into chart coordinates through one-element out arrays. The
     * position stays (NaN, NaN) unless both x and y are set, and the size stays empty unless both
     * width and height are set. For example, x 0.1 on a 500-wide chart gives 50.
     */
    final void computeLayoutRect(ILayoutable layoutTarget, PointD[] position, SizeF[] size) {
        position[0] = new PointD(Float.NaN, Float.NaN);
        SizeF.Empty.copyTo(size[0]);

        float xPercentage = layoutTarget.getX();
        float yPercentage = layoutTarget.getY();
        float widthPercentage = layoutTarget.getWidth();
        float heightPercentage = layoutTarget.getHeight();

        float chartWidth = getWidth();
        float chartHeight = getHeight();

        if ((!FloatHelper.isNaN(xPercentage)) && (!FloatHelper.isNaN(yPercentage))) {
            position[0] = new PointD(xPercentage * chartWidth, yPercentage * chartHeight);
        }

        if ((!FloatHelper.isNaN(widthPercentage)) && (!FloatHelper.isNaN(heightPercentage))) {
            size[0] = new SizeF(widthPercentage * chartWidth, heightPercentage * chartHeight);
        }

        // For the plot area with target 0, the rectangle is shifted back inside the chart; x 450
        // with width 100 on a 500-wide chart moves to 400. A NaN position fails every comparison,
        // so it is left untouched.
        if (layoutTarget == getPlotArea()
                && (getChartAxisModel().getChart().getPlotArea().getLayoutTargetType() == 0)) {
            if (position[0].getX() + size[0].getWidth() > chartWidth) {
                float offset = position[0].getX() + size[0].getWidth() - chartWidth;
                position[0].setX(position[0].getX() - offset);
            }

            if (position[0].getY() + size[0].getHeight() > chartHeight) {
                float offset = position[0].getY() + size[0].getHeight() - chartHeight;
                position[0].setY(position[0].getY() - offset);
            }

            // A position that is still negative after the shift is pinned to 0, and the size is
            // widened to the whole chart along that axis.
            if (position[0].getX() < 0) {
                position[0].setX(0);
                size[0].setWidth(chartWidth);
            }

            if (position[0].getY() < 0) {
                position[0].setY(0);
                size[0].setHeight(chartHeight);
            }

            // The adjusted rectangle is handed to the axis manager's bounds layout through the
            // same arrays.
            plotAreaLayout.getBoundsLayout().renderPoints(position, size);
        }
    }

    private OffsetRectangleF insetBounds(OffsetRectangleF rect) {
        // Removes innerMargin from each side; 488 by 288 at (0, 12) with margin 12 becomes 464 by
        // 264 at (12, 24).
        return new OffsetRectangleF((rect.getWidth() - innerMargin * 2), (rect.getHeight() - innerMargin * 2),
                (rect.getOffsetX() + innerMargin), (rect.getOffsetY() + innerMargin));
    }

    final com.aspose.slides.PlotAreaSeriesLayout getAxisLayout() {
        // The cast matches the constructor's assignment; the result is null when the chart has no
        // series.
        return ((com.aspose.slides.PlotAreaSeriesLayout) axisLayout);
    }

    /**
     * The manual layout of the plot area (fractions of the chart size, NaN when unset).
     */
    final ILayoutable getPlotArea() {
        return ((ChartPlotArea) getChartAxisModel().getChart().getPlotArea()).getLayoutTarget();
    }
}
