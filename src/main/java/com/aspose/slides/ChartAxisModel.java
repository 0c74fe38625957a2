/*
 * Builds the per-chart rendering model that the layout and drawing code share. The constructor
 * wraps every series and splits the wrappers into primary and secondary lists by their second-axis
 * flag. It then creates axis renderers from the axis group kind of the first series in each list.
 * Next it builds category trees from cell caches or grouping levels, and flattens them into leaf
 * lists plus per-level lists. Last, it pads the categories, applies log scaling and settles each
 * category axis type. The rest holds the 3-D renderer (initRenderer3D must run before
 * getRenderer3D) and the wall contexts, and draws the chart border, fill and rounded-corner path.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Nearly every field is filled by the constructor. When the chart has no series it returns early,
 * and the renderers, axes, category lists and plotAreaFormatter then stay null.
 */
class ChartAxisModel {
    /**
     * These three layouts are only created when the chart has the matching element or is a 3-D
     * chart; otherwise they stay null.
     */
    private LegendLayout legendRenderer;
    private ChartDataTable dataTableRenderer;
    private ChartTitleLayout titleRenderer;
    private Chart chart;

    /**
     * The last argument given to each AxisRenderer is its axis index: 0 primary, 1 secondary, 2
     * primary cross, 3 secondary cross, 4 series axis. normalizeCategoryAxis picks primary
     * categories for indexes 0 and 2 and secondary categories for the others.
     */
    private AxisRenderer primaryAxis;
    private AxisRenderer secondaryAxis;

    private AxisRenderer primaryCrossAxis;
    private AxisRenderer secondaryCrossAxis;

    private AxisRenderer seriesAxis;

    /**
     * allSeries keeps the enumeration order across all series groups. Each wrapper is also added
     * to exactly one of primarySeries or secondarySeries.
     */
    private List<ChartSeriesWrapper> allSeries = new List<ChartSeriesWrapper>();
    private List<ChartSeriesWrapper> primarySeries = new List<ChartSeriesWrapper>();
    private List<ChartSeriesWrapper> secondarySeries = new List<ChartSeriesWrapper>();


    private ChartRenderer3D renderer3D;

    private boolean enabled = true;

    final boolean isEnabled() {
        return enabled;
    }

    final void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * Style and render context are stored before any wrapper or renderer is handed this model.
     * Category building must follow axis configuration, because the padding and normalization
     * steps read the axis renderers.
     */
    ChartAxisModel(Chart chart, BaseRenderer chartStyle, SlideRenderState renderer) {
        this.chart = chart;
        setChartStyle(chartStyle);
        setRenderContext(renderer);
        // Each iterator is disposed in a finally block whenever it implements IDisposable, even
        // when iteration throws; the same pattern repeats below.
        Iterator groupIterator = getChart().getChartData().getSeriesGroups().iterator();
        try {
            while (groupIterator.hasNext()) {
                Iterator seriesIterator = ((ChartSeriesGroup) groupIterator.next()).getSeries().iterator();
                try {
                    while (seriesIterator.hasNext()) {
                        ChartSeries original = (ChartSeries) seriesIterator.next();
                        ChartSeriesWrapper wrapper = new ChartSeriesWrapper(original, this);
                        allSeries.addItem(wrapper);

                        // A series flagged to plot on the second axis goes to secondarySeries, and
                        // every other series goes to primarySeries.
                        if (!wrapper.getSeries().getPlotOnSecondAxis()) {
                            primarySeries.addItem(wrapper);
                        } else {
                            secondarySeries.addItem(wrapper);
                        }
                    }
                } finally {
                    if (TypeCasts.canCast(seriesIterator, IDisposable.class)) {
                        ((IDisposable) seriesIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeCasts.canCast(groupIterator, IDisposable.class)) {
                ((IDisposable) groupIterator).dispose();
            }
        }

        // With no series at all, no layout, axis or category state is built.
        if (primarySeries.size() == 0 && secondarySeries.size() == 0) {
            return;
        }

        // A 3-D chart gets a legend, data table and title layout even when the chart has none of
        // them.
        if (this.chart.hasLegend() || ChartTypeCharacterizer.is3DChart(this.chart.getType())) {
            legendRenderer = new LegendLayout((Legend) this.chart.getLegend(), this);
        }

        if (this.chart.hasDataTable() || ChartTypeCharacterizer.is3DChart(this.chart.getType())) {
            dataTableRenderer = new ChartDataTable((DataTable) this.chart.getChartDataTable(), this);
        }
        if (this.chart.hasTitle() || ChartTypeCharacterizer.is3DChart(this.chart.getType())) {
            titleRenderer = new ChartTitleLayout((ChartTitle) this.chart.getChartTitle(), this, true);
        }

        // Primary runs first, so the secondary call can replace the secondaryAxis and
        // secondaryCrossAxis that group kinds 0, 4 and 2/3/5/6 also set from the primary list.
        // When secondarySeries is empty, the values from the primary call remain.
        configureAxes(chart, primarySeries, false);
        configureAxes(chart, secondarySeries, true);
        seriesAxis = new AxisRenderer((Axis) chart.getAxes().getSeriesAxis(), this, 4);

        // The four wall contexts exist only for 3-D charts; for other charts they stay null.
        if (ChartTypeCharacterizer.is3DChart(getChart().getType())) {
            setSeriesWall(new ChartWallRenderContext(this, null));
            setFloorWall(new SideWallPainter(this, this.chart.getFloor()));
            setSideWall(new ChartWallBorder3DRenderContext(this, this.chart.getSideWall()));
            setBackWall(new FloorWallPainter(this, this.chart.getBackWall()));
        }

        // Empty lists are created so fillCategories has targets to append to. seriesCategories is
        // left empty here.
        setCategories(new List<CategoryTreeNode>());
        setSecondaryCategories(new List<CategoryTreeNode>());
        setSeriesCategories(new List<CategoryTreeNode>());

        //Set Plot Area formatter
        plotAreaFormatter = new ChartElementFormatter(
                (ShapeFormat) getChart().getPlotArea().getFormat(),
                this,
                getChart().getPlotArea());

        fillCategories(this.chart.getChartData().getCategories(), getCategories(), getChart());

        // Without separate secondary categories, the secondary list is the same list object as the
        // primary one. The later leaf rebuild gives each side its own list holding the same nodes.
        if (!this.chart.getChartData().getUseSecondaryCategories()) {
            setSecondaryCategories(getCategories());
        } else {
            fillCategories(this.chart.getChartData().getSecondaryCategories(), getSecondaryCategories(), getChart());
        }

        // Multi-level lists must be taken from the root lists before the next two lines replace
        // those lists with their leaf nodes.
        setMultiLevelCategories(buildMultiLevelCategories(getCategories()));
        setSecondaryMultiLevelCategories(
                buildMultiLevelCategories(getSecondaryCategories()));

        setCategories(buildLeafCategories(getCategories()));
        setSecondaryCategories(buildLeafCategories(getSecondaryCategories()));

        // Pad the categories with empty nodes so that every point of a series has a category
        if (primaryAxis != null && primaryAxis.getAxis() != null && primaryAxis.getAxis().getCategoryAxisType() != 1) {
            if (getCategories().size() > 0) {
                Iterator iterator = getPrimarySeries().iterator();
                try {
                    while (iterator.hasNext()) {
                        ChartSeriesWrapper wrapper = (ChartSeriesWrapper) iterator.next();
                        while (wrapper.getPoints().size() > getCategories().size()) {
                            getCategories().addItem(new CategoryTreeNode(null, ""));
                        }
                    }
                } finally {
                    if (TypeCasts.canCast(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
        }

        // The same padding is applied to the secondary categories, measured against the secondary
        // series.
        if (secondaryAxis != null && secondaryAxis.getAxis() != null && secondaryAxis.getAxis().getCategoryAxisType() != 1) {
            if (getSecondaryCategories().size() > 0) {
                Iterator iterator = getSecondarySeries().iterator();
                try {
                    while (iterator.hasNext()) {
                        ChartSeriesWrapper wrapper = (ChartSeriesWrapper) iterator.next();
                        while (wrapper.getPoints().size() > getSecondaryCategories().size()) {
                            getSecondaryCategories().addItem(new CategoryTreeNode(null, ""));
                        }
                    }
                } finally {
                    if (TypeCasts.canCast(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
        }

        // Log scaling is applied only when the chart does not use auto layout. The first-series
        // argument is null when the matching list is empty.
        if (!getChart().usesAutoLayout()) {
            ChartMath.applyLogScale(
                    getPrimarySeries(),
                    getFirstPrimarySeries(),
                    primaryAxis,
                    primaryCrossAxis);

            ChartMath.applyLogScale(
                    getSecondarySeries(),
                    getFirstSecondarySeries(),
                    secondaryAxis,
                    secondaryCrossAxis);
        }

        // Renderers that are null or have no Axis are skipped inside normalizeCategoryAxis, so all
        // four can be passed unconditionally.
        normalizeCategoryAxis(getPrimaryAxis());
        normalizeCategoryAxis(secondaryAxis);
        normalizeCategoryAxis(getPrimaryCrossAxis());
        normalizeCategoryAxis(getSecondaryCrossAxis());
    }

    /**
     * The plot area formatter is set in the constructor after the early return, so it is null for
     * a chart without series.
     */
    ChartElementFormatter plotAreaFormatter;

    public final void setCategories(List<CategoryTreeNode> value) {
        categories = value;
    }

    /**
     * Only the first series in the list decides the axis group kind, and an empty list leaves
     * every axis field untouched. Kinds 1 and 7 set only primary renderers, and only on the
     * primary call. Kind 8 sets primaryAxis and secondaryCrossAxis on either call. Any kind not
     * listed throws.
     */
    private void configureAxes(Chart chart, List<ChartSeriesWrapper> list, boolean isSecondary) {
        if (list.size() == 0)
            return;

        ChartSeriesWrapper wrapper = list.get_Item(0);
        switch (ChartTypeCharacterizer.getAxisGroupKind(wrapper.getSeries().getType())) {

            // Kind 0 creates all four renderers without an Axis, so padding and normalization skip
            // them.
            case 0:
                if (!isSecondary) {
                    primaryAxis = new AxisRenderer(null, this, 0);
                    primaryCrossAxis = new AxisRenderer(null, this, 2);
                }
                secondaryAxis = new AxisRenderer(null, this, 1);
                secondaryCrossAxis = new AxisRenderer(null, this, 3);

                break;

            // The vertical axis becomes index 0 here, with the horizontal axis as its cross axis.
            // The secondary call sets nothing.
            case 1:
                if (!isSecondary) {
                    primaryAxis = new AxisRenderer(
                            (Axis) chart.getAxes().getVerticalAxis(),
                            this,
                            0);

                    primaryCrossAxis = new AxisRenderer((Axis) chart.getAxes().getHorizontalAxis(), this, 2);
                }
                break;

            // Same orientation as kind 1, and the secondary pair is also taken from the secondary
            // vertical and horizontal axes.
            case 4:
                if (!isSecondary) {
                    primaryAxis = new AxisRenderer((Axis) chart.getAxes().getVerticalAxis(), this, 0);
                    primaryCrossAxis = new AxisRenderer((Axis) chart.getAxes().getHorizontalAxis(), this, 2);
                }

                secondaryAxis = new AxisRenderer((Axis) chart.getAxes().getSecondaryVerticalAxis(), this, 1);
                secondaryCrossAxis = new AxisRenderer((Axis) chart.getAxes().getSecondaryHorizontalAxis(), this, 3);

                break;

            // For these kinds the orientation is reversed from kind 4: the horizontal axes take
            // indexes 0 and 1, and the vertical axes take the cross indexes.
            case 2:
            case 6:
            case 5:
            case 3:
                if (!isSecondary) {
                    primaryAxis = new AxisRenderer((Axis) chart.getAxes().getHorizontalAxis(), this, 0);
                    primaryCrossAxis = new AxisRenderer(
                            (Axis) chart.getAxes().getVerticalAxis(),
                            this,
                            2);
                }

                secondaryAxis = new AxisRenderer(
                        (Axis) chart.getAxes().getSecondaryHorizontalAxis(),
                        this,
                        1);

                secondaryCrossAxis = new AxisRenderer((Axis) chart.getAxes().getSecondaryVerticalAxis(), this, 3);
                break;

            case 7:
                if (!isSecondary) {
                    primaryAxis = new AxisRenderer((Axis) chart.getAxes().getHorizontalAxis(), this, 0);
                    primaryCrossAxis = new AxisRenderer((Axis) chart.getAxes().getVerticalAxis(), this, 2);
                }

                break;
            // Unlike the other kinds, this branch ignores isSecondary, so a secondary list of this
            // kind also replaces primaryAxis.
            case 8:
                primaryAxis = new AxisRenderer((Axis) chart.getAxes().getHorizontalAxis(), this, 0);
                secondaryCrossAxis = new AxisRenderer((Axis) chart.getAxes().getSecondaryVerticalAxis(), this, 3);

                break;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }

    /**
     * For an axis whose category type is 1, the first decisive category of that side sets the
     * type. A Double keeps type 1, and a non-empty String switches the axis to type 0; nulls and
     * empty strings are passed over. For example, values "", null, "Q1" give type 0, while 3.0,
     * "x" leave type 1. An empty or all-blank list changes nothing.
     */
    private void normalizeCategoryAxis(AxisRenderer ar) {
        if (ar == null || ar.getAxis() == null)
            return;

        if (ar.getAxis() != null && ar.getAxis().getCategoryAxisType() == 1) {
            List<CategoryTreeNode> cns = (ar.getAxisIndex() == 0 || ar.getAxisIndex() == 2)
                    ? getCategories()
                    : getSecondaryCategories();

            // The first numeric or non-empty text category decides the axis type
            for (int i = 0; i < cns.size(); i++) {
                if (TypeCasts.isInstance2(cns.get_Item(i).getValue(), Double.class)) {
                    break;
                } else if (TypeCasts.isInstance2(cns.get_Item(i).getValue(), String.class)
                        && !StringHelper.isNullOrEmpty((String) cns.get_Item(i).getValue())) {
                    ar.getAxis().setCategoryAxisType(0);
                    break;
                }
            }
        }
    }


    /**
     * After construction this holds the leaf categories, padded as described above.
     */
    private List<CategoryTreeNode> categories;

    public final List<CategoryTreeNode> getCategories()
    {
        return categories;
    }

    private List<CategoryTreeNode> secondaryCategories;

    public final void setSecondaryCategories(List<CategoryTreeNode> value) {
        secondaryCategories = value;
    }

    public final List<CategoryTreeNode> getSecondaryCategories()
    {
        return secondaryCategories;
    }

    private List<CategoryTreeNode> seriesCategories;

    public final void setSeriesCategories(List<CategoryTreeNode> value) {
        seriesCategories = value;
    }

    final List<CategoryTreeNode>[] getMultiLevelCategories() {
        return multiLevelCategories;
    }

    final void setMultiLevelCategories(List<CategoryTreeNode>[] value) {
        multiLevelCategories = value;
    }

    /**
     * Index 0 holds the top level and later indexes hold deeper non-leaf levels. The value is null
     * when the tree has only one level.
     */
    private List<CategoryTreeNode>[] multiLevelCategories;

    final List<CategoryTreeNode>[] getSecondaryMultiLevelCategories() {
        return secondaryMultiLevelCategories;
    }

    final void setSecondaryMultiLevelCategories(List<CategoryTreeNode>[] value) {
        secondaryMultiLevelCategories = value;
    }

    private List<CategoryTreeNode>[] secondaryMultiLevelCategories;

    /**
     * A null collection leaves the target list unchanged. Cell-backed collections use the data
     * cache path unless the workbook binding's source type is 2; all others are built from
     * grouping levels.
     */
    static void fillCategories(IChartCategoryCollection categoryCollection, List<CategoryTreeNode> categories, Chart chart) {
        if (categoryCollection == null)
            return;

        if (categoryCollection.getUseCells() && ((ChartData) chart.getChartData()).getWorkbookBinding().getSourceType() != 2) {
            fillCategoriesFromCells((ChartCategoryCollection) categoryCollection, categories);
        } else {
            fillCategoriesFromGroups(categoryCollection, categories, chart);
        }
    } //fillCategories

    /**
     * With no cached levels, each category becomes one flat node, and a null stored value gives a
     * hidden node with empty data. With levels, consecutive categories are grouped by their value
     * at the top level (floor). Each node receives the next lower level plus start and end
     * indexes, where the end is the first index of the next group.
     */
    private static void fillCategoriesFromCells(ChartCategoryCollection cats, List<CategoryTreeNode> targetCategories) {
        if (cats.size() == 0)
            return;

        int levelsNum = ((ChartCategory) cats.get_Item(0)).getDataCache().getLevelCount();
        if (levelsNum == 0) {
            for (int i = 0; i < cats.size(); i++) {
                if (((ChartCategory) cats.get_Item(i)).getStoredValue() == null) {
                    CategoryTreeNode node = new CategoryTreeNode(null, "");
                    targetCategories.addItem(node);
                    node.setHidden(true);
                } else {
                    targetCategories.addItem(new CategoryTreeNode(null, ((ChartCategory) cats.get_Item(i)).getStoredValue()));
                }
            }
        } else {

            int floor = levelsNum - 1;
            int last = 0;

            Object currentValue = ((ChartCategory) cats.get_Item(0)).getDataCache().getLevelValue(floor);
            int current = 0;

            // Null or empty values extend the current group. Trace with five categories whose top
            // values are A, A, B, null, C: the loop adds nodes for 0..2 and 2..4, and the line
            // after it adds 4..5.
            while (current < cats.size()) {
                Object newValue = ((ChartCategory) cats.get_Item(current)).getDataCache().getLevelValue(floor);
                if (newValue != null &&
                        ((currentValue == null || !StringHelper.equalsOrdinal(currentValue.toString(), newValue.toString())) &&
                                !"".equals(newValue.toString()))) {
                    targetCategories.addItem(new CategoryTreeNode(cats, null, floor - 1, last, current));
                    currentValue = newValue;
                    last = current;
                }
                current++;
            }
            targetCategories.addItem(new CategoryTreeNode(cats, null, floor - 1, last, cats.size()));
        }
    }

    /**
     * Categories are walked in order, and for each one the grouping levels are walked from the
     * highest index down to 0. These map to depth rGLI 0 (top) through count-1 (leaf). parents
     * holds the latest node at each depth, so deeper nodes attach under it. With two levels,
     * "North"/"A" then null/"B" gives one root, North, with children A and B.
     */
    private static void fillCategoriesFromGroups(IChartCategoryCollection catCollection, List<CategoryTreeNode> targetCategories, Chart chart) {
        CategoryTreeNode[] parents = new CategoryTreeNode[catCollection.getGroupingLevelCount()];

        for (int catIndex = 0; catIndex < catCollection.size(); catIndex++) {
            for (int glIndex = catCollection.getGroupingLevelCount() - 1; glIndex >= 0; glIndex--) {
                int rGLI = catCollection.getGroupingLevelCount() - 1 - glIndex;
                String label = null;
                Object nodeData = null;

                // A category without grouping levels uses its own value at every level, and its
                // formatted cell text as the label when it is cell-backed.
                if (catCollection.get_Item(catIndex).getGroupingLevels() == null) {
                    ChartCategory ch = (ChartCategory) catCollection.get_Item(catIndex);
                    nodeData = ch.getValue();
                    if (ch.getUseCell()) {
                        label = ((ChartDataCell) ch.getAsCell()).getFormattedValue(true);
                    }
                } else {
                    ChartDataCell catData = (ChartDataCell) ((ChartCategory) catCollection.get_Item(catIndex)).getGroupingLevels().get_Item(glIndex);
                    // A missing cell at one level skips only that level for this category.
                    if (catData == null) {
                        continue;
                    }

                    nodeData = catData.getValue();
                    label = catData.getFormattedValue(true);
                }

                // For these chart types a repeated non-leaf value is merged into the previous node
                if (chart.getChartData().getSeries().get_Item(0).getType() == 74
                        || chart.getChartData().getSeries().get_Item(0).getType() == 75) {
                    if (parents[rGLI] != null && parents[rGLI].getValue() == nodeData && rGLI != catCollection.getGroupingLevelCount() - 1) {
                        continue;
                    }
                }
                // A null value above the leaf level, once a node exists at that depth, keeps the
                // category under the previous group.
                if (parents[rGLI] != null && nodeData == null && rGLI != catCollection.getGroupingLevelCount() - 1) {
                    continue;
                }

                CategoryTreeNode parent;
                // Top-level nodes never carry null data: null is replaced by an empty string, but
                // the node is still marked hidden below because nodeData is null.
                if (rGLI == 0) {
                    Object nodeDataHL = nodeData;
                    if (nodeDataHL == null) {
                        nodeDataHL = "";
                    }
                    parent = new CategoryTreeNode(null, nodeDataHL);
                    targetCategories.addItem(parent);
                } else {
                    // This is reached when no node exists yet at the level above, for example when
                    // the first category has no cell at a higher grouping level.
                    if (parents[rGLI - 1] == null)
                        throw new InvalidOperationException(StringHelper.concat4("Possibly the grouping level value has been used in place of category value: ",
                                nodeData != null ? nodeData.toString() : null,
                                "."));

                    parent = new CategoryTreeNode(parents[rGLI - 1], nodeData);
                    parents[rGLI - 1].getChildren().addItem(parent);
                }

                parent.setLabel(label);
                if (nodeData == null) {
                    parent.setHidden(true);
                }

                // Clearing this depth and every deeper one means later deeper nodes attach to the
                // new node instead of a stale one.
                for (int i = rGLI; i < catCollection.getGroupingLevelCount(); i++) {
                    parents[i] = null;
                }

                parents[rGLI] = parent;
            }
        }
    }

    /**
     * Must run before getRenderer3D. The result is clustered unless the style is a Chart3DStyle.
     * Scale is 1 only when both chart sides exceed the threshold, and 2 otherwise; the threshold
     * is 500, or 300 without right-angle axes. For example, a 600 by 400 chart gets 2 with
     * right-angle axes and 1 without.
     */
    final void initRenderer3D() {
        boolean clustered = !TypeCasts.isInstance2(getChartStyle(), Chart3DStyle.class);
        float scale = !(getChart().getWidth() <= 500) &&
                !(getChart().getHeight() <= 500)
                ? 1.0f
                : 2;

        if (!getChart().getRotation3D().getRightAngleAxes()) {
            scale =
                    !(getChart().getWidth() <= 300) && !(getChart().getHeight() <= 300)
                            ? 1.0f
                            : 2;
        }

        renderer3D = new ChartRenderer3D(this, scale, clustered);
    }

    /**
     * Finishes an active renderer before disposing it, then clears the field, so it can be called
     * when no renderer exists. Afterwards getRenderer3D throws until initRenderer3D runs again.
     */
    public final void disposeRenderer3D() {
        if (renderer3D != null && renderer3D.isActive()) {
            renderer3D.finish();
        }

        if (renderer3D != null) {
            renderer3D.dispose();
        }
        renderer3D = null;
    }


    final ChartRenderer3D getRenderer3D() {
        if (renderer3D == null)
            throw new InvalidOperationException("3D Renderer for Charts is not initialized");
        return renderer3D;
    }

    final LegendLayout getLegendRenderer() {
        return legendRenderer;
    }

    final ChartDataTable getDataTableRenderer() {
        return dataTableRenderer;
    }

    final ChartTitleLayout getTitleRenderer() {
        return titleRenderer;
    }

    final Chart getChart() {
        return chart;
    }

    final List<ChartSeriesWrapper> getAllSeries() {
        return allSeries;
    }

    final List<ChartSeriesWrapper> getPrimarySeries() {
        return primarySeries;
    }

    final List<ChartSeriesWrapper> getSecondarySeries() {
        return secondarySeries;
    }

    /**
     * Returns null when the list is empty. The log-scale step in the constructor passes this value
     * through as is.
     */
    final ChartSeriesWrapper getFirstPrimarySeries() {
        return primarySeries.size() > 0 ? primarySeries.get_Item(0) : null;
    }

    final ChartSeriesWrapper getFirstSecondarySeries() {
        return secondarySeries.size() > 0 ? secondarySeries.get_Item(0) : null;
    }

    final AxisRenderer getPrimaryAxis() {
        return primaryAxis;
    }

    final AxisRenderer getSecondaryAxis() {
        return secondaryAxis;
    }

    final AxisRenderer getPrimaryCrossAxis() {
        return primaryCrossAxis;
    }

    final AxisRenderer getSecondaryCrossAxis() {
        return secondaryCrossAxis;
    }


    /**
     * Returns the index-4 renderer, which is null only when the chart has no series.
     */
    final AxisRenderer getSeriesAxis2() {
        return seriesAxis;
    }

    final boolean isLayoutDirty() {
        return layoutDirty;
    }

    final void setLayoutDirty(boolean value) {
        layoutDirty = value;
    }

    private boolean layoutDirty;

    public final int getDefaultScaleX() {
        return 100;
    }

    public final int getDefaultScaleY() {
        return 100;
    }

    /** Depth of the 3-D plot as a percent of its width (the chart's depth percents, low 16 bits). */
    final int getDepthRatio() {
        return chart.getRotation3D().getDepthPercents() & 0xffff;
    }

    final float getDepthScale() {
        return depthScale;
    }

    final void setDepthScale(float value) {
        depthScale = value;
    }

    private float depthScale;

    public final float getChartWidth() {
        return getChart().getWidth();
    }

    public final float getChartHeight() {
        return getChart().getHeight();
    }

    public final float getChartX() {
        return chart.getX();
    }

    public final float getChartY() {
        return chart.getY();
    }

    private BaseRenderer chartStyle;

    public final BaseRenderer getChartStyle() {
        return chartStyle;
    }

    public final void setChartStyle(BaseRenderer value) {
        chartStyle = value;
    }

    private SlideRenderState renderContext;

    public final SlideRenderState getRenderContext() {
        return renderContext;
    }

    public final void setRenderContext(SlideRenderState value) {
        renderContext = value;
    }

    /**
     * Returns the largest point count among the wrappers, or 0 for an empty list. For example,
     * series with 3, 5 and 4 points give 5.
     */
    static int getMaxCategoryCount(List<ChartSeriesWrapper> seriesList) {
        int max = 0;

        Iterator iterator = seriesList.iterator();
        try {
            while (iterator.hasNext()) {
                ChartSeriesWrapper wrapper = (ChartSeriesWrapper) iterator.next();
                if (wrapper.getPoints().size() > max)
                    max = wrapper.getPoints().size();
            }
        } finally {
            if (TypeCasts.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return max;
    }


    /**
     * The single-element array lets the caller's rectangle be moved in place, and its size is
     * never changed. Left and top are clamped first, then right and bottom by shifting. For a
     * chart at x 0, width 100, a rectangle at x -10, width 120 first moves to 0, then to -20, so
     * the right-edge rule decides.
     */
    final void clampToChartBounds(FloatRectangle[] rc) {
        if (rc[0].getX() < (getChartX()))
            rc[0].setX(getChartX());
        if (rc[0].getY() < (getChartY()))
            rc[0].setY(getChartY());

        if (rc[0].getRight() > (getChartX() + getChartWidth()))
            rc[0].setX((getChartX() + getChartWidth()) - rc[0].getWidth());
        if (rc[0].getBottom() > (getChartY() + getChartHeight()))
            rc[0].setY((getChartY() + getChartHeight()) - rc[0].getHeight());
    }


    /**
     * Returns depth - 1 lists, where list i holds every node at depth i in left-to-right order.
     * For example, a three-level tree gives the roots and the middle level. Depth 0 or 1 returns
     * null.
     */
    final List<CategoryTreeNode>[] buildMultiLevelCategories(List<CategoryTreeNode> categories) {
        List<CategoryTreeNode>[] multiLevelCategories = null;

        int depth = getCategoryDepth(categories);
        if (depth > 1) {
            multiLevelCategories = new List[depth - 1];
            for (int i = 0; i < depth - 1; i++) {
                multiLevelCategories[i] = new List<CategoryTreeNode>();
                collectCategoryLevel(categories, i, 0, multiLevelCategories[i]);
            }

        }

        return multiLevelCategories;
    }

    /**
     * Returns a new list holding every node at the deepest level. For a one-level tree that is the
     * roots themselves. An empty input gives target depth -1, which no node matches, so the result
     * is an empty list.
     */
    static List<CategoryTreeNode> buildLeafCategories(List<CategoryTreeNode> categories) {
        List<CategoryTreeNode> leafCategories = null;

        leafCategories = new List<CategoryTreeNode>();
        collectCategoryLevel(categories, getCategoryDepth(categories) - 1, 0, leafCategories);

        return leafCategories;
    }

    /**
     * Depth is measured only along the first child of each node. A tree whose first branch is
     * shallower than the others reports the shallower depth.
     */
    private static int getCategoryDepth(List<CategoryTreeNode> categories) {
        if (categories.size() == 0)
            return 0;

        CategoryTreeNode node = categories.get_Item(0);
        int depth = 1;
        while (node.getChildren().size() > 0) {
            depth++;
            node = node.getChildren().get_Item(0);
        }

        return depth;
    }

    /**
     * Depth-first, so the target keeps tree order. A branch that ends above targetDepth
     * contributes nothing.
     */
    private static void collectCategoryLevel(List<CategoryTreeNode> rootCategories, int targetDepth, int depth, List<CategoryTreeNode> target) {
        int index;

        if (targetDepth == depth) {
            for (index = 0; index < rootCategories.size(); index++) {
                target.addItem(rootCategories.get_Item(index));
            }
        } else {
            for (index = 0; index < rootCategories.size(); index++) {
                collectCategoryLevel(rootCategories.get_Item(index).getChildren(), targetDepth, depth + 1, target);
            }
        }
    }


    /**
     * Returns 0 when rotation is disabled for the chart. Bar types are clamped to 0..44, so 60
     * gives 44 and -10 gives 0. Other types return the raw X rotation.
     */
    final int getRotationX2() {
        int rotX = 0;
        if (!ChartTypeUtils.isRotationDisabled(chart)) {
            if (ChartTypeCharacterizer.isChartTypeBar(chart.getType())) {
                if (chart.getRotation3D().getRotationX() < 0) {
                    return 0;
                }

                if (chart.getRotation3D().getRotationX() > 44) {
                    return 44;
                }

                return chart.getRotation3D().getRotationX();
            }

            rotX = chart.getRotation3D().getRotationX();


        }

        return rotX;
    }

    /**
     * Uses the low 16 bits of the Y rotation. Bar types are capped at 44, so 200 gives 44 for a
     * bar chart and 200 for other types. Returns 0 when rotation is disabled.
     */
    final int getRotationY2() {
        int rotY = 0;
        if (!ChartTypeUtils.isRotationDisabled(chart)) {
            if (ChartTypeCharacterizer.isChartTypeBar(chart.getType())) {
                if ((chart.getRotation3D().getRotationY() & 0xffff) < 0) {
                    return 0;
                }

                if ((chart.getRotation3D().getRotationY() & 0xffff) > 44) {
                    return 44;
                }

                return chart.getRotation3D().getRotationY() & 0xffff;
            }

            rotY = chart.getRotation3D().getRotationY() & 0xffff;

        }

        return rotY;
    }

    /**
     * All four walls are set only by the constructor for 3-D charts, and stay null for other
     * charts.
     */
    private ChartWallRenderContext sideWall;

    final ChartWallRenderContext getSideWall() {
        return sideWall;
    }

    final void setSideWall(ChartWallRenderContext value) {
        sideWall = value;
    }

    private ChartWallRenderContext backWall;

    final ChartWallRenderContext getBackWall() {
        return backWall;
    }

    final void setBackWall(ChartWallRenderContext value) {
        backWall = value;
    }

    private ChartWallRenderContext seriesWall;

    final ChartWallRenderContext getSeriesWall() {
        return seriesWall;
    }

    final void setSeriesWall(ChartWallRenderContext value) {
        seriesWall = value;
    }

    private ChartWallRenderContext floorWall;

    final ChartWallRenderContext getFloorWall() {
        return floorWall;
    }

    final void setFloorWall(ChartWallRenderContext value) {
        floorWall = value;
    }

    /**
     * With right-angle axes this reads the series wall bounds, so it needs the 3-D walls.
     * Otherwise it returns the whole chart rectangle.
     */
    final FloatRectangle getBounds() {
        if (getChart().getRotation3D().getRightAngleAxes()) {
            return getSeriesWall().getWallBounds();
        } else {
            return new FloatRectangle(getChart().getX(), getChart().getY(), getChart().getWidth(), getChart().getHeight());
        }
    }

    final void drawBorder() {
        drawFilledOutline();
    }

    /**
     * Passes transparent colors and no fill format. Rounded charts are drawn through the rounded
     * path, and others through the chart rectangle.
     */
    final void drawOutline() {
        FloatRectangle rc = new FloatRectangle(chart.getX(), chart.getY(), chart.getWidth(), chart.getHeight());

        if (getChart().hasRoundedCorners()) {
            LineFormatRenderer.renderLineAndFillInto(ArgbColor.Transparent.copy(), ArgbColor.Transparent.copy(), this,
                    getRoundedRectPath(),
                    (LineFormatImpl) chart.getLineFormat(),
                    null,
                    chart.getEffectFormat());
        } else {
            LineFormatRenderer.renderLineAndFill(ArgbColor.Transparent.copy(), ArgbColor.Transparent.copy(), this,
                    rc.copy(),
                    (LineFormatImpl) chart.getLineFormat(),
                    null,
                    chart.getEffectFormat());
        }
    }

    /**
     * Fills with the chart fill format and a theme-based default color. Without rounded corners,
     * the rectangle is rendered first with effects and then again without.
     */
    final void drawFilledOutline() {
        if (getChart().hasRoundedCorners()) {
            LineFormatRenderer.renderLineAndFillInto(ArgbColor.Transparent.copy(), getChartFillStyle().copy(), this,
                    getRoundedRectPath(),
                    (LineFormatImpl) chart.getLineFormat(),
                    (FillFormat) chart.getFillFormat(),
                    chart.getEffectFormat());
        } else {
            FloatRectangle rc = new FloatRectangle(chart.getX(), chart.getY(), chart.getWidth(), chart.getHeight());

            LineFormatRenderer.renderLineAndFillWithEffects(ArgbColor.Transparent.copy(), getChartFillStyle().copy(), this,
                    rc.copy(),
                    (LineFormatImpl) chart.getLineFormat(),
                    (FillFormat) chart.getFillFormat(),
                    chart.getEffectFormat());

            LineFormatRenderer.renderLineAndFill(ArgbColor.Transparent.copy(), getChartFillStyle().copy(), this,
                    rc.copy(),
                    (LineFormatImpl) chart.getLineFormat(),
                    (FillFormat) chart.getFillFormat(),
                    chart.getEffectFormat());
        }
    }

    /**
     * Works on a copy so the shared Transparent constant is never written by copyTo. One-based
     * style numbers 33..40 take theme color 1, and 41..48 take theme color 0. For example, style
     * 35 becomes 36 and gives theme color 1; any other style stays transparent.
     */
    private ArgbColor getChartFillStyle() {
        ArgbColor result = ArgbColor.Transparent.copy();
        if (chart.getStyle() + 1 >= 33 && chart.getStyle() + 1 <= 40) {
            chart.resolveThemeColor((byte) 1).copyTo(result);
        } else if (chart.getStyle() + 1 >= 41 && chart.getStyle() + 1 <= 48) {
            chart.resolveThemeColor((byte) 0).copyTo(result);
        }

        return result;
    }

    /**
     * Uses a fixed 13-unit radius, so each corner arc sits in a 26 by 26 box. The figure goes
     * clockwise from the top-left: top edge, then the arc from 270 degrees, right edge, arc from
     * 0, bottom edge, arc from 90, left edge, arc from 180, and is then closed.
     */
    final CompositeShape getRoundedRectPath() {
        float Left = chart.getX();
        float Top = chart.getY();
        float Width = chart.getWidth();
        float Height = chart.getHeight();
        float radius = 13.0f;

        CompositeShape path = new CompositeShape();

        //Create a path that consists of a rounded rectangle
        path.addLine(Left + radius, Top, Left + Width - (radius * 2), Top);
        float startAngle = 270.0f;
        float sweepAngle = 90.0f;
        path.addArc(Left + Width - (radius * 2), Top, radius * 2, radius * 2, startAngle, sweepAngle);

        path.addLine(Left + Width, Top + radius, Left + Width, Top + Height - (radius * 2));
        startAngle = 0.0f;
        path.addArc(Left + Width - (radius * 2), Top + Height - (radius * 2), radius * 2, radius * 2, startAngle, sweepAngle);

        path.addLine(Left + Width - (radius * 2), Top + Height, Left + radius, Top + Height);
        startAngle = 90.0f;
        path.addArc(Left, Top + Height - (radius * 2), radius * 2, radius * 2, startAngle, sweepAngle);

        path.addLine(Left, Top + Height - (radius * 2), Left, Top + radius);
        startAngle = 180.0f;
        path.addArc(Left, Top, radius * 2, radius * 2, startAngle, sweepAngle);

        path.closeFigure();

        return path;
    }


}
