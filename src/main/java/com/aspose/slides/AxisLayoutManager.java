/*
 * Builds and lays out every axis-related element of a chart as children of one scene node: axes,
 * their tick-label renderers, grid lines, axis titles, display-unit labels and an optional data
 * table. The constructor creates the elements from the kinds of the chart's series and links each
 * axis to its crossing partner. onApply is the sizing pass: it gives titles and unit labels the
 * incoming bounds, sizes the axes against the remaining space and sets this node's own width and
 * height. onApplyStyle is the offset pass and reads those sizes, so it depends on onApply having
 * run first. The extent helpers (getAxisOffset, sumAxisExtents, sumLabelExtents, getTotalExtent,
 * getBaseExtent) turn the current element sizes into per-side margins, and both passes use them.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

// Sides and placements: 0 = bottom, 1 = left, 2 = right, 3 = top.
class AxisLayoutManager extends SceneNode {
    /**
     * Axis slots start null and are filled in buildAxisElements only when a series kind needs
     * them, each at most once. Most methods null-check them, so any slot may be absent. Which
     * factory fills a slot depends on the series kind, not on the slot's name.
     */
    private AxisElementBase primaryValueAxis;
    private AxisElementBase primaryCategoryAxis;
    private AxisElementBase secondaryValueAxis;
    private AxisElementBase secondaryCategoryAxis;
    /**
     * Shared by every kind-3 series. The bar axes use it as their cross axis and are centred on it
     * in layoutGroupedBars.
     */
    private AxisElementBase seriesGroup;
    private AxisElementBase primaryBarAxis;
    private AxisElementBase secondaryBarAxis;
    /**
     * Each label renderer is created in the same step as the axis in its slot. A non-null axis
     * therefore always has a non-null renderer.
     */
    private AxisTickMarkRenderer primaryBarLabelLayout;
    private AxisTickMarkRenderer secondaryBarLabelLayout;
    private AxisTickMarkRenderer primaryValueLabelLayout;
    private AxisTickMarkRenderer primaryCategoryLabelLayout;
    private AxisTickMarkRenderer secondaryValueLabelLayout;
    private AxisTickMarkRenderer secondaryCategoryLabelLayout;
    /**
     * A grid group is created only for an axis that exists when createGridLines runs, and none is
     * created when the first series has type 80.
     */
    private GridLineGroup primaryCategoryGridLines;
    private GridLineGroup secondaryCategoryGridLines;
    private GridLineGroup primaryValueGridLines;
    private GridLineGroup secondaryValueGridLines;
    private GridLineGroup primaryBarGridLines;
    private GridLineGroup secondaryBarGridLines;
    /**
     * A title exists only when its axis is present and its model axis has a title. The side
     * returned by getPosition2 decides which margin in sumAxisExtents it widens.
     */
    private TitleTextFormatter primaryValueTitleShape;
    private TitleTextFormatter primaryCategoryTitleShape;
    private TitleTextFormatter secondaryValueTitleShape;
    private TitleTextFormatter secondaryCategoryTitleShape;
    /**
     * A unit label exists only for a visible axis whose display-units label is visible. Its
     * collectTree value is compared with a side number in sumSeriesExtents.
     */
    private TextRotationLayout primaryCategoryUnitLabel;
    private TextRotationLayout secondaryCategoryUnitLabel;
    private TextRotationLayout primaryValueUnitLabel;
    private TextRotationLayout secondaryValueUnitLabel;
    /**
     * Supplies the chart model, the plot area and computeLayoutRect, which resolves manually set
     * positions.
     */
    private ChartLayout2 chartLayoutContext;
    /**
     * Non-null only when the chart has a data table and at least one primary axis exists. Its
     * height is taken from the available plot height, and its position width sets a minimum for
     * the left margin.
     */
    private AxisLayout crossingLayout;
    /**
     * Gap added after each axis title in sumAxisExtents.
     */
    private float labelPadding = 2f;
    /**
     * When two titles of the same pair share a side, sumAxisExtents adds barPadding minus
     * labelPadding. The gap between them then becomes 8 instead of 2.
     */
    private float barPadding = 8f;

    final AxisElementBase getPrimaryValueAxis() {
        return primaryValueAxis;
    }

    final AxisElementBase getPrimaryCategoryAxis() {
        return primaryCategoryAxis;
    }

    final AxisElementBase getSecondaryValueAxis() {
        return secondaryValueAxis;
    }

    final AxisElementBase getSecondaryCategoryAxis() {
        return secondaryCategoryAxis;
    }

    final AxisElementBase getSeriesGroup() {
        return seriesGroup;
    }

    final AxisElementBase getPrimaryBarAxis() {
        return primaryBarAxis;
    }

    final AxisElementBase getSecondaryBarAxis() {
        return secondaryBarAxis;
    }

    /**
     * Null when the chart has no data table or has no primary axis.
     */
    final AxisLayout getCrossingLayout() {
        return crossingLayout;
    }

    /**
     * Created only in the constructor, and only when the plot area location is set manually and
     * its layout target type is 0. Otherwise it stays null.
     */
    private ChartRenderer boundsLayout;

    final ChartRenderer getBoundsLayout() {
        return boundsLayout;
    }

    /**
     * Creation order matters. Grid lines, titles and unit labels are all built from the axis
     * fields, so buildAxisElements must run first. The order of addChild calls in these helpers is
     * also the order of the node's children.
     */
    public AxisLayoutManager(ChartLayout2 chartLayoutContext) {
        this.chartLayoutContext = chartLayoutContext;
        buildAxisElements(this.chartLayoutContext.getChartAxisModel());
        createGridLines();
        createTitleElements();
        createUnitLabels();
        // The cast assumes the plot area is a ChartPlotArea. Both conditions must hold before the
        // renderer is created.
        if (!(com.aspose.slides.internal.xmlnames.TypeCasts.cast(this.chartLayoutContext.getChartAxisModel().getChart().getPlotArea(), ChartPlotArea.class)).isLocationAutocalculated() && this.chartLayoutContext.getChartAxisModel().getChart().getPlotArea().getLayoutTargetType() == 0) {
            boundsLayout = new ChartRenderer(this, chartLayoutContext);
        }

        // The data table needs at least one primary axis to anchor to.
        if (this.chartLayoutContext.getChartAxisModel().getChart().hasDataTable() && (primaryCategoryAxis != null || primaryValueAxis != null)) {
            // Reads the first series only, so the series list must not be empty. With kind 4 the
            // table anchors to the primary category axis; otherwise it anchors to the primary
            // value axis, which can be null when only a category axis exists.
            if (ChartTypeCharacterizer.getAxisGroupKind(this.chartLayoutContext.getChartAxisModel().getAllSeries().get_Item(0).getSeries().getType()) == 4) {
                crossingLayout = new AxisLayout(this.chartLayoutContext.getChartAxisModel().getDataTableRenderer(), primaryCategoryAxis);
            } else {
                crossingLayout = new AxisLayout(this.chartLayoutContext.getChartAxisModel().getDataTableRenderer(), primaryValueAxis);
            }

            // Added after all axis, grid, title and unit-label children, so it comes last in the
            // child order.
            addChild(crossingLayout);
        }
    }

    /**
     * Treats getX and getY as width and height and grows them by 6 on each side where an axis has
     * no title and no unit label but does have a label extent. Top and left growth also moves the
     * offset outward. Example: bounds 400x300 at (10,20) with an untitled left category axis and
     * an untitled bottom value axis gives 406x306 at (4,20).
     */
    final OffsetRectangleF adjustPlotInsets(OffsetRectangleF bounds) {
        int infLeft = 0;
        int infRight = 0;
        int infTop = 0;
        int infBottom = 0;
        float width = bounds.getX();
        float height = bounds.getY();
        float offsetX = bounds.getOffsetX();
        float offsetY = bounds.getOffsetY();
        float onSideMargin = 6f;
        // Category axes count only for the left (1) and right (2) placements, and only when their
        // laid-out label width is positive.
        if (primaryCategoryAxis != null && !primaryCategoryAxis.getAxisRenderer().getAxis().hasTitle() && primaryCategoryUnitLabel == null && primaryCategoryAxis.getLayoutSize().getWidth() > 0) {
            if (primaryCategoryAxis.getPlacement() == 1) {
                infLeft = 1;
                // Example: a data table position width of 50 plus the 6 margin is 56. That exceeds
                // an axis width of 40, so the left growth is withdrawn again.
                if (crossingLayout != null && crossingLayout.getPositionWidth() + onSideMargin > primaryCategoryAxis.getWidth2()) {
                    infLeft = 0;
                }
            }

            if (primaryCategoryAxis.getPlacement() == 2) {
                infRight = 1;
            }
        }

        // Follows the same rule as the primary category axis. Either axis can set infLeft, and
        // either can withdraw it through the data-table check.
        if (secondaryCategoryAxis != null && !secondaryCategoryAxis.getAxisRenderer().getAxis().hasTitle() && secondaryCategoryUnitLabel == null && secondaryCategoryAxis.getLayoutSize().getWidth() > 0) {
            if (secondaryCategoryAxis.getPlacement() == 1) {
                infLeft = 1;
                if (crossingLayout != null && crossingLayout.getPositionWidth() + onSideMargin > secondaryCategoryAxis.getWidth2()) {
                    infLeft = 0;
                }
            }

            if (secondaryCategoryAxis.getPlacement() == 2) {
                infRight = 1;
            }
        }

        // Value axes count only for the top (3) and bottom (0) placements, and are tested on label
        // height rather than width.
        if (primaryValueAxis != null && !primaryValueAxis.getAxisRenderer().getAxis().hasTitle() && primaryValueUnitLabel == null && primaryValueAxis.getLayoutSize().getHeight() > 0) {
            if (primaryValueAxis.getPlacement() == 3) {
                infTop = 1;
            }

            if (primaryValueAxis.getPlacement() == 0) {
                infBottom = 1;
            }
        }

        if (secondaryValueAxis != null && !secondaryValueAxis.getAxisRenderer().getAxis().hasTitle() && secondaryValueUnitLabel == null && secondaryValueAxis.getLayoutSize().getHeight() > 0) {
            if (secondaryValueAxis.getPlacement() == 3) {
                infTop = 1;
            }

            if (secondaryValueAxis.getPlacement() == 0) {
                infBottom = 1;
            }
        }

        // A data table always adds the bottom margin, whatever the value axes decided.
        if (chartLayoutContext.getChartAxisModel().getChart().hasDataTable()) {
            infBottom = 1;
        }

        // Growth on the top and left is paired with an offset shift so the rectangle extends
        // outward. Growth on the bottom and right changes only the size.
        if (infTop != 0) {
            height += onSideMargin;
            offsetY -= onSideMargin;
        }

        if (infBottom != 0) {
            height += onSideMargin;
        }

        if (infLeft != 0) {
            width += onSideMargin;
            offsetX -= onSideMargin;
        }

        if (infRight != 0) {
            width += onSideMargin;
        }

        // With a data table and no left growth, the rectangle is instead narrowed by 6 from the
        // left. Example: width 400 at offsetX 10 becomes 394 at offsetX 16.
        if (infLeft == 0 && chartLayoutContext.getChartAxisModel().getChart().hasDataTable()) {
            width -= onSideMargin;
            offsetX += onSideMargin;
        }

        return new OffsetRectangleF(width, height, offsetX, offsetY);
    }

    @Override
    protected void onApply(PointF point) {
        boolean locationAutocalculated = (com.aspose.slides.internal.xmlnames.TypeCasts.cast(chartLayoutContext.getChartAxisModel().getChart().getPlotArea(), ChartPlotArea.class)).isLocationAutocalculated();
        // The incoming point must be an OffsetRectangleF. Any other PointF fails this cast.
        OffsetRectangleF bounds = (OffsetRectangleF) point;
        applyBoundsToFloating(bounds);
        applyBoundsToLinks(point);
        // The manual plot layout, with any target type other than 1, sizes the data table and the
        // bounds renderer against the given bounds. It then sizes the label renderers directly
        // instead of fitting axes into the remaining space.
        if (!locationAutocalculated && chartLayoutContext.getChartAxisModel().getChart().getPlotArea().getLayoutTargetType() != 1) {
            if (crossingLayout != null) {
                crossingLayout.applyState(point);
            }

            boundsLayout.render(point);
            layoutLabelsForAxes(point);
        } else {
            // The automatic or target-type-1 layout fits the axes into the bounds minus the title
            // extents.
            positionAxes(bounds);
        }

        // The data table is sized again after the axes, so its state reflects the axis sizes just
        // set.
        if (crossingLayout != null) {
            crossingLayout.applyState(point);
        }

        // This node's final size depends on the mode. In automatic mode it is the inset-adjusted
        // bounds, with labels arranged twice; the second call recomputes the extents from the
        // sizes the first call produced.
        if (locationAutocalculated) {
            OffsetRectangleF adjustedBounds = adjustPlotInsets((OffsetRectangleF) point);
            arrangeLabelsHorizontal(adjustedBounds);
            arrangeLabelsHorizontal(adjustedBounds);
            setWidth(adjustedBounds.getX());
            setHeight(adjustedBounds.getY());
        } else if (chartLayoutContext.getChartAxisModel().getChart().getPlotArea().getLayoutTargetType() == 1) {
            arrangeLabelsHorizontal(point);
            setWidth(point.getX() + sumAxisExtents(1) + sumAxisExtents(2));
            setHeight(point.getY() + sumAxisExtents(3) + sumAxisExtents(0));
        } else {
            // Other manual layouts take the plot size from computeLayoutRect and add the full
            // per-side extents around it.
            com.aspose.slides.internal.drawing2.PointD location = new com.aspose.slides.internal.drawing2.PointD();
            com.aspose.slides.internal.drawing2.SizeF size = new com.aspose.slides.internal.drawing2.SizeF();

            // Single-element arrays act as out parameters for computeLayoutRect, and the results
            // are copied back into location and size.
            com.aspose.slides.internal.drawing2.PointD[] locationRef = {location};
            com.aspose.slides.internal.drawing2.SizeF[] sizeRef = {size};
            chartLayoutContext.computeLayoutRect(chartLayoutContext.getPlotArea(), locationRef, sizeRef);
            locationRef[0].copyTo(location);
            sizeRef[0].copyTo(size);
            setWidth(size.getWidth() + getTotalExtent(1) + getTotalExtent(2));
            setHeight(size.getHeight() + getTotalExtent(3) + getTotalExtent(0));
        }

        // Grid lines are sized last because they read the axis sizes set above.
        layoutGroupMembers(point);
    }

    /**
     * Category grid lines take their width from the cross axis and their height from the category
     * axis. Value grid lines take their width from the value axis and their height from its cross
     * axis.
     */
    private void layoutGroupMembers(PointF point) {
        if (primaryCategoryGridLines != null) {
            primaryCategoryGridLines.applyState(new PointF(primaryCategoryAxis.getCrossAxis().getWidth2(), primaryCategoryAxis.getHeight2()));
        }

        if (primaryValueGridLines != null) {
            primaryValueGridLines.applyState(new PointF(primaryValueAxis.getWidth2(), primaryValueAxis.getCrossAxis().getHeight2()));
        }

        if (secondaryValueGridLines != null) {
            secondaryValueGridLines.applyState(new PointF(secondaryValueAxis.getWidth2(), secondaryValueAxis.getCrossAxis().getHeight2()));
        }

        if (secondaryCategoryGridLines != null) {
            secondaryCategoryGridLines.applyState(new PointF(secondaryCategoryAxis.getCrossAxis().getWidth2(), secondaryCategoryAxis.getHeight2()));
        }

        // Bar grid lines cover the whole series group, so they are sized only when the group
        // exists.
        if (seriesGroup != null) {
            PointF groupSize = new PointF(seriesGroup.getWidth2(), seriesGroup.getHeight2());
            if (primaryBarGridLines != null) {
                primaryBarGridLines.applyState(groupSize);
            }

            if (secondaryBarGridLines != null) {
                secondaryBarGridLines.applyState(groupSize);
            }
        }
    }

    @Override
    protected void applySize(PointF point) {
    }

    /**
     * Subtracts the total extent of every side, and the data table height when present, from this
     * node's size. Example: 500x400 with left 40, bottom 30 and a 50-high data table gives
     * 460x320. A series group, when present, overrides this with its own size.
     */
    final PointF computeChartBounds() {
        float width = getWidth2() - getTotalExtent(1) - getTotalExtent(2);
        float height = getHeight2() - getTotalExtent(3) - getTotalExtent(0);
        if (crossingLayout != null) {
            height -= crossingLayout.getHeight2();
        }

        if (seriesGroup != null) {
            return new PointF(seriesGroup.getWidth2(), seriesGroup.getHeight2());
        }

        return new PointF(width, height);
    }

    /**
     * Gives the axis and its label renderer the same size point, then returns xPos less the axis's
     * resulting width. Callers use the result as the remaining width. Example: xPos 400 with an
     * axis 35 wide returns 365.
     */
    private float placeHorizontalAxis(AxisElementBase axis, AxisTickMarkRenderer labelLink, float xPos, float yPos) {
        axis.applyState(new PointF(xPos, yPos));
        labelLink.applyState(new PointF(xPos, yPos));
        return xPos - axis.getWidth2();
    }

    /**
     * Same as placeHorizontalAxis, but returns yPos less the axis's resulting height, which
     * callers use as the remaining height.
     */
    private float placeVerticalAxis(AxisElementBase axis, AxisTickMarkRenderer labelLink, float xPos, float yPos) {
        axis.applyState(new PointF(xPos, yPos));
        labelLink.applyState(new PointF(xPos, yPos));
        return yPos - axis.getHeight2();
    }

    /**
     * The series group receives the full point. Each bar axis receives the group width and half
     * its height, and its label renderer receives the full group size.
     */
    private void sizeSeriesGroupAxes(PointF point) {
        if (seriesGroup != null) {
            seriesGroup.applyState(point);
        }

        if (primaryBarAxis != null && seriesGroup != null) {
            primaryBarAxis.applyState(new PointF(seriesGroup.getWidth2(), seriesGroup.getHeight2() / 2f));
            primaryBarLabelLayout.applyState(new PointF(seriesGroup.getWidth2(), seriesGroup.getHeight2()));
        }

        if (secondaryBarAxis != null && seriesGroup != null) {
            secondaryBarAxis.applyState(new PointF(seriesGroup.getWidth2(), seriesGroup.getHeight2() / 2f));
            secondaryBarLabelLayout.applyState(new PointF(seriesGroup.getWidth2(), seriesGroup.getHeight2()));
        }
    }

    /**
     * Each category label renderer gets the plot width and its axis's height; each value label
     * renderer gets its axis's width and the plot height. A non-null bar axis implies a non-null
     * seriesGroup, because kind-3 series create the group before any bar axis.
     */
    private void layoutLabelsForAxes(PointF point) {
        if (primaryCategoryAxis != null) {
            primaryCategoryLabelLayout.applyState(new PointF(point.getX(), primaryCategoryAxis.getHeight2()));
        }

        if (primaryValueLabelLayout != null) {
            primaryValueLabelLayout.applyState(new PointF(primaryValueAxis.getWidth2(), point.getY()));
        }

        if (secondaryCategoryAxis != null) {
            secondaryCategoryLabelLayout.applyState(new PointF(point.getX(), secondaryCategoryAxis.getHeight2()));
        }

        if (secondaryValueLabelLayout != null) {
            secondaryValueLabelLayout.applyState(new PointF(secondaryValueAxis.getWidth2(), point.getY()));
        }

        if (primaryBarAxis != null) {
            primaryBarLabelLayout.applyState(new PointF(seriesGroup.getWidth2(), seriesGroup.getHeight2()));
        }

        if (secondaryBarAxis != null) {
            secondaryBarLabelLayout.applyState(new PointF(seriesGroup.getWidth2(), seriesGroup.getHeight2()));
        }
    }

    /**
     * Starts from the bounds minus the title margins and sizes linear axes before the others. Each
     * placement consumes space from the running width or height. Example: bounds 500x400 with no
     * titles, and a linear category axis 40 wide, leaves 460 as the width for every later axis.
     */
    private void positionAxes(OffsetRectangleF bounds) {
        float width = bounds.getX() - sumAxisExtents(1) - sumAxisExtents(2);
        float height = bounds.getY() - sumAxisExtents(3) - sumAxisExtents(0);
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(primaryCategoryAxis, LinearValueAxis.class)) {
            width = placeHorizontalAxis(primaryCategoryAxis, primaryCategoryLabelLayout, width, height);
        }

        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(secondaryCategoryAxis, LinearValueAxis.class)) {
            width = placeHorizontalAxis(secondaryCategoryAxis, secondaryCategoryLabelLayout, width, height);
        }

        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(primaryValueAxis, LinearValueAxis.class)) {
            height = placeVerticalAxis(primaryValueAxis, primaryValueLabelLayout, width, height);
        }

        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(secondaryValueAxis, LinearValueAxis.class)) {
            height = placeVerticalAxis(secondaryValueAxis, secondaryValueLabelLayout, width, height);
        }

        // Non-linear axes are sized second, so they see the width and height left after the linear
        // axes.
        if (primaryCategoryAxis != null && !com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(primaryCategoryAxis, LinearValueAxis.class)) {
            width = placeHorizontalAxis(primaryCategoryAxis, primaryCategoryLabelLayout, width, height);
        }

        if (secondaryCategoryAxis != null && !com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(secondaryCategoryAxis, LinearValueAxis.class)) {
            width = placeHorizontalAxis(secondaryCategoryAxis, secondaryCategoryLabelLayout, width, height);
        }

        // Non-linear value axes get half the remaining height. The secondary one sees the height
        // left after the primary was placed, and its own return value is not used.
        if (primaryValueAxis != null && !com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(primaryValueAxis, LinearValueAxis.class)) {
            height = placeVerticalAxis(primaryValueAxis, primaryValueLabelLayout, width, height / 2f);
        }

        if (secondaryValueAxis != null && !com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(secondaryValueAxis, LinearValueAxis.class)) {
            placeVerticalAxis(secondaryValueAxis, secondaryValueLabelLayout, width, height / 2f);
        }

        // The series group and bar axes get the original bounds, not the reduced width and height.
        sizeSeriesGroupAxes(bounds);
    }

    /**
     * Returns the larger of the primary and secondary axis extents for one side: bottom uses the
     * category minExtent, but only when there is no data table; left uses the value minExtent;
     * right uses the value maxExtent; top uses the category maxExtent. Example: minExtents of 12
     * and 18 on side 1 give 18. Any side outside 0 to 3 gives 0.
     */
    final float getAxisOffset(int side) {
        float primaryOffset = 0f;
        float secondaryOffset = 0f;
        switch (side) {
            case 0:
                primaryOffset = primaryCategoryAxis != null && crossingLayout == null ? primaryCategoryAxis.minExtent : 0f;
                secondaryOffset = secondaryCategoryAxis != null && crossingLayout == null ? secondaryCategoryAxis.minExtent : 0f;
                break;
            case 1:
                primaryOffset = primaryValueAxis != null ? primaryValueAxis.minExtent : 0f;
                secondaryOffset = secondaryValueAxis != null ? secondaryValueAxis.minExtent : 0f;
                break;
            case 2:
                primaryOffset = primaryValueAxis != null ? primaryValueAxis.maxExtent : 0f;
                secondaryOffset = secondaryValueAxis != null ? secondaryValueAxis.maxExtent : 0f;
                break;
            case 3:
                primaryOffset = primaryCategoryAxis != null ? primaryCategoryAxis.maxExtent : 0f;
                secondaryOffset = secondaryCategoryAxis != null ? secondaryCategoryAxis.maxExtent : 0f;
                break;
            default:
                break;
        }

        return com.aspose.slides.ms.System.SystemMath.max(primaryOffset, secondaryOffset);
    }

    /**
     * Sums the title margins on one side. Category titles add their width and value titles add
     * their height, each plus labelPadding. Example: two category titles 20 wide on the left give
     * 22 + 22 + 6 = 50.
     */
    final float sumAxisExtents(int side) {
        float extent = 0f;
        if (primaryCategoryTitleShape != null && primaryCategoryTitleShape.getPosition2() == side) {
            extent += primaryCategoryTitleShape.getWidth2() + labelPadding;
        }

        if (secondaryCategoryTitleShape != null && secondaryCategoryTitleShape.getPosition2() == side) {
            extent += secondaryCategoryTitleShape.getWidth2() + labelPadding;
        }

        if (secondaryCategoryTitleShape != null && primaryCategoryTitleShape != null && primaryCategoryTitleShape.getPosition2() == side && secondaryCategoryTitleShape.getPosition2() == primaryCategoryTitleShape.getPosition2()) {
            extent += barPadding - labelPadding;
        }

        if (primaryValueTitleShape != null && primaryValueTitleShape.getPosition2() == side) {
            extent += primaryValueTitleShape.getHeight2() + labelPadding;
        }

        if (secondaryValueTitleShape != null && secondaryValueTitleShape.getPosition2() == side) {
            extent += secondaryValueTitleShape.getHeight2() + labelPadding;
        }

        if (primaryValueTitleShape != null && secondaryValueTitleShape != null && primaryValueTitleShape.getPosition2() == side && primaryValueTitleShape.getPosition2() == secondaryValueTitleShape.getPosition2()) {
            extent += barPadding - labelPadding;
        }

        return extent;
    }

    /**
     * Sums the display-unit label sizes on one side, without padding. Category unit labels add
     * their width and value unit labels add their height.
     */
    private float sumSeriesExtents(int side) {
        float extent = 0f;
        if (primaryCategoryUnitLabel != null && primaryCategoryUnitLabel.collectTree() == side) {
            extent += primaryCategoryUnitLabel.getWidth2();
        }

        if (secondaryCategoryUnitLabel != null && secondaryCategoryUnitLabel.collectTree() == side) {
            extent += secondaryCategoryUnitLabel.getWidth2();
        }

        if (primaryValueUnitLabel != null && primaryValueUnitLabel.collectTree() == side) {
            extent += primaryValueUnitLabel.getHeight2();
        }

        if (secondaryValueUnitLabel != null && secondaryValueUnitLabel.collectTree() == side) {
            extent += secondaryValueUnitLabel.getHeight2();
        }

        return extent;
    }

    /**
     * Sums the label area of the axes placed on one side. Category axes add their laid-out width
     * and value axes add their laid-out height.
     */
    final float sumLabelExtents(int side) {
        float extent = 0f;
        if (primaryCategoryAxis != null && primaryCategoryAxis.getPlacement() == side) {
            extent += primaryCategoryAxis.getLayoutSize().getWidth();
        }

        if (secondaryCategoryAxis != null && secondaryCategoryAxis.getPlacement() == side) {
            extent += secondaryCategoryAxis.getLayoutSize().getWidth();
        }

        if (primaryValueAxis != null && primaryValueAxis.getPlacement() == side) {
            extent += primaryValueAxis.getLayoutSize().getHeight();
        }

        if (secondaryValueAxis != null && secondaryValueAxis.getPlacement() == side) {
            extent += secondaryValueAxis.getLayoutSize().getHeight();
        }

        return extent;
    }

    /**
     * Takes the larger of the axis offset and the sum of titles, axis labels and unit labels. The
     * left side is also at least the data table's position width. Example: side 1 with offset 10,
     * title 22, labels 30 and no unit label gives 52; a 60-wide data table raises it to 60.
     */
    final float getTotalExtent(int side) {
        float extent = com.aspose.slides.ms.System.SystemMath.max(getAxisOffset(side), sumAxisExtents(side) + sumLabelExtents(side) + sumSeriesExtents(side));
        if (side == 1 && crossingLayout != null) {
            extent = com.aspose.slides.ms.System.SystemMath.max(extent, crossingLayout.getPositionWidth());
        }

        return extent;
    }

    /**
     * Same as getTotalExtent but ignores titles and unit labels. It is used for manually placed
     * plot areas.
     */
    final float getBaseExtent(int side) {
        float extent = com.aspose.slides.ms.System.SystemMath.max(getAxisOffset(side), sumLabelExtents(side));
        if (side == 1 && crossingLayout != null) {
            extent = com.aspose.slides.ms.System.SystemMath.max(extent, crossingLayout.getPositionWidth());
        }

        return extent;
    }

    /**
     * Computes the plot size from the point minus the side margins: total extents in automatic
     * mode, base extents otherwise, and also minus the data table height. Example: 500x400 with
     * left 50, bottom 30 and a 40-high data table leaves 450x330.
     */
    private void arrangeLabelsHorizontal(PointF point) {
        float availableWidth;
        float availableHeight;
        if ((com.aspose.slides.internal.xmlnames.TypeCasts.cast(chartLayoutContext.getChartAxisModel().getChart().getPlotArea(), ChartPlotArea.class)).isLocationAutocalculated()) {
            availableWidth = point.getX() - getTotalExtent(1) - getTotalExtent(2);
            availableHeight = point.getY() - getTotalExtent(0) - getTotalExtent(3);
        } else {
            availableWidth = point.getX() - getBaseExtent(1) - getBaseExtent(2);
            availableHeight = point.getY() - getBaseExtent(0) - getBaseExtent(3);
        }

        if (crossingLayout != null) {
            availableHeight -= crossingLayout.getHeight2();
        }

        // Non-linear axes are sized before linear ones. Category axes always get the full point
        // width rather than the reduced width.
        if (primaryCategoryAxis != null && !com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(primaryCategoryAxis, LinearValueAxis.class)) {
            placeHorizontalAxis(primaryCategoryAxis, primaryCategoryLabelLayout, point.getX(), availableHeight);
        }

        if (secondaryCategoryAxis != null && !com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(secondaryCategoryAxis, LinearValueAxis.class)) {
            placeHorizontalAxis(secondaryCategoryAxis, secondaryCategoryLabelLayout, point.getX(), availableHeight);
        }

        // Non-linear value axes get half the point height, while linear value axes below get the
        // full height.
        if (primaryValueAxis != null && !com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(primaryValueAxis, LinearValueAxis.class)) {
            placeVerticalAxis(primaryValueAxis, primaryValueLabelLayout, availableWidth, point.getY() / 2f);
        }

        if (secondaryValueAxis != null && !com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(secondaryValueAxis, LinearValueAxis.class)) {
            placeVerticalAxis(secondaryValueAxis, secondaryValueLabelLayout, availableWidth, point.getY() / 2f);
        }

        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(primaryCategoryAxis, LinearValueAxis.class)) {
            placeHorizontalAxis(primaryCategoryAxis, primaryCategoryLabelLayout, point.getX(), availableHeight);
        }

        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(secondaryCategoryAxis, LinearValueAxis.class)) {
            placeHorizontalAxis(secondaryCategoryAxis, secondaryCategoryLabelLayout, point.getX(), availableHeight);
        }

        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(primaryValueAxis, LinearValueAxis.class)) {
            placeVerticalAxis(primaryValueAxis, primaryValueLabelLayout, availableWidth, point.getY());
        }

        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(secondaryValueAxis, LinearValueAxis.class)) {
            placeVerticalAxis(secondaryValueAxis, secondaryValueLabelLayout, availableWidth, point.getY());
        }

        // A data table shown on the axis is sized again with the whole point after the axes.
        if (crossingLayout != null && crossingLayout.isOnAxis()) {
            crossingLayout.applyState(point);
        }
    }

    /**
     * Start of the offset pass. The series group is centred in the point in automatic mode and
     * placed at the origin otherwise. Bar axes end at the group's centre and their label renderers
     * are centred on it. Example: group at (0,0) sized 200x100 with a 30x10 bar axis puts the axis
     * at (70,40).
     */
    private void layoutGroupedBars(PointF point) {
        if (seriesGroup != null) {
            if ((com.aspose.slides.internal.xmlnames.TypeCasts.cast(chartLayoutContext.getChartAxisModel().getChart().getPlotArea(), ChartPlotArea.class)).isLocationAutocalculated()) {
                seriesGroup.setOffsetX(point.getX() / 2f - seriesGroup.getWidth2() / 2f);
                seriesGroup.setOffsetY(point.getY() / 2f - seriesGroup.getHeight2() / 2f);
            } else {
                seriesGroup.setOffsetX(0f);
                seriesGroup.setOffsetY(0f);
            }
        }

        if (primaryBarAxis != null && seriesGroup != null) {
            primaryBarAxis.setOffsetX(seriesGroup.getOffsetX() + seriesGroup.getWidth2() / 2f - primaryBarAxis.getWidth2());
            primaryBarAxis.setOffsetY(seriesGroup.getOffsetY() + seriesGroup.getHeight2() / 2f - primaryBarAxis.getHeight2());
            primaryBarLabelLayout.setOffsetX(seriesGroup.getOffsetX() + seriesGroup.getWidth2() / 2f - primaryBarLabelLayout.getWidth2() / 2f);
            primaryBarLabelLayout.setOffsetY(seriesGroup.getOffsetY() + seriesGroup.getHeight2() / 2f - primaryBarLabelLayout.getHeight2() / 2f);
        }

        if (secondaryBarAxis != null && seriesGroup != null) {
            secondaryBarAxis.setOffsetX(seriesGroup.getOffsetX() + seriesGroup.getWidth2() / 2f - secondaryBarAxis.getWidth2());
            secondaryBarAxis.setOffsetY(seriesGroup.getOffsetY() + seriesGroup.getHeight2() / 2f - secondaryBarAxis.getHeight2());
            secondaryBarLabelLayout.setOffsetX(seriesGroup.getOffsetX() + seriesGroup.getWidth2() / 2f - secondaryBarLabelLayout.getWidth2() / 2f);
            secondaryBarLabelLayout.setOffsetY(seriesGroup.getOffsetY() + seriesGroup.getHeight2() / 2f - secondaryBarLabelLayout.getHeight2() / 2f);
        }

        // Primary axes are placed before secondary ones. All four read this node's height and
        // width, which onApply set.
        if (primaryCategoryAxis != null) {
            layoutPrimaryCategoryAxis(point);
        }

        if (primaryValueAxis != null) {
            layoutPrimaryValueAxis(point);
        }

        if (secondaryValueAxis != null) {
            layoutSecondaryValueAxis(point);
        }

        if (secondaryCategoryAxis != null) {
            layoutSecondaryCategoryAxis(point);
        }
    }

    /**
     * Places the axis vertically by its placement, bottom (0) or top (3). When its cross point
     * equals the cross axis height, it sits directly above the bottom title band and its label
     * renderer follows it.
     */
    private void layoutSecondaryValueAxis(PointF point) {
        switch (secondaryValueAxis.getPlacement()) {
            case 0:
                if (secondaryValueAxis.getCrossAxis().getCrossPoint() == secondaryValueAxis.getCrossAxis().getHeight2()) {
                    secondaryValueAxis.setOffsetY(getHeight2() - sumAxisExtents(0) - secondaryValueAxis.getHeight2());
                    secondaryValueLabelLayout.setOffsetY(secondaryValueAxis.getOffsetY());
                    break;
                }

                // For tick-label position 2, the axis is placed at the cross point below the top
                // margin. Otherwise it sits above the bottom title band, and is lifted further by
                // the data table height when the table is not on the axis.
                if (secondaryValueAxis.getAxisRenderer().getAxis().getTickLabelPosition() == 2) {
                    secondaryValueAxis.setOffsetY(getTotalExtent(3) + secondaryValueAxis.getCrossAxis().getCrossPoint());
                } else {
                    secondaryValueAxis.setOffsetY(getHeight2() - sumAxisExtents(0) - secondaryValueAxis.getHeight2());
                    if (crossingLayout != null && !crossingLayout.isOnAxis()) {
                        secondaryValueAxis.setOffsetY(secondaryValueAxis.getOffsetY() - crossingLayout.getHeight2());
                    }
                }

                // The label renderer always follows the cross point below the top margin, even
                // when the axis itself was placed at the edge.
                secondaryValueLabelLayout.setOffsetY(getTotalExtent(3) + secondaryValueAxis.getCrossAxis().getCrossPoint());
                break;
            case 3:
                // A cross point of 0 places the axis directly below the top title band, with its
                // label renderer just beneath the axis.
                if (secondaryValueAxis.getCrossAxis().getCrossPoint() == 0f) {
                    secondaryValueAxis.setOffsetY(sumAxisExtents(3));
                    secondaryValueLabelLayout.setOffsetY(secondaryValueAxis.getOffsetY() + secondaryValueAxis.getHeight2());
                    break;
                }

                if (secondaryValueAxis.getAxisRenderer().getAxis().getTickLabelPosition() == 2) {
                    secondaryValueAxis.setOffsetY(getTotalExtent(3) + secondaryValueAxis.getCrossAxis().getCrossPoint() - secondaryValueAxis.getHeight2());
                } else {
                    secondaryValueAxis.setOffsetY(sumAxisExtents(3));
                }

                secondaryValueLabelLayout.setOffsetY(getTotalExtent(3) + secondaryValueAxis.getCrossAxis().getCrossPoint());
                break;
            default:
                break;
        }

        // Uses the larger of the left total extent and the left axis offset as the x position of
        // both the axis and its renderer.
        if (getTotalExtent(1) > getAxisOffset(1)) {
            secondaryValueAxis.setOffsetX(getTotalExtent(1));
            secondaryValueLabelLayout.setOffsetX(getTotalExtent(1));
        } else {
            secondaryValueAxis.setOffsetX(getAxisOffset(1));
            secondaryValueLabelLayout.setOffsetX(getAxisOffset(1));
        }
    }

    /**
     * An axis whose first series has type 77 is always pinned to the right, inside the right title
     * and unit-label margins, and skips the placement logic.
     */
    private void layoutSecondaryCategoryAxis(PointF point) {
        if (secondaryCategoryAxis.series.size() > 0 && secondaryCategoryAxis.series.get_Item(0).getSeries().getType() == 77) {
            secondaryCategoryAxis.setOffsetX(getWidth2() - sumAxisExtents(2) - sumSeriesExtents(2) - secondaryCategoryAxis.getWidth2());
            secondaryCategoryLabelLayout.setOffsetX(secondaryCategoryAxis.getOffsetX());
            return;
        }

        switch (secondaryCategoryAxis.getPlacement()) {
            // Left placement (1) with a zero cross point puts the axis just inside the left title
            // and unit-label margins. Its label renderer starts at the axis's right edge.
            case 1:
                if (secondaryCategoryAxis.getCrossAxis().getCrossPoint() == 0f) {
                    secondaryCategoryAxis.setOffsetX(sumAxisExtents(1) + sumSeriesExtents(1));
                    secondaryCategoryLabelLayout.setOffsetX(secondaryCategoryAxis.getOffsetX() + secondaryCategoryAxis.getWidth2());
                    break;
                }

                if (secondaryCategoryAxis.getAxisRenderer().getAxis().getTickLabelPosition() == 2) {
                    secondaryCategoryAxis.setOffsetX(getTotalExtent(1) + secondaryCategoryAxis.getCrossAxis().getCrossPoint() - secondaryCategoryAxis.getWidth2());
                } else {
                    secondaryCategoryAxis.setOffsetX(sumAxisExtents(1));
                }

                secondaryCategoryLabelLayout.setOffsetX(getTotalExtent(1) + secondaryCategoryAxis.getCrossAxis().getCrossPoint());
                break;
            case 2:
                // Right placement (2) with the cross point at the cross axis's full width pins the
                // axis inside the right margins. Its label renderer shares the axis offset.
                if (secondaryCategoryAxis.getCrossAxis().getCrossPoint() == secondaryCategoryAxis.getCrossAxis().getWidth2()) {
                    secondaryCategoryAxis.setOffsetX(getWidth2() - sumAxisExtents(2) - sumSeriesExtents(2) - secondaryCategoryAxis.getWidth2());
                    secondaryCategoryLabelLayout.setOffsetX(secondaryCategoryAxis.getOffsetX());
                    break;
                }

                if (secondaryCategoryAxis.getAxisRenderer().getAxis().getTickLabelPosition() == 2) {
                    secondaryCategoryAxis.setOffsetX(getTotalExtent(1) + secondaryCategoryAxis.getCrossAxis().getCrossPoint());
                } else {
                    secondaryCategoryAxis.setOffsetX(getWidth2() - sumAxisExtents(2) - secondaryCategoryAxis.getWidth2());
                }

                secondaryCategoryLabelLayout.setOffsetX(getTotalExtent(1) + secondaryCategoryAxis.getCrossAxis().getCrossPoint());
                break;
            default:
                break;
        }

        // The vertical position is the larger of the top total extent and the top axis offset.
        if (getTotalExtent(3) > getAxisOffset(3)) {
            secondaryCategoryAxis.setOffsetY(getTotalExtent(3));
            secondaryCategoryLabelLayout.setOffsetY(getTotalExtent(3));
        } else {
            secondaryCategoryAxis.setOffsetY(getAxisOffset(3));
            secondaryCategoryLabelLayout.setOffsetY(getAxisOffset(3));
        }
    }

    /**
     * Unlike the secondary axis, there is no shortcut for an edge cross point. Without tick-label
     * position 2, a bottom axis starts at the bottom margin, and a top axis ends exactly at the
     * top margin.
     */
    private void layoutPrimaryValueAxis(PointF point) {
        switch (primaryValueAxis.getPlacement()) {
            case 0:
                if (primaryValueAxis.getAxisRenderer().getAxis().getTickLabelPosition() == 2) {
                    primaryValueAxis.setOffsetY(getTotalExtent(3) + primaryValueAxis.getCrossAxis().getCrossPoint());
                } else {
                    primaryValueAxis.setOffsetY(getHeight2() - getTotalExtent(0));
                }

                primaryValueLabelLayout.setOffsetY(getTotalExtent(3) + primaryValueAxis.getCrossAxis().getCrossPoint());
                break;
            case 3:
                if (primaryValueAxis.getAxisRenderer().getAxis().getTickLabelPosition() == 2) {
                    primaryValueAxis.setOffsetY(getTotalExtent(3) + primaryValueAxis.getCrossAxis().getCrossPoint() - primaryValueAxis.getHeight2());
                } else {
                    primaryValueAxis.setOffsetY(getTotalExtent(3) - primaryValueAxis.getHeight2());
                }

                primaryValueLabelLayout.setOffsetY(getTotalExtent(3) + primaryValueAxis.getCrossAxis().getCrossPoint());
                break;
            default:
                break;
        }

        if (getTotalExtent(1) > getAxisOffset(1)) {
            primaryValueAxis.setOffsetX(getTotalExtent(1));
            primaryValueLabelLayout.setOffsetX(getTotalExtent(1));
        } else {
            primaryValueAxis.setOffsetX(getAxisOffset(1));
            primaryValueLabelLayout.setOffsetX(getAxisOffset(1));
        }
    }

    /**
     * Tolerates a missing cross axis by using 0 for both the cross offset and the cross width.
     */
    private void layoutPrimaryCategoryAxis(PointF point) {
        float crossOffset = primaryCategoryAxis.getCrossAxis() == null ? 0f : primaryCategoryAxis.getCrossAxis().getCrossPoint();
        float boundsWidth = primaryCategoryAxis.getCrossAxis() == null ? 0f : primaryCategoryAxis.getCrossAxis().getWidth2();
        switch (primaryCategoryAxis.getPlacement()) {
            // Left placement puts the axis's right edge at the left margin, shifted by the cross
            // offset for tick-label position 2.
            case 1:
                if (primaryCategoryAxis.getAxisRenderer().getAxis().getTickLabelPosition() == 2) {
                    primaryCategoryAxis.setOffsetX(getTotalExtent(1) + crossOffset - primaryCategoryAxis.getWidth2());
                } else {
                    primaryCategoryAxis.setOffsetX(getTotalExtent(1) - primaryCategoryAxis.getWidth2());
                }

                primaryCategoryLabelLayout.setOffsetX(getTotalExtent(1) + crossOffset);
                break;
            // Right placement without tick-label position 2 puts the axis at the plot's right
            // edge. Example: left margin 50 and cross width 300 give 350.
            case 2:
                if (primaryCategoryAxis.getAxisRenderer().getAxis().getTickLabelPosition() == 2) {
                    primaryCategoryAxis.setOffsetX(getTotalExtent(1) + crossOffset);
                } else {
                    primaryCategoryAxis.setOffsetX(getTotalExtent(1) + boundsWidth);
                }

                primaryCategoryLabelLayout.setOffsetX(getTotalExtent(1) + crossOffset);
                break;
            default:
                break;
        }

        if (getTotalExtent(3) > getAxisOffset(3)) {
            primaryCategoryAxis.setOffsetY(getTotalExtent(3));
            primaryCategoryLabelLayout.setOffsetY(getTotalExtent(3));
        } else {
            primaryCategoryAxis.setOffsetY(getAxisOffset(3));
            primaryCategoryLabelLayout.setOffsetY(getAxisOffset(3));
        }
    }

    @Override
    protected void onApplyStyle(PointF point) {
        OffsetRectangleF bounds = (OffsetRectangleF) point;
        if ((com.aspose.slides.internal.xmlnames.TypeCasts.cast(chartLayoutContext.getChartAxisModel().getChart().getPlotArea(), ChartPlotArea.class)).isLocationAutocalculated() || chartLayoutContext.getChartAxisModel().getChart().getPlotArea().getLayoutTargetType() == 1) {
            bounds = adjustPlotInsets((OffsetRectangleF) point);
        }

        layoutGroupedBars(point);
        layoutTitles(bounds);
        layoutAdjacentLabels(bounds);
        adjustSecondaryLabels(bounds);
        updateGroupBounds(point);
        // Every child is marked updated after all offsets are final.
        SceneNode[] children = getChildrenArray();
        for (SceneNode child : children) {
            child.markUpdated();
        }
    }

    /**
     * Places the data table directly below its anchor axis, using the same kind-4 anchor choice as
     * the constructor. The table is shifted right to the left margin when it is on the axis. It is
     * also lifted by the label height of a bottom-placed secondary value axis.
     */
    private void adjustSecondaryLabels(OffsetRectangleF bounds) {
        if (crossingLayout != null) {
            if (ChartTypeCharacterizer.getAxisGroupKind(chartLayoutContext.getChartAxisModel().getAllSeries().get_Item(0).getSeries().getType()) == 4) {
                crossingLayout.setOffsetY(primaryValueAxis.getOffsetY() + primaryValueAxis.getHeight2());
            } else {
                crossingLayout.setOffsetY(primaryCategoryAxis.getOffsetY() + primaryCategoryAxis.getHeight2());
            }

            if (getTotalExtent(1) > crossingLayout.getPositionWidth() && crossingLayout.isOnAxis()) {
                crossingLayout.setOffsetX(getTotalExtent(1) - crossingLayout.getPositionWidth());
            }

            if (crossingLayout.isOnAxis() && secondaryValueAxis != null && secondaryValueAxis.getPlacement() == 0) {
                crossingLayout.setOffsetY(crossingLayout.getOffsetY() - secondaryValueAxis.getLayoutSize().getHeight());
            }
        }
    }

    /**
     * All four axis grid groups start at the plot origin, taken as the larger of offset and total
     * extent on the left and top. Bar grid groups are centred in the series group, which exists
     * whenever a bar axis does.
     */
    private void updateGroupBounds(PointF point) {
        float offsetX = com.aspose.slides.ms.System.SystemMath.max(getAxisOffset(1), getTotalExtent(1));
        float offsetY = com.aspose.slides.ms.System.SystemMath.max(getAxisOffset(3), getTotalExtent(3));
        if (primaryCategoryGridLines != null) {
            primaryCategoryGridLines.setOffsetX(offsetX);
            primaryCategoryGridLines.setOffsetY(offsetY);
        }

        if (primaryValueGridLines != null) {
            primaryValueGridLines.setOffsetX(offsetX);
            primaryValueGridLines.setOffsetY(offsetY);
        }

        if (secondaryValueGridLines != null) {
            secondaryValueGridLines.setOffsetX(offsetX);
            secondaryValueGridLines.setOffsetY(offsetY);
        }

        if (secondaryCategoryGridLines != null) {
            secondaryCategoryGridLines.setOffsetX(offsetX);
            secondaryCategoryGridLines.setOffsetY(offsetY);
        }

        if (primaryBarGridLines != null) {
            primaryBarGridLines.setOffsetX(seriesGroup.getOffsetX() + seriesGroup.getWidth2() / 2f - primaryBarGridLines.getWidth2() / 2f);
            primaryBarGridLines.setOffsetY(seriesGroup.getOffsetY() + seriesGroup.getHeight2() / 2f - primaryBarGridLines.getHeight2() / 2f);
        }

        if (secondaryBarGridLines != null) {
            secondaryBarGridLines.setOffsetX(seriesGroup.getOffsetX() + seriesGroup.getWidth2() / 2f - secondaryBarGridLines.getWidth2() / 2f);
            secondaryBarGridLines.setOffsetY(seriesGroup.getOffsetY() + seriesGroup.getHeight2() / 2f - secondaryBarGridLines.getHeight2() / 2f);
        }
    }

    /**
     * Each title is sized with a plain PointF carrying only the bounds' width and height.
     */
    private void applyBoundsToFloating(PointF point) {
        float width = point.getX();
        float height = point.getY();
        if (primaryValueTitleShape != null) {
            primaryValueTitleShape.applyState(new PointF(width, height));
        }

        if (primaryCategoryTitleShape != null) {
            primaryCategoryTitleShape.applyState(new PointF(width, height));
        }

        if (secondaryCategoryTitleShape != null) {
            secondaryCategoryTitleShape.applyState(new PointF(width, height));
        }

        if (secondaryValueTitleShape != null) {
            secondaryValueTitleShape.applyState(new PointF(width, height));
        }
    }

    /**
     * Unit labels get the incoming point itself, including its offsets.
     */
    private void applyBoundsToLinks(PointF point) {
        if (primaryValueUnitLabel != null) {
            primaryValueUnitLabel.applyState(point);
        }

        if (primaryCategoryUnitLabel != null) {
            primaryCategoryUnitLabel.applyState(point);
        }

        if (secondaryCategoryUnitLabel != null) {
            secondaryCategoryUnitLabel.applyState(point);
        }

        if (secondaryValueUnitLabel != null) {
            secondaryValueUnitLabel.applyState(point);
        }
    }

    /**
     * Value titles are centred horizontally on their axis. The primary title sits inside the top
     * title band when its axis is on top, and otherwise at the start of the bottom title band. A
     * manually set position then overrides either choice.
     */
    private void layoutTitles(OffsetRectangleF bounds) {
        if (primaryValueTitleShape != null) {
            if (primaryValueAxis.getPlacement() == 3) {
                primaryValueTitleShape.setOffsetY(sumAxisExtents(3) - primaryValueTitleShape.getHeight2());
            } else {
                primaryValueTitleShape.setOffsetY(getHeight2() - sumAxisExtents(0));
            }

            primaryValueTitleShape.setOffsetX(primaryValueAxis.getOffsetX() + primaryValueAxis.getWidth2() / 2f - primaryValueTitleShape.getWidth2() / 2f);
            positionItemByTitle((ILayoutable) primaryValueAxis.getAxisRenderer().getAxis().getTitle(), primaryValueTitleShape, bounds);
        }

        // The secondary value title sits at the outer edge, at the top or flush with the bottom of
        // this node.
        if (secondaryValueTitleShape != null) {
            if (secondaryValueAxis.getPlacement() == 3) {
                secondaryValueTitleShape.setOffsetY(0f);
            } else {
                secondaryValueTitleShape.setOffsetY(getHeight2() - secondaryValueTitleShape.getHeight2());
            }

            secondaryValueTitleShape.setOffsetX(secondaryValueAxis.getOffsetX() + secondaryValueAxis.getWidth2() / 2f - secondaryValueTitleShape.getWidth2() / 2f);
            positionItemByTitle((ILayoutable) secondaryValueAxis.getAxisRenderer().getAxis().getTitle(), secondaryValueTitleShape, bounds);
        }

        // The primary category title ends at the left title band, or starts at the right total
        // extent otherwise, and is centred vertically on its axis.
        if (primaryCategoryTitleShape != null) {
            if (primaryCategoryAxis.getPlacement() == 1) {
                primaryCategoryTitleShape.setOffsetX(sumAxisExtents(1) - primaryCategoryTitleShape.getWidth2());
            } else {
                primaryCategoryTitleShape.setOffsetX(getWidth2() - getTotalExtent(2));
            }

            primaryCategoryTitleShape.setOffsetY(primaryCategoryAxis.getOffsetY() + primaryCategoryAxis.getHeight2() / 2f - primaryCategoryTitleShape.getHeight2() / 2f);
            positionItemByTitle((ILayoutable) primaryCategoryAxis.getAxisRenderer().getAxis().getTitle(), primaryCategoryTitleShape, bounds);
        }

        // The secondary category title sits at the outer left or right edge of this node.
        if (secondaryCategoryTitleShape != null) {
            if (secondaryCategoryAxis.getPlacement() == 1) {
                secondaryCategoryTitleShape.setOffsetX(0f);
            } else {
                secondaryCategoryTitleShape.setOffsetX(getWidth2() - secondaryCategoryTitleShape.getWidth2());
            }

            secondaryCategoryTitleShape.setOffsetY(secondaryCategoryAxis.getOffsetY() + secondaryCategoryAxis.getHeight2() / 2f - secondaryCategoryTitleShape.getHeight2() / 2f);
            positionItemByTitle((ILayoutable) secondaryCategoryAxis.getAxisRenderer().getAxis().getTitle(), secondaryCategoryTitleShape, bounds);
        }
    }

    // Moves the target to the manually set layout position of the element, if it has one.
    private void positionItemByTitle(ILayoutable layoutable, SceneNode target, OffsetRectangleF bounds) {
        // The location starts as NaN, so the target moves only when computeLayoutRect supplies
        // both coordinates.
        com.aspose.slides.internal.drawing2.PointD location = new com.aspose.slides.internal.drawing2.PointD(Float.NaN, Float.NaN);
        com.aspose.slides.internal.drawing2.SizeF size = new com.aspose.slides.internal.drawing2.SizeF();

        com.aspose.slides.internal.drawing2.PointD[] locationRef = {location};
        com.aspose.slides.internal.drawing2.SizeF[] sizeRef = {size};
        chartLayoutContext.computeLayoutRect(layoutable, locationRef, sizeRef);
        locationRef[0].copyTo(location);
        sizeRef[0].copyTo(size);
        if (!com.aspose.slides.ms.System.FloatHelper.isNaN(location.getX()) && !com.aspose.slides.ms.System.FloatHelper.isNaN(location.getY())) {
            // In automatic mode the position is made relative to the bounds offset. Example:
            // location (120,80) with a bounds offset of (20,10) gives (100,70).
            if ((com.aspose.slides.internal.xmlnames.TypeCasts.cast(chartLayoutContext.getChartAxisModel().getChart().getPlotArea(), ChartPlotArea.class)).isLocationAutocalculated()) {
                target.setOffsetX(location.getX() - bounds.getOffsetX());
                target.setOffsetY(location.getY() - bounds.getOffsetY());
            } else {
                // With a manual plot area, the origin is the plot area's corner moved back by the
                // left and top total extents.
                OffsetRectangleF plotBounds = chartLayoutContext.computePlotAreaBounds(bounds);
                float originX = plotBounds.getOffsetX() - getTotalExtent(1);
                float originY = plotBounds.getOffsetY() - getTotalExtent(3);
                target.setOffsetX(location.getX() - originX);
                target.setOffsetY(location.getY() - originY);
            }
        }
    }

    /**
     * Category unit labels share their axis's top edge and sit left of a left-placed axis, or
     * right of it otherwise. Value unit labels align to their axis's right edge and sit above a
     * top-placed axis, or below otherwise. Manual positions override both.
     */
    private void layoutAdjacentLabels(OffsetRectangleF bounds) {
        if (primaryCategoryUnitLabel != null) {
            primaryCategoryUnitLabel.setOffsetY(primaryCategoryAxis.getOffsetY());
            if (primaryCategoryAxis.getPlacement() == 1) {
                primaryCategoryUnitLabel.setOffsetX(primaryCategoryAxis.getOffsetX() - primaryCategoryUnitLabel.getWidth2());
            } else {
                primaryCategoryUnitLabel.setOffsetX(primaryCategoryAxis.getOffsetX() + primaryCategoryAxis.getWidth2());
            }

            positionItemByTitle(primaryCategoryAxis.getAxisRenderer().getAxis().getDisplayUnitsLabel(), primaryCategoryUnitLabel, bounds);
        }

        if (secondaryCategoryUnitLabel != null) {
            secondaryCategoryUnitLabel.setOffsetY(secondaryCategoryAxis.getOffsetY());
            if (secondaryCategoryAxis.getPlacement() == 1) {
                secondaryCategoryUnitLabel.setOffsetX(secondaryCategoryAxis.getOffsetX() - secondaryCategoryUnitLabel.getWidth2());
            } else {
                secondaryCategoryUnitLabel.setOffsetX(secondaryCategoryAxis.getOffsetX() + secondaryCategoryAxis.getWidth2());
            }

            positionItemByTitle(secondaryCategoryAxis.getAxisRenderer().getAxis().getDisplayUnitsLabel(), secondaryCategoryUnitLabel, bounds);
        }

        if (primaryValueUnitLabel != null) {
            primaryValueUnitLabel.setOffsetX(primaryValueAxis.getOffsetX() + primaryValueAxis.getWidth2() - primaryValueUnitLabel.getWidth2());
            if (primaryValueAxis.getPlacement() == 3) {
                primaryValueUnitLabel.setOffsetY(primaryValueAxis.getOffsetY() - primaryValueUnitLabel.getHeight2());
            } else {
                primaryValueUnitLabel.setOffsetY(primaryValueAxis.getOffsetY() + primaryValueAxis.getHeight2());
            }

            positionItemByTitle(primaryValueAxis.getAxisRenderer().getAxis().getDisplayUnitsLabel(), primaryValueUnitLabel, bounds);
        }

        if (secondaryValueUnitLabel != null && secondaryValueAxis != null) {
            secondaryValueUnitLabel.setOffsetX(secondaryValueAxis.getOffsetX() + secondaryValueAxis.getWidth2() - secondaryValueUnitLabel.getWidth2());
            if (secondaryValueAxis.getPlacement() == 3) {
                secondaryValueUnitLabel.setOffsetY(secondaryValueAxis.getOffsetY() - secondaryValueUnitLabel.getHeight2());
            } else {
                secondaryValueUnitLabel.setOffsetY(secondaryValueAxis.getOffsetY() + secondaryValueAxis.getHeight2());
            }

            positionItemByTitle(secondaryValueAxis.getAxisRenderer().getAxis().getDisplayUnitsLabel(), secondaryValueUnitLabel, bounds);
        }
    }

    /**
     * Picks one of four layouter classes based on the vertical flag and on whether the model axis
     * is logarithmic.
     */
    private AxisElementBase createValueAxis(AxisRenderer context, boolean vertical) {
        if (vertical) {
            if (context.getAxis().isLogarithmic()) {
                return new ValueAxisLayouter(context);
            }
            return new ChartAxisLayout(context);
        }
        if (context.getAxis().isLogarithmic()) {
            return new LinearAxisLayout(context);
        }
        return new BarChartAxisLayout(context);
    }

    /**
     * Picks one of four layouter classes based on the vertical flag and on whether the model
     * axis's category type is 1.
     */
    private AxisElementBase createCategoryAxis(AxisRenderer context, boolean vertical) {
        if (vertical) {
            if (context.getAxis().getCategoryAxisType() == 1) {
                return new LogAxisLayouter(context);
            }
            return new ClusteredBarLayouter(context);
        }
        if (context.getAxis().getCategoryAxisType() == 1) {
            return new ValueAxisLayout(context);
        }
        return new HorizontalCategoryAxis(context);
    }

    /**
     * Reads the first series, so at least one series is needed. A first series of type 80 gets no
     * grid lines at all.
     */
    private void createGridLines() {
        if (chartLayoutContext.getChartAxisModel().getAllSeries().get_Item(0).getSeries().getType() == 80) {
            return;
        }

        if (primaryCategoryAxis != null) {
            primaryCategoryGridLines = new GridLineGroup(primaryCategoryAxis);
            addChild(primaryCategoryGridLines);
        }

        if (secondaryCategoryAxis != null) {
            secondaryCategoryGridLines = new GridLineGroup(secondaryCategoryAxis);
            addChild(secondaryCategoryGridLines);
        }

        if (primaryValueAxis != null) {
            primaryValueGridLines = new GridLineGroup(primaryValueAxis);
            addChild(primaryValueGridLines);
        }

        if (secondaryValueAxis != null) {
            secondaryValueGridLines = new GridLineGroup(secondaryValueAxis);
            addChild(secondaryValueGridLines);
        }

        if (primaryBarAxis != null) {
            primaryBarGridLines = new GridLineGroup(primaryBarAxis);
            addChild(primaryBarGridLines);
        }

        if (secondaryBarAxis != null) {
            secondaryBarGridLines = new GridLineGroup(secondaryBarAxis);
            addChild(secondaryBarGridLines);
        }
    }

    /**
     * Each series fills the axis slots its kind requires, and only on first need, so later series
     * reuse existing axes. Series with data are then attached to axes. The children are added, and
     * each axis is linked to its cross partner.
     */
    private void buildAxisElements(ChartAxisModel chartModel) {
        Iterator iterator = chartModel.getAllSeries().iterator();
        try {
            while (iterator.hasNext()) {
                ChartSeriesWrapper seriesModel = (ChartSeriesWrapper) iterator.next();
                // Series of any kind outside 1 to 5, 7 and 8 create no axes, but can still be
                // attached below.
                switch (ChartTypeCharacterizer.getAxisGroupKind(seriesModel.getSeries().getType())) {
                    case 1:
                        if (primaryCategoryAxis == null) {
                            primaryCategoryAxis = createCategoryAxis(chartModel.getPrimaryAxis(), true);
                            primaryCategoryLabelLayout = new AxisTickMarkRenderer(primaryCategoryAxis);
                        }
                        break;
                    case 2:
                        // For kind 2 the value slot is built by createCategoryAxis and the
                        // category slot by createValueAxis, from the secondary axis and secondary
                        // cross axis respectively.
                        if (seriesModel.getSeries().getPlotOnSecondAxis()) {
                            if (secondaryValueAxis == null) {
                                secondaryValueAxis = createCategoryAxis(chartModel.getSecondaryAxis(), false);
                                secondaryValueLabelLayout = new AxisTickMarkRenderer(secondaryValueAxis);
                            }
                            if (secondaryCategoryAxis == null) {
                                secondaryCategoryAxis = createValueAxis(chartModel.getSecondaryCrossAxis(), true);
                                secondaryCategoryLabelLayout = new AxisTickMarkRenderer(secondaryCategoryAxis);
                            }
                            break;
                        }
                        if (primaryValueAxis == null) {
                            primaryValueAxis = createCategoryAxis(chartModel.getPrimaryAxis(), false);
                            primaryValueLabelLayout = new AxisTickMarkRenderer(primaryValueAxis);
                        }
                        if (primaryCategoryAxis == null) {
                            primaryCategoryAxis = createValueAxis(chartModel.getPrimaryCrossAxis(), true);
                            primaryCategoryLabelLayout = new AxisTickMarkRenderer(primaryCategoryAxis);
                        }
                        break;
                    case 3:
                        if (seriesGroup == null) {
                            // Kind-3 series are attached to a bar axis and to the group even when
                            // they have no points.
                            seriesGroup = new CenteredAxis(chartModel.getPrimaryAxis());
                        }
                        if (seriesModel.getSeries().getPlotOnSecondAxis()) {
                            if (secondaryBarAxis == null) {
                                secondaryBarAxis = createValueAxis(chartModel.getSecondaryCrossAxis(), true);
                                secondaryBarLabelLayout = new AxisTickMarkRenderer(secondaryBarAxis);
                            }
                            secondaryBarAxis.series.addItem(seriesModel);
                        } else {
                            if (primaryBarAxis == null) {
                                primaryBarAxis = createValueAxis(chartModel.getPrimaryCrossAxis(), true);
                                primaryBarLabelLayout = new AxisTickMarkRenderer(primaryBarAxis);
                            }
                            primaryBarAxis.series.addItem(seriesModel);
                        }
                        seriesGroup.series.addItem(seriesModel);
                        break;
                    case 4:
                        if (seriesModel.getSeries().getPlotOnSecondAxis()) {
                            if (secondaryValueAxis == null) {
                                secondaryValueAxis = createValueAxis(chartModel.getSecondaryCrossAxis(), false);
                                secondaryValueLabelLayout = new AxisTickMarkRenderer(secondaryValueAxis);
                            }
                            if (secondaryCategoryAxis == null) {
                                secondaryCategoryAxis = createCategoryAxis(chartModel.getSecondaryAxis(), true);
                                secondaryCategoryLabelLayout = new AxisTickMarkRenderer(secondaryCategoryAxis);
                            }
                            break;
                        }
                        if (primaryValueAxis == null) {
                            primaryValueAxis = createValueAxis(chartModel.getPrimaryCrossAxis(), false);
                            primaryValueLabelLayout = new AxisTickMarkRenderer(primaryValueAxis);
                        }
                        if (primaryCategoryAxis == null) {
                            primaryCategoryAxis = createCategoryAxis(chartModel.getPrimaryAxis(), true);
                            primaryCategoryLabelLayout = new AxisTickMarkRenderer(primaryCategoryAxis);
                        }
                        break;
                    case 5:
                        if (seriesModel.getSeries().getPlotOnSecondAxis()) {
                            if (secondaryValueAxis == null) {
                                secondaryValueAxis = createValueAxis(chartModel.getSecondaryAxis(), false);
                                secondaryValueLabelLayout = new AxisTickMarkRenderer(secondaryValueAxis);
                            }
                            if (secondaryCategoryAxis == null) {
                                secondaryCategoryAxis = createValueAxis(chartModel.getSecondaryCrossAxis(), true);
                                secondaryCategoryLabelLayout = new AxisTickMarkRenderer(secondaryCategoryAxis);
                            }
                            break;
                        }
                        if (primaryValueAxis == null) {
                            primaryValueAxis = createValueAxis(chartModel.getPrimaryAxis(), false);
                            primaryValueLabelLayout = new AxisTickMarkRenderer(primaryValueAxis);
                        }
                        if (primaryCategoryAxis == null) {
                            primaryCategoryAxis = createValueAxis(chartModel.getPrimaryCrossAxis(), true);
                            primaryCategoryLabelLayout = new AxisTickMarkRenderer(primaryCategoryAxis);
                        }
                        break;
                    case 7:
                        if (primaryValueAxis == null) {
                            // Kind 7 tests the first series' type, not the current one, to choose
                            // the plain category label layout.
                            if (ChartTypeCharacterizer.usesPlainCategoryAxis(chartModel.getAllSeries().get_Item(0).getSeries().getType())) {
                                primaryValueAxis = new CategoryLabelLayout(chartModel.getPrimaryAxis());
                            } else {
                                primaryValueAxis = createCategoryAxis(chartModel.getPrimaryAxis(), false);
                            }
                            primaryValueLabelLayout = new AxisTickMarkRenderer(primaryValueAxis);
                        }
                        if (primaryCategoryAxis == null) {
                            primaryCategoryAxis = createValueAxis(chartModel.getPrimaryCrossAxis(), true);
                            primaryCategoryLabelLayout = new AxisTickMarkRenderer(primaryCategoryAxis);
                        }
                        break;
                    case 8:
                        // Kind 8 fills the primary value slot and the secondary category slot, so
                        // their cross links join a primary axis to a secondary one.
                        if (primaryValueAxis == null) {
                            primaryValueAxis = new CategoryLabelLayout(chartModel.getPrimaryAxis());
                            primaryValueLabelLayout = new AxisTickMarkRenderer(primaryValueAxis);
                        }
                        if (secondaryCategoryAxis == null) {
                            secondaryCategoryAxis = createValueAxis(chartModel.getSecondaryCrossAxis(), true);
                            secondaryCategoryLabelLayout = new AxisTickMarkRenderer(secondaryCategoryAxis);
                        }
                        break;
                    default:
                        break;
                }

                // Series without points and without values are not attached to any axis.
                if (seriesModel.getPoints().size() <= 0 && (seriesModel.getSeries().getDataPoints() == null || seriesModel.getSeries().getDataPoints().size() <= 0)) {
                    continue;
                }

                // A type-77 series joins the primary value axis and the secondary category axis,
                // whatever its secondary-axis flag says.
                if (seriesModel.getSeries().getType() == 77) {
                    if (primaryValueAxis != null) {
                        primaryValueAxis.series.addItem(seriesModel);
                    }
                    if (secondaryCategoryAxis != null) {
                        secondaryCategoryAxis.series.addItem(seriesModel);
                    }
                    continue;
                }

                if (seriesModel.getSeries().getPlotOnSecondAxis()) {
                    if (secondaryValueAxis != null) {
                        secondaryValueAxis.series.addItem(seriesModel);
                    }
                    if (secondaryCategoryAxis != null) {
                        secondaryCategoryAxis.series.addItem(seriesModel);
                    }
                    continue;
                }

                if (primaryValueAxis != null) {
                    primaryValueAxis.series.addItem(seriesModel);
                }
                if (primaryCategoryAxis != null) {
                    primaryCategoryAxis.series.addItem(seriesModel);
                }
            }
        } finally {
            // Runs even when the loop throws, and disposes the iterator only if it implements
            // IDisposable.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.implementsInterface(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Cross links are set after all slots are final. An axis whose partner slot is empty gets
        // a null cross axis.
        if (primaryValueAxis != null) {
            addChild(primaryValueAxis);
            addChild(primaryValueLabelLayout);
            primaryValueAxis.setCrossAxis(primaryCategoryAxis);
        }

        if (primaryCategoryAxis != null) {
            addChild(primaryCategoryAxis);
            addChild(primaryCategoryLabelLayout);
            primaryCategoryAxis.setCrossAxis(primaryValueAxis);
        }

        if (secondaryValueAxis != null) {
            addChild(secondaryValueAxis);
            addChild(secondaryValueLabelLayout);
            secondaryValueAxis.setCrossAxis(secondaryCategoryAxis);
        }

        if (secondaryCategoryAxis != null) {
            addChild(secondaryCategoryAxis);
            addChild(secondaryCategoryLabelLayout);
            secondaryCategoryAxis.setCrossAxis(secondaryValueAxis);
            // A secondary category axis whose first series is type 77 crosses the primary value
            // axis instead of the secondary one.
            if (secondaryCategoryAxis.series.size() > 0 && secondaryCategoryAxis.series.get_Item(0).getSeries().getType() == 77) {
                secondaryCategoryAxis.setCrossAxis(primaryValueAxis);
            }
        }

        if (seriesGroup != null) {
            addChild(seriesGroup);
        }

        if (primaryBarAxis != null) {
            addChild(primaryBarAxis);
            addChild(primaryBarLabelLayout);
            primaryBarAxis.setCrossAxis(seriesGroup);
        }

        if (secondaryBarAxis != null) {
            addChild(secondaryBarAxis);
            addChild(secondaryBarLabelLayout);
            secondaryBarAxis.setCrossAxis(seriesGroup);
        }
    }

    /**
     * All unit labels are created before any is added, so the children are added in a fixed order:
     * primary value, primary category, secondary value, secondary category.
     */
    private void createUnitLabels() {
        if (primaryValueAxis != null && primaryValueAxis.isVisible() && primaryValueAxis.getAxisRenderer().getAxis().getDisplayUnitsLabel().isVisible()) {
            primaryValueUnitLabel = new TextRotationLayout(primaryValueAxis.getAxisRenderer());
        }

        if (primaryCategoryAxis != null && primaryCategoryAxis.isVisible() && primaryCategoryAxis.getAxisRenderer().getAxis().getDisplayUnitsLabel().isVisible()) {
            primaryCategoryUnitLabel = new TextRotationLayout(primaryCategoryAxis.getAxisRenderer());
        }

        if (secondaryValueAxis != null && secondaryValueAxis.isVisible() && secondaryValueAxis.getAxisRenderer().getAxis().getDisplayUnitsLabel().isVisible()) {
            secondaryValueUnitLabel = new TextRotationLayout(secondaryValueAxis.getAxisRenderer());
        }

        if (secondaryCategoryAxis != null && secondaryCategoryAxis.isVisible() && secondaryCategoryAxis.getAxisRenderer().getAxis().getDisplayUnitsLabel().isVisible()) {
            secondaryCategoryUnitLabel = new TextRotationLayout(secondaryCategoryAxis.getAxisRenderer());
        }

        if (primaryValueUnitLabel != null) {
            addChild(primaryValueUnitLabel);
        }

        if (primaryCategoryUnitLabel != null) {
            addChild(primaryCategoryUnitLabel);
        }

        if (secondaryValueUnitLabel != null) {
            addChild(secondaryValueUnitLabel);
        }

        if (secondaryCategoryUnitLabel != null) {
            addChild(secondaryCategoryUnitLabel);
        }
    }

    /**
     * Titles are created only for existing axes whose model axis reports a title. They are added
     * in the same fixed slot order as the unit labels.
     */
    private void createTitleElements() {
        if (primaryValueAxis != null && primaryValueAxis.getAxisRenderer().getAxis().hasTitle()) {
            primaryValueTitleShape = new TitleTextFormatter(primaryValueAxis.getAxisRenderer());
        }

        if (primaryCategoryAxis != null && primaryCategoryAxis.getAxisRenderer().getAxis().hasTitle()) {
            primaryCategoryTitleShape = new TitleTextFormatter(primaryCategoryAxis.getAxisRenderer());
        }

        if (secondaryValueAxis != null && secondaryValueAxis.getAxisRenderer().getAxis().hasTitle()) {
            secondaryValueTitleShape = new TitleTextFormatter(secondaryValueAxis.getAxisRenderer());
        }

        if (secondaryCategoryAxis != null && secondaryCategoryAxis.getAxisRenderer().getAxis().hasTitle()) {
            secondaryCategoryTitleShape = new TitleTextFormatter(secondaryCategoryAxis.getAxisRenderer());
        }

        if (primaryValueTitleShape != null) {
            addChild(primaryValueTitleShape);
        }

        if (primaryCategoryTitleShape != null) {
            addChild(primaryCategoryTitleShape);
        }

        if (secondaryValueTitleShape != null) {
            addChild(secondaryValueTitleShape);
        }

        if (secondaryCategoryTitleShape != null) {
            addChild(secondaryCategoryTitleShape);
        }
    }
}
