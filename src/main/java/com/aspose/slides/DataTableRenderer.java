/*
 * Draws a chart's data table and measures the space it needs. calculateHeight measures the
 * category header and stores the header row height with setIndex on the chart layout's
 * ChartDataTable. drawDataTable later reads that height back through getIndex, so calculateHeight
 * has to run first. drawDataTable draws a header row of category labels, optional rows of
 * multi-level category groups, and one row per legend entry with its key symbol, series name and
 * point values. getDataTableSize measures the key column from the series names. The remaining
 * private helpers measure label text or draw the vertical group separators.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ObjectUtil;

/**
 * Has no instance state, so every copy, clone and equality check works without any fields to copy
 * or compare.
 */
class DataTableRenderer extends com.aspose.slides.internal.xmlnames.ValueBase {
    public DataTableRenderer() {
    }

    /**
     * Draws at (x, y) with the given width, and returns at once when the chart has no data table.
     * The area splits into finalRect, whose header band of height getIndex holds category labels,
     * and keysRect, which sits directly below that band and extends left by the default format's
     * width. keysRect holds one row per ordered legend entry, and isSwitched is passed on to the
     * entry ordering.
     */
    static void drawDataTable(int x, int y, int width, boolean isSwitched, ChartAxisModel chartLayout) {
        int leftPadding = 0;
        if (!chartLayout.getChart().hasDataTable()) {
            return;
        }
        DataTable chartTableData = (DataTable) chartLayout.getChart().getChartDataTable();
        // Label padding scales the width of "a" by the axis label offset in integer arithmetic;
        // for example, an "a" 8 wide with offset 100 gives 800 / 300 = 2.
        int leftLabelPadding = TextShapeHelper.measureTextSize("a", chartLayout.getDataTableRenderer().measureText())
                .copy().getWidth() * chartLayout.getPrimaryAxis().getLabelOffset() / 300;
        Size defatultFormat = chartLayout.getDataTableRenderer().getDefaultFormat().copy();
        // Total height is the series rows plus the header band that calculateHeight stored through
        // setIndex.
        int height = defatultFormat.getHeight() + chartLayout.getDataTableRenderer().getIndex();
        SizeF barSize = ChartLegendLayouter.computeBarSize(chartLayout).copy();
        List<LegendEntryRenderer> items
                = ChartLegendLayouter.orderEntries(true, isSwitched, chartLayout.getDataTableRenderer().getItems(),
                chartLayout);

        IntRectangle finalRect = new IntRectangle(x, y, width, height);
        IntRectangle keysRect = new IntRectangle(x - defatultFormat.getWidth(),
                y + chartLayout.getDataTableRenderer().getIndex(), width + defatultFormat.getWidth(),
                defatultFormat.getHeight());

        // Both rectangles get an outline, so the header and the key rows are each boxed, and the
        // key box also covers the series-name column on the left.
        if (chartTableData.hasBorderOutline()) {
            LineFormatRenderer.renderLineFormat(
                    chartLayout.getDataTableRenderer().getLineColor().toArgbColor(),
                    ArgbColor.black.toArgbColor(), chartLayout,
                    FloatRectangle.fromIntRectangle(finalRect).copy(),
                    (ShapeFormat) chartTableData.getFormat());
            LineFormatRenderer.renderLineFormat(
                    chartLayout.getDataTableRenderer().getLineColor().toArgbColor(),
                    ArgbColor.black.toArgbColor(), chartLayout,
                    FloatRectangle.fromIntRectangle(keysRect).copy(),
                    (ShapeFormat) chartTableData.getFormat());
        }

        // Each series row gets an equal share of the key area height; a height of 60 with 3
        // entries gives rows 20 high.
        float axisWidth = (float)defatultFormat.getHeight() / items.size();
        /*Draw horizontal lines*/
        if (chartTableData.hasBorderHorizontal()) {
            // Starts at 1 so that only the inner separators are drawn; with 3 rows, lines fall 20
            // and 40 below the top of keysRect, and the outline covers the top and bottom edges.
            for (int i = 1; i < items.size(); i++) {

                float xx1, yy1, xx2, yy2;
                xx1 = keysRect.getLeft();
                yy1 = keysRect.getY() + i * axisWidth;
                xx2 = keysRect.getRight();
                yy2 = yy1;

                PointD pt = new PointD(xx1, yy1);
                PointD pt1 = new PointD(xx2, yy2);

                LineFormatRenderer.renderLineFill(pt, pt1,
                        chartLayout.getDataTableRenderer().getLineColor().toArgbColor(),
                        (LineFormatImpl) chartTableData.getFormat().getLine(), chartLayout);
            }
        }
        /*Draw category labels*/

        int seriesCount = ChartAxisModel.getMaxCategoryCount(chartLayout.getAllSeries());
        ManagedFont legendTextFont = chartLayout.getDataTableRenderer().getTextLayout();
        // Column width for each category; a width of 300 with 4 categories gives 75. The series
        // value loop below reuses the same width.
        float seriesWidth = (float)width / seriesCount;
        boolean isLabelAxis = false;
        List<CategoryTreeNode> rootCategories = chartLayout.getCategories();
        List<CategoryTreeNode>[] seriesGroups = chartLayout.getMultiLevelCategories();
        // Root categories are formatted as data-label values instead of axis labels when the
        // primary axis has extra items or when multi-level groups exist.
        if (chartLayout.getPrimaryAxis().extraItems.size() > 0 && rootCategories.size() > 0) {
            isLabelAxis = true;
        }

        if (seriesGroups != null && seriesGroups.length > 0 && rootCategories.size() > 0) {
            isLabelAxis = true;
        }

        for (int i = 0; i < seriesCount; i++) {
            float xx1, yy1, xx2, yy2;
            // Draws the left edge of each category column, but only across the header band.
            if (chartTableData.hasBorderVertical()) {
                xx1 = x + seriesWidth * i;
                yy1 = finalRect.getY();
                xx2 = xx1;
                yy2 = yy1 + chartLayout.getDataTableRenderer().getIndex();
                LineFormatRenderer.renderLineFill(new PointD(xx1, yy1), new PointD(xx2, yy2),
                        chartLayout.getDataTableRenderer().getLineColor().toArgbColor(),
                        (LineFormatImpl) chartTableData.getFormat().getLine(), chartLayout);
            }


            String strLabel = "";
            int categoryIndex = i;
            // With reversed plot order, column i shows the category counted from the end; with 4
            // categories, column 0 shows category 3.
            if (chartLayout.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                categoryIndex = seriesCount - i - 1;
            }
            // Columns beyond the known categories keep an empty label but are still drawn.
            if (categoryIndex <= (chartLayout.getCategories().size() - 1)) {
                CategoryTreeNode node = rootCategories.get_Item(categoryIndex);
                if (!isLabelAxis) {
                    strLabel = AxisLabelLayout.formatAxisLabel(node.getValue(),
                            chartLayout.getPrimaryAxis());
                } else {
                    String strPercentage = "";
                    String strValue = "";
                    int valueOrPercent = 0;
                    strValue = categoryIndex < rootCategories.size() ? node.getLabel() : "";
                    boolean percentage = (categoryIndex < rootCategories.size()) && node.isExpanded();
                    strLabel = ChartDataLabelRenderer.formatLabelValue(node.getValue(), strValue, percentage);
                }
            }

            // The text box starts below the label padding and fills the rest of the header band,
            // one column wide.
            FloatRectangle rectTxt = new FloatRectangle(x + i * seriesWidth, (float)y + leftLabelPadding,
                    seriesWidth, (float)chartLayout.getDataTableRenderer().getIndex() - leftLabelPadding);

            TextShapeHelper.drawTextIntoRect(rectTxt.copy(), strLabel, leftPadding,
                    chartLayout.getDataTableRenderer().getTextLayout(),
                    chartLayout.getDataTableRenderer().computeTextStyle().toArgbColor(), 1, 2, chartLayout);
        }

        // Draws group levels only when multi-level categories and root categories both exist,
        // which matches the condition calculateHeight uses to reserve their height.
        if (seriesGroups != null && seriesGroups.length > 0 && chartLayout.getCategories().size() > 0) {
            AxisRenderer axis = chartLayout.getPrimaryAxis();
            float headerHeight = (float)leftLabelPadding;
            float maxHeight = (float)y;
            boolean expanded = false;
            float startYpos = keysRect.getY();
            float startXpos = 0;
            // Groups are laid out from the left edge, or from the right edge when plot order is
            // reversed, because measureSeriesGroups steps its x position in that direction.
            if (!chartLayout.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                startXpos = finalRect.getLeft();
            } else {
                startXpos = finalRect.getRight();
            }
            // expanded is false, so each level is placed above the previous one, starting from the
            // top of keysRect and moving upward.
            measureSeriesGroups(seriesGroups, startXpos, startYpos, headerHeight, expanded, seriesWidth,
                    2, maxHeight, finalRect.copy(), false, axis, chartLayout);
        }

        /*Draw series keys*/
        for (int i = 0; i < items.size(); i++) {
            LegendEntryRenderer oldEntry = items.get_Item(i);
            ChartSeriesWrapper ser = oldEntry.getTextStyle();
            float ypos = keysRect.getY() + i * axisWidth;
            float Xpos = 0;
            // When keys are shown, the symbol takes the left of the row and the series name is
            // pushed right by the bar width plus the legend padding.
            if (chartTableData.getShowLegendKey()) {
                FloatRectangle rectLayout = new FloatRectangle((float) keysRect.getLeft() + ChartLegendLayouter.padding,
                        ypos, barSize.getWidth(), axisWidth);
                ChartLegendLayouter.drawEntrySymbol(rectLayout.copy(), oldEntry, chartLayout);
                Xpos = barSize.getWidth() + ChartLegendLayouter.padding;
            }
            String strLabel = ser.getName();

            SizeF textSize = TextShapeHelper.measureTextNoWrap(strLabel,
                    chartLayout.getDataTableRenderer().measureText()).copy();

            // The series name starts at the left edge of keysRect, offset by any key symbol, and
            // is centred vertically in its row.
            PointD textPos = new PointD(x - defatultFormat.getWidth() + Xpos,
                    ypos + axisWidth / 2.0F - textSize.getHeight() / 2.0F);

            TextShapeHelper.drawTextIntoRect(new FloatRectangle(textPos.copy(), textSize.copy()), strLabel,
                    leftPadding, legendTextFont,
                    chartLayout.getDataTableRenderer().computeTextStyle().toArgbColor(), 1, 2, chartLayout);

            /*Draw values for each category*/
            for (int j = 0; j < ser.getPoints().size(); j++) {
                float xx1, yy1, xx2, yy2;

                if (chartTableData.hasBorderVertical()) {
                    // Separators are drawn only between values, so the last point adds no line;
                    // the outline closes the right side.
                    if (j < ser.getPoints().size() - 1) {
                        xx1 = x + (j + 1) * seriesWidth;
                        yy1 = ypos;
                        xx2 = xx1;
                        yy2 = yy1 + axisWidth;
                        LineFormatRenderer.renderLineFill(new PointD(xx1, yy1), new PointD(xx2, yy2),
                                chartLayout.getDataTableRenderer().getLineColor().toArgbColor(),
                                (LineFormatImpl) chartTableData.getFormat().getLine(), chartLayout);
                    }
                }

                // Values are placed by point position j, with reversed order reading points from
                // the end so that they line up with the reversed category labels.
                int pointIndex = j;
                if (chartLayout.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                    pointIndex = ser.getPoints().size() - j - 1;
                }
                DataPoint dtLabel = ser.getPoints().get_Item(pointIndex);
                // Hidden points leave their cell empty, but their column separator is still drawn
                // above.
                if (!dtLabel.isHidden()) {
                    String pointLabel = dtLabel.getFormatCode();
                    String strSeriesVal = ChartDataLabelRenderer.formatLabelValue(
                            TypeCasts.boxDouble(dtLabel.getValue()), pointLabel, false);
                    // Reuses textSize from the series name, overwriting it with the size of this
                    // value's text.
                    TextShapeHelper.measureTextNoWrap(strSeriesVal,
                            chartLayout.getDataTableRenderer().measureText()).copyTo(textSize);
                    // Centres the value in column j; with a column width of 75 and text 30 wide,
                    // the text starts 22.5 from the column's left edge.
                    PointD pos = new PointD(x + j * seriesWidth + seriesWidth / 2.0F - textSize.getWidth() / 2.0F,
                            ypos + axisWidth / 2.0F - textSize.getHeight() / 2.0F);
                    TextShapeHelper.drawTextIntoRect(new FloatRectangle(pos.copy(), textSize.copy()), strSeriesVal,
                            leftPadding, legendTextFont,
                            chartLayout.getDataTableRenderer().computeTextStyle().toArgbColor(), 1, 2, chartLayout);
                }

            }
        }
    }

    /**
     * Draws each level of multi-level category labels along with their vertical separators. Each
     * node spans its leaf count times seriesWidth and is stepped left to right, or right to left
     * when plot order is reversed. expanded chooses whether levels stack downward or upward from
     * startYpos. splitLabel is not read.
     */
    private static void measureSeriesGroups(List<CategoryTreeNode>[] seriesGroups, float startXpos, float startYpos,
                                     float headerHeight, boolean expanded,
                                     double seriesWidth, int alignment, float maxHeight, IntRectangle finalRect,
                                     boolean splitLabel, AxisRenderer axis, ChartAxisModel chartLayout) {
        int leftPadding = 0;
        float yLabp = startYpos;
        IDataTable chartData = chartLayout.getChart().getChartDataTable();
        ChartDataTable labelFormat = chartLayout.getDataTableRenderer();
        // Label boxes are limited to one column wide and half the table height.
        SizeF maxTxtSize = new SizeF((float) seriesWidth, finalRect.getHeight() / 2.0F);
        float xpos = startXpos;
        for (int g = 0; g < seriesGroups.length; g++) {
            List<CategoryTreeNode> level = seriesGroups[g];
            // One size per level, the largest label in it, so every label in a level gets the same
            // box and the level moves by the same step.
            Size size = measureSeries(level, leftPadding, labelFormat, maxTxtSize.copy()).copy();

            for (int i = 0; i < level.size(); i++) {
                CategoryTreeNode nd = level.get_Item(i);
                String str = ChartDataLabelRenderer.formatLabelValue(nd.getValue(), nd.getLabel(), nd.isExpanded());
                // A node covering 3 leaves with a column width of 75 spans 225.
                float w = (float) (AxisLabelLayout.countLeafItems(nd) * seriesWidth);
                float xPosition;
                if (!axis.getAxis().isPlotOrderReversed()) {
                    // Centres the label in the node's span; with a span of 225 and a label 60
                    // wide, it starts 82.5 past xpos. When reversed, xpos is the right edge, so
                    // the centre sits at xpos minus half the span.
                    xPosition = (float) (xpos + w / 2.0 - size.getWidth() / 2.0);
                } else {
                    xPosition = (float) (xpos - w / 2.0 - size.getWidth() / 2.0);
                }

                // When not expanded, the label sits above yLabp, so the levels grow upward.
                float yLabPositon = expanded ? yLabp : (yLabp - size.getHeight());


                FloatRectangle textRect = new FloatRectangle(xPosition, yLabPositon,
                        size.getWidth(), size.getHeight());


                TextShapeHelper.drawTextIntoRect(
                        FloatRectangle.fromIntRectangle(IntRectangle.round(textRect.copy())).copy(),
                        str, leftPadding, labelFormat.getTextLayout(),
                        labelFormat.computeTextStyle().toArgbColor(), 1, alignment, chartLayout);

                // The separator at the node's starting edge runs from maxHeight to the current
                // level line, and its children get their own shorter separators that end one level
                // step further out.
                if (chartLayout.getChart().getChartDataTable().hasBorderVertical()) {
                    float xxx1, yyy1, xxx2, yyy2;

                    yyy1 = maxHeight;
                    xxx1 = xpos;
                    xxx2 = xxx1;
                    yyy2 = yLabp;


                    LineFormatRenderer.renderLineFill(new PointD(xxx1, yyy1), new PointD(xxx2, yyy2),
                            chartLayout.getDataTableRenderer().getLineColor().toArgbColor(),
                            (LineFormatImpl) chartData.getFormat().getLine(), chartLayout);

                    float measuredYposition = expanded
                            ? yLabp + (headerHeight + size.getHeight())
                            : yLabp - (headerHeight + size.getHeight());

                    // The child lines start from maxHeight, with the line end passed as yLabpos.
                    measureCategoryLines(nd.getChildren(), xpos, maxHeight, measuredYposition, expanded, seriesWidth, axis, chartLayout);
                }

                if (!axis.getAxis().isPlotOrderReversed()) {
                    xpos += w;
                } else {
                    xpos -= w;
                }
            }

            // The loop draws only the starting edge of each node, so this closes the far edge of
            // the last node in the level.
            if (chartData.hasBorderVertical()) {
                float xxx1, yyy1, xxx2, yyy2;

                yyy1 = maxHeight;
                xxx1 = xpos;
                xxx2 = xpos;

                yyy2 = yLabp;

                /*Draw the last vertical data table line*/
                LineFormatRenderer.renderLineFill(new PointD(xxx1, yyy1), new PointD(xxx2, yyy2),
                        chartLayout.getDataTableRenderer().getLineColor().toArgbColor(),
                        (LineFormatImpl) chartData.getFormat().getLine(), chartLayout);
            }

            // Each level starts again from the same edge, so each level covers the same horizontal
            // range.
            xpos = startXpos;

            // Moves to the next level by the label padding plus this level's label height, upward
            // when not expanded.
            if (expanded) {
                yLabp += headerHeight + size.getHeight();
            } else {
                yLabp -= headerHeight + size.getHeight();
            }
        }
    }

    /**
     * Returns the largest width and the largest height over the level's formatted labels, each
     * taken separately and measured within maxTxtSize. An empty level gives 0 by 0.
     */
    static Size measureSeries(List<CategoryTreeNode> level, int leftPadding, ChartDataTable labelFormat, SizeF maxTxtSize) {

        int maxXso = 0;
        int maxyLp = 0;
        for (int i = 0; i < level.size(); i++) {
            CategoryTreeNode nd = level.get_Item(i);

            String seriesLabel = ChartDataLabelRenderer.formatLabelValue(nd.getValue(), nd.getLabel(), nd.isExpanded());

            Size size = TextShapeHelper.measureTextWithLimit(seriesLabel, leftPadding, labelFormat.measureText(),
                    maxTxtSize.copy(), 1, 1).copy();

            if (size.getWidth() > maxXso) {
                maxXso = size.getWidth();
            }

            if (size.getHeight() > maxyLp) {
                maxyLp = size.getHeight();
            }
        }
        return new Size(maxXso, maxyLp);
    }

    /**
     * For each child, advances by the child's leaf width and draws a vertical line at the child's
     * far edge from yLabp to yLabpos. The last line therefore lands on the parent's closing edge.
     */
    static private void measureCategoryLines(List<CategoryTreeNode> nodes, float xpos, float yLabp, float yLabpos, boolean splitLabel, double seriesWidth, AxisRenderer axis, ChartAxisModel chartLayout) {
        float startXpos = xpos;
        for (int i = 0; i < nodes.size(); i++) {
            CategoryTreeNode nd = nodes.get_Item(i);
            float w = (float) (AxisLabelLayout.countLeafItems(nd) * seriesWidth);

            if (!axis.getAxis().isPlotOrderReversed()) {
                startXpos += w;
            } else {
                startXpos -= w;
            }

            float xxx1, yyy1, xxx2, yyy2;
            // yLabp is the fixed end of each line; measureSeriesGroups passes maxHeight here.
            yyy1 = yLabp;
            xxx2 = startXpos;
            xxx1 = xxx2;
            yyy2 = yLabpos;

            LineFormatRenderer.renderLineFill(new PointD(xxx1, yyy1), new PointD(xxx2, yyy2),
                    chartLayout.getDataTableRenderer().getLineColor().toArgbColor(),
                    (LineFormatImpl) chartLayout.getChart().getChartDataTable().getFormat().getLine(), chartLayout);
        }
    }

    /*Measures the biggest size of the series width*/
    static Size getDataTableSize(ChartAxisModel chartLayout) {
        // The returned width is the key column's width and the height is one row per series; the
        // local names colHeight and colwidth hold these two values the other way round.
        SizeF levelSize = new SizeF();
        DataTable chartData = (DataTable) chartLayout.getChart().getChartDataTable();
        calculateMaxSeriesSize(chartLayout).copyTo(levelSize);
        int colHeight = 0;
        int colwidth = 0;
        // With legend keys, the column fits the bar plus the widest series name, plus padding and
        // one pixel.
        if (chartData.getShowLegendKey()) {
            colHeight = TypeCasts.toInt32((ChartLegendLayouter.computeBarSize(chartLayout).copy().getWidth() +
                    levelSize.getWidth()), 13) +
                    ChartLegendLayouter.padding + 1;
        } else {
            colHeight = TypeCasts.toInt32((levelSize.getWidth()), 13) + 1;
            // When every name measures zero width, padding is added so the column does not
            // collapse to a single pixel.
            if (levelSize.getWidth() == 0.0F) {
                colHeight = colHeight + ChartLegendLayouter.padding;
            }
        }

        // When no name has height, for example with no series at all, the row height comes from
        // measuring "A" in the data table font.
        if (levelSize.getHeight() == 0.0F) {
            Canvas tempCanvas = Canvas.create(new ArcPath(1, 1));
            String labelText = "A";
            colwidth = TypeCasts.toInt32(tempCanvas.measureString(labelText, chartLayout.getDataTableRenderer().measureText()).copy().getHeight() + 0.5, 14)
                    + 1 + ChartLegendLayouter.padding;
        } else {
            colwidth = TypeCasts.toInt32((levelSize.getHeight() + 0.5), 14) + 1 + ChartLegendLayouter.padding;
        }

        // The two clamps leave the column at most 16 less than the chart width; with a chart 400
        // wide, a column of 395 becomes 384.
        if (colHeight > chartLayout.getChartWidth()) {
            colHeight = TypeCasts.toInt32((chartLayout.getChartWidth()), 13);
        }

        if (colHeight > (chartLayout.getChartWidth() - 16.0F)) {
            colHeight = TypeCasts.toInt32((chartLayout.getChartWidth()), 13) - 16;
        }
        // Row height times series count; rows 18 high with 3 series give 54.
        return new Size(colHeight, colwidth * chartLayout.getAllSeries().size());
    }

    /**
     * Measures every series name on a 1 by 1 canvas and keeps the largest width and height
     * separately; with no series it returns 0 by 0.
     */
    private static SizeF calculateMaxSeriesSize(ChartAxisModel chartLayout) {
        List<ChartSeriesWrapper> series = chartLayout.getAllSeries();
        SizeF maxSeriesSize = new SizeF(0, 0);
        SizeF nameSize = new SizeF();
        Canvas tempCanvas = Canvas.create(new ArcPath(1, 1));
        for (int i = 0; i < series.size(); i++) {
            tempCanvas.measureString(series.get_Item(i).getName(), chartLayout.getDataTableRenderer().measureText()).copyTo(nameSize);
            if (maxSeriesSize.getWidth() < nameSize.getWidth()) {
                maxSeriesSize.setWidth(nameSize.getWidth());
            }
            if (maxSeriesSize.getHeight() < nameSize.getHeight()) {
                maxSeriesSize.setHeight(nameSize.getHeight());
            }
        }
        return maxSeriesSize;
    }

    /*Measures the biggest size of the labels height*/
    static int calculateHeight(IntRectangle bounds, ChartAxisModel chartLayout) {
        // Returns the total height of the header band plus any multi-level group rows, and stores
        // the header band height alone via setIndex.
        int leftPadding = 0;
        ChartDataTable ChartDataTable = chartLayout.getDataTableRenderer();
        // Uses the same "a"-width padding formula as drawDataTable, so the reserved space matches
        // the drawn offset.
        int padding = TextShapeHelper.measureTextSize("a", ChartDataTable.measureText())
                .copy().getWidth() * chartLayout.getPrimaryAxis().getLabelOffset() / 300;
        int defatultFormat = 0 + padding;
        ManagedFont legendTextFont = ChartDataTable.measureText();

        List<CategoryTreeNode> rootCategories = chartLayout.getCategories();
        List<CategoryTreeNode>[] seriesGroups = chartLayout.getMultiLevelCategories();

        // With an axis, each label's width limit is the bounds width shared among the axis extra
        // items; otherwise the category count is used as the limit.
        float maxTxtSize = (chartLayout.getPrimaryAxis().getAxis() != null) ? (float)bounds.getWidth() / chartLayout.getPrimaryAxis().extraItems.size() : rootCategories.size();
        SizeF levelSize = new SizeF(maxTxtSize, bounds.getHeight() / 2.0F);
        Size maxSize = new Size(0, 0);
        // Measures every root category label and keeps the tallest; with no categories, the sample
        // "123" sets the height instead.
        if (rootCategories.size() > 0) {
            for (int i = 0; i < rootCategories.size(); i++) {

                CategoryTreeNode nd = rootCategories.get_Item(i);

                String str = ChartDataLabelRenderer.formatLabelValue(nd.getValue(), nd.getLabel(), nd.isExpanded());

                Size size = TextShapeHelper.measureText(str, leftPadding,
                        legendTextFont, levelSize.copy(), 1, 1, true).copy();

                if (size.getWidth() > maxSize.getWidth()) {
                    maxSize.setWidth(size.getWidth());
                }

                if (size.getHeight() > maxSize.getHeight()) {
                    maxSize.setHeight(size.getHeight());
                }
            }
        } else {
            TextShapeHelper.measureTextWithLimit("123", leftPadding, legendTextFont, levelSize.copy(), 1, 1).copyTo(maxSize);
        }
        // The header band is the padding plus the tallest label; for example, 4 + 14 = 18, which
        // drawDataTable later reads through getIndex.
        defatultFormat = defatultFormat + maxSize.getHeight();
        ChartDataTable.setIndex(defatultFormat);

        /*Add the heights of the multi-level category rows*/
        int seriesCatHeight = 0;
        // Each group level adds one padding plus its tallest label, using the same condition as
        // drawDataTable; with padding 4 and levels 14 and 16 high, 18 becomes 18 + 8 + 30 = 56.
        if (seriesGroups != null && seriesGroups.length > 0 && rootCategories.size() > 0) {
            defatultFormat = defatultFormat + (padding * seriesGroups.length);
            for (int i = 0; i < seriesGroups.length; i++) {
                seriesCatHeight += measureSeries(seriesGroups[i], 0, ChartDataTable, levelSize.copy()).copy().getHeight();
            }
        }
        return defatultFormat + seriesCatHeight;
    }

    /**
     * Has nothing to copy because the class holds no fields.
     */
    public void copyTo(DataTableRenderer obj) {
    }

    public DataTableRenderer cloneInstance() {
        DataTableRenderer obj = new DataTableRenderer();
        this.copyTo(obj);
        return obj;
    }

    @Override
    public Object clone() {
        return cloneInstance();
    }

    /**
     * Any two instances count as equal, since there is no state to compare.
     */
    private boolean isEqual(DataTableRenderer obj) {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (!(obj instanceof DataTableRenderer)) {
            return false;
        }
        return isEqual((DataTableRenderer) obj);
    }

    @Override
    public Object Clone() {
        return cloneInstance();
    }

    @Override
    public void CloneTo(Object o) {
        copyTo((DataTableRenderer) o);
    }
}
