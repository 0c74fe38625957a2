/*
 * Lays out and draws chart legends. It measures label text and symbols, works out a legend's size
 * and position inside the chart area, shrinks the plot rectangle passed in as coordinates[0] to
 * make room, and then draws each entry's symbol and label. The per-point path uses layoutLegend
 * and computeLegendSize, then layoutLegendEntries and drawLegendEntry, and labels data points with
 * category text or with 1-based numbers. The series path uses layoutLegendBounds and
 * computeSeriesLegendSize, then drawSeriesLegend with orderEntries and drawEntrySymbol. Both paths
 * share chartAxisModel.getLegendRenderer().formatHelper.bounds: the layout methods write it and
 * the drawing methods read it, so layout has to run before drawing.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.graphics.RenderContent;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.internal.drawing2d.CompositeShape;

/**
 * Holds the legend layout routines as static methods; instances carry no fields, so cloning and
 * equality below treat every instance alike.
 */
class ChartLegendLayouter extends ValueBase
{

    /**
     * Empty constructor; deepClone uses it to create the copy.
     */
    public ChartLegendLayouter()
    {

    }

    /**
     * Returns the largest width and, separately, the largest height of all series names, measured
     * at the legend's scaled font size, so the two maxima may come from different names. With no
     * series the result stays 0 by 0.
     */
    private static SizeF measureChartSize(ChartAxisModel chartAxisModel)
    {
        List<ChartSeriesWrapper> allSeries = chartAxisModel.getAllSeries();

        SizeF sizeF = new SizeF(0.0f, 0.0f);
        SizeF size = new SizeF();

        // One canvas is created and reused for every measurement, and only its measureBounds
        // result is read.
        Canvas canvas = Canvas.create(new ArcPath(1, 1));
        for (int i = 0; i < allSeries.size(); i++)
        {
            // The reused size value is overwritten on each pass, and the running maxima below are
            // compared against it.
            canvas.measureBounds(allSeries.get_Item(i).getName(), chartAxisModel.getLegendRenderer().getScaledFontSize()).copyTo(size);

            if (sizeF.getWidth() < size.getWidth())
            {
                sizeF.setWidth(size.getWidth());
            }
            if (sizeF.getHeight() < size.getHeight())
            {
                sizeF.setHeight(size.getHeight());
            }
        }
        return sizeF;
    }

    /**
     * Returns true at the first series whose line fill type is not 0 and whose chart type the
     * characterizer reports as having lines, and stops scanning there. An empty list gives false.
     */
    private static boolean hasFilledSeries(List<ChartSeriesWrapper> seriesList)
    {
        boolean filled = false;

        for (int i = 0; i < seriesList.size(); i++)
        {
            ChartSeriesWrapper s = seriesList.get_Item(i);

            if ((s.getSeries().getFormat().getLine().getFillFormat().getFillType() != 0) && ChartTypeCharacterizer.isChartTypeWithLines(s.getSeries().getType()))
            {
                filled = true;
                break;
            }
        }
        return filled;
    }

    /**
     * Gives the symbol area of a per-point entry: the height is the tallest series name and the
     * width is that height times markerSizeRatio. For example, a tallest name 25 high gives 10 by
     * 25, or 4 by 25 (padding) when the filled-series check below succeeds.
     */
    static SizeF computeBarSize(ChartAxisModel chartAxisModel)
    {
        SizeF sizeF = measureChartSize(chartAxisModel).copy();
        float f1 = sizeF.getHeight() * markerSizeRatio;
        float height = sizeF.getHeight();
        // If any category-type series has a line fill type other than 0, the bar width becomes
        // padding instead of height * markerSizeRatio. For example, a text height
        // of 20 would otherwise give 8.
        if (hasFilledSeries(chartAxisModel.getAllSeries()))
        {
            f1 = padding;
        }
        return new SizeF(f1, height);
    }

    /**
     * Draws one series' legend symbol into rect, chosen by chart type: bubble types get a
     * composite shape, other types without lines get a square, and line types get a horizontal
     * line plus an optional marker.
     */
    static void layoutSeries(FloatRectangle rect, ChartSeriesWrapper series, DataPoint dp)
    {
        FloatRectangle rect2;

        if (ChartTypeCharacterizer.isChartTypeBubble(series.getSeries().getType()))
        {
            // The bubble box is a square whose side is the rect width, centred vertically: a rect
            // 10 wide and 20 high gives a 10 by 10 box starting 5 below rect's top.
            float res = rect.getWidth();
            rect2 = new FloatRectangle(rect.getX(), rect.getY() + ((rect.getHeight() - res) / 2f), res, res);

            CompositeShape s = new CompositeShape();
            s.drawLegendEntry(rect2.copy());
            series.drawSeriesFill(s);
            series.fillArea(s);
        }
        else if (!ChartTypeCharacterizer.isChartTypeWithLines(series.getSeries().getType()))
        {
            float res = rect.getWidth();
            rect2 = new FloatRectangle(rect.getX(), rect.getY() + (rect.getHeight() - res) / 2f, res, res);
            // With exactly one series in the chart group, the data point dp draws the square and
            // its border; otherwise the series draws them. dp is read only in this branch.
            if (series.getChartGroup().getAllSeries().size() == 1)
            {
                dp.drawRectangle(rect2.copy());
                dp.drawBorder(rect2.copy());

            }
            else
            {
                series.drawLeaderLines(rect2.copy());
                series.drawBorder(rect2.copy());
            }
        }
        else
        {
            // The line is drawn only for a line fill type other than 0, across the full rect width
            // at its vertical middle.
            if (series.getSeries().getFormat().getLine().getFillFormat().getFillType() != 0)
            {
                series.drawLine(new PointD(rect.getX(), rect.getY() + (rect.getHeight() / 2f)), new PointD(rect.getX() + rect.getWidth(), rect.getY() + (rect.getHeight() / 2f)));
            }
            // layout marker if there is one
            if (series.getSeries().getMarker() != null)
            {
                float x = rect.getX() + (rect.getWidth() / 2f);
                float y = rect.getY() + (rect.getHeight() / 2f);
                // The marker is capped at rect height times markerSizeRatio: with a height of 20
                // the cap is 8, so a marker size of 12 is drawn at 8 and a size of 5 stays 5.
                float size = rect.getHeight() * markerSizeRatio;
                float markerSize = series.getSeries().getMarker().getSize();
                if (markerSize > size)
                {
                    markerSize = size;
                }
                series.getMarker().renderMarker(x, y, markerSize);
            }
        }
    }

    /**
     * Returns true only for a chart with exactly one series that has no trend lines, whose type is
     * in the list below, and that is either flagged as colour-varied or has data points that
     * differ. A series with zero or one data point and no flag gives false.
     */
    static boolean hasVariedSeriesColors(Chart chart)
    {
        if (chart.getChartData().getSeries().size() != 1)
        {
            return false;
        }

        // A null trend-line collection counts as having none; one or more trend lines means the
        // answer is false.
        if ((chart.getChartData().getSeries().get_Item(0).getTrendLines() != null) && chart.getChartData().getSeries().get_Item(0).getTrendLines().getCount() > 0)
        {
            return false;
        }

        ChartSeries series = (ChartSeries) chart.getChartData().getSeries().get_Item(0);

        // check series type
        int[] seriesTypes = {0, 2, 6, 5, 3, 4, 1, 34, 32, 37, 33, 35, 19, 21, 24, 25, 20, 23, 22, 53, 54, 55, 56, 57,
                70, 72, 71, 68, 69, 7, 9, 38, 40, 39, 10, 8, 11, 13, 12, 41, 43, 42, 14, 15, 17, 44, 46, 45, 18, 16};
        // i is declared outside the loop so that, after a linear search with no match, i equals
        // the array length and the method returns false.
        int i;
        for (i = 0; i < seriesTypes.length; i++)
        {
            if (series.getType() == seriesTypes[i])
            {
                break;
            }
        }
        if (i == seriesTypes.length)
        {
            return false;
        }

        IChartDataPointCollection pointCollection = series.getDataPoints();
        // The colour-varied flag is checked first, so the data points are compared only when it is
        // off.
        if (series.isColorVaried())
        {
            return true;
        }
        else if (pointCollection.size() > 0)
        {
            // if the data points have at least one difference in markers, colour, size - varied
            if (!allPointsUniform(pointCollection))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares every point from index 1 on with point 0 by format, marker format, marker size and
     * marker symbol, and stops at the first point that differs. Fewer than two points give true,
     * because the loop body never runs.
     */
    private static boolean allPointsUniform(IChartDataPointCollection pointCollection)
    {
        boolean result = true;

        for (int i = 1; i < pointCollection.size(); i++)
        {
            boolean fill = pointCollection.get_Item(0).getFormat().equals(pointCollection.get_Item(i).getFormat());
            boolean markerFill = pointCollection.get_Item(0).getMarker().getFormat().equals(pointCollection.get_Item(i).getMarker().getFormat());

            boolean markerSize = com.aspose.slides.ms.System.Int32Helper.equals(pointCollection.get_Item(0).getMarker().getSize(), pointCollection.get_Item(i).getMarker().getSize());
            boolean markerSymbol = com.aspose.slides.ms.System.EnumFormatter.equalEnums(MarkerStyleType.class, pointCollection.get_Item(0).getMarker().getSymbol(), MarkerStyleType.class, pointCollection.get_Item(i).getMarker().getSymbol());


            // Because the loop breaks as soon as result turns false, the &= works like a plain
            // assignment of the four-way check.
            result &= fill
                    && markerFill
                    && markerSize
                    && markerSymbol;

            if (!result)
            {
                break;
            }
        }

        return result;
    }

    /**
     * Draws a per-point legend for series: one entry per data point, with the symbol from
     * drawLegendEntry and a label taken from the category path or the 1-based index. Entries go
     * into a grid whose column count comes from the legend width divided by one cell, or into a
     * single row when every entry fits side by side.
     */
    static void layoutLegendEntries(ChartSeriesWrapper series, ChartAxisModel chartAxisModel, Legend l, ChartSeriesWrapper chartseries)
    {
        LegendLayout legend = chartAxisModel.getLegendRenderer();

        ChartElementFormatter legendElementFormatter = legend.formatHelper;

        // Manual X and Y are fractions of the chart size added to the chart origin: chart X 10,
        // legend X 0.5 and chart width 400 give 210. The bounds keep their earlier width and
        // height, and a negative result is clamped to 0.
        if (!com.aspose.slides.ms.System.FloatHelper.isNaN(l.getX()) && !com.aspose.slides.ms.System.FloatHelper.isNaN(l.getY()))
        {
            legendElementFormatter.bounds.setX(TypeCasts.toInt32(chartAxisModel.getChartX() + l.getX() * chartAxisModel.getChartWidth(), 13));
            legendElementFormatter.bounds.setY(TypeCasts.toInt32(chartAxisModel.getChartY() + l.getY() * chartAxisModel.getChartHeight(), 13));
            if (legendElementFormatter.bounds.getX() < 0)
            {
                legendElementFormatter.bounds.setX(0);
            }
            if (legendElementFormatter.bounds.getY() < 0)
            {
                legendElementFormatter.bounds.setY(0);
            }
        }
        List<DataPoint> points = series.getPoints();

        // apply formats
        legendElementFormatter.applyFormats();

        // layout size
        SizeF barSize = computeBarSize(chartAxisModel).copy();
        SizeF entriesSize = measureEntries(series, chartAxisModel).copy();
        // total width of bar + text
        int totalWidth = TypeCasts.toInt32(barSize.getWidth() + entriesSize.getWidth(), 13);

        int legendWidth = legendElementFormatter.bounds.getWidth();
        int legendHeight = legendElementFormatter.bounds.getHeight();
        // computing number of columns
        int entriesByColumn = (legendWidth - padding) / totalWidth;
        if (entriesByColumn <= 0)
        {
            entriesByColumn = 1;
        }
        // computing number of rows
        int entriesByRow = ChartMath.roundHalfEven((float) legend.countVisibleEntries() / entriesByColumn);
        // computing horisontal spacing
        float horSpacing = (float) (legendWidth - totalWidth * entriesByColumn) / entriesByColumn;
        if (horSpacing < 0)
        {
            horSpacing = 0;
        }
        // computing vertical spacing

        float verSpacing = TypeCasts.toInt32((legendHeight - (2 * padding) - (entriesSize.getHeight() * entriesByRow)) / entriesByRow, 13);

        // A negative spacing lets rows overlap, but by no more than the bar height times (1 -
        // markerSizeRatio): a bar 20 high allows at most -12, and smaller overlaps stay as they
        // are.
        if (verSpacing < 0)
        {
            if ((-verSpacing) > (barSize.getHeight() * (1 - markerSizeRatio)))
            {
                verSpacing = (-barSize.getHeight()) * (1 - markerSizeRatio);
            }
        }
        // The single-row width is the bar width times the number of points plus the sum of the
        // label widths; if that fits within legendWidth - padding, the grid is replaced by one
        // row.
        SizeF sizef1 = measureEntriesTotal(series, chartAxisModel).copy();
        int singleRowWidth = TypeCasts.toInt32(barSize.getWidth() * (points.size()) + sizef1.getWidth(), 13);
        if (singleRowWidth <= legendWidth - padding)
        {
            entriesByColumn = 1;
            entriesByRow = 1;
            // In single-row mode the leftover width is spread over the points: (196 - 150) / 5
            // points gives 9.2 between entries.
            horSpacing = ((float) legendWidth - padding - singleRowWidth) / points.size();
            verSpacing = TypeCasts.toInt32((legendHeight - (entriesSize.getHeight() * entriesByRow)) / entriesByRow, 13);
        }

        // Drawing starts inside the left padding plus half of each spacing, so the spacing is
        // split evenly around the entries.
        float x = (float) legendElementFormatter.bounds.getX() + padding;
        float y = legendElementFormatter.bounds.getY();
        x += horSpacing / 2;
        y += verSpacing / 2;

        List<CategoryTreeNode> categories = null;
        // The secondary categories are used when the series plots on the second axis, matching the
        // choice made in measureEntries.
        if (!series.getSeries().getPlotOnSecondAxis())
        {
            categories = chartAxisModel.getCategories();
        }
        else
        {
            categories = chartAxisModel.getSecondaryCategories();
        }
        // j is 1-based: j - 1 indexes the points, entries and categories, j itself is the fallback
        // label, and j % entriesByColumn decides when a row wraps.
        for (int j = 1; j <= points.size(); j++)
        {
            // A point beyond the renderer's entry list counts as visible. A hidden entry is
            // skipped without moving x or y.
            if (j <= legend.getEntries2().size())
            {
                if (legend.getEntries2().get_Item(j - 1).getEntryProperties().getHide())
                {
                    continue;
                }
            }

            // Drawing stops once the upper 60 percent of the bar would pass the legend's bottom,
            // so the remaining entries are dropped rather than clipped.
            if (y + barSize.getHeight() * (1 - markerSizeRatio) > legendElementFormatter.bounds.getY() + legendElementFormatter.bounds.getHeight())
            {
                break;
            }
            FloatRectangle rect = new FloatRectangle(x, y, barSize.getWidth(), barSize.getHeight());

            rect = rect.copy();
            drawLegendEntry(rect, series, j - 1, chartAxisModel);

            // The default label is the 1-based number in the default culture; it is kept only when
            // there are no categories at all.
            String text = com.aspose.slides.ms.System.Int32Helper.toString(j, CultureInfo.getDefault());

            // A point with a matching category gets the full category path; when categories exist
            // but run out, the label is a single space.
            if (j - 1 < categories.size())
            {
                // category text
                text = getEntryText(categories.get_Item(j - 1));
            }
            else if (categories.size() != 0)
            {
                // no category for this entry
                text = " ";
            }
            // The cell width is the inner legend width divided by the column count, and the text
            // rectangle gets that width minus the bar width.
            float elementWidth = (float) (legendWidth - padding) / entriesByColumn;
            float elementHeight;
            // The text height is at least one label height, even if the legend bounds are shorter
            // than that.
            if (legendElementFormatter.bounds.getHeight() < entriesSize.getHeight())
            {
                elementHeight = entriesSize.getHeight();

            }
            else
            {
                elementHeight = legendElementFormatter.bounds.getHeight();
            }
            // When the bar would extend past the legend's bottom, the text height is reduced by
            // that overflow.
            if (y + barSize.getHeight() > legendElementFormatter.bounds.getY() + legendElementFormatter.bounds.getHeight())
            {
                elementHeight = elementHeight - (y + barSize.getHeight() - (legendElementFormatter.bounds.getY() + legendElementFormatter.bounds.getHeight()));

            }
            FloatRectangle rectf = new FloatRectangle(x + barSize.getWidth(), y, elementWidth - barSize.getWidth(), elementHeight);

            // The measured width of this label is used only to advance x in single-row mode.
            SizeF dims = Size.toSizeF(TextShapeHelper.measureTextBox(text, 0.0f, legend.getLegendTextStyle(), 0, chartAxisModel, new SizeF(1000f, 1000f))).copy();

            rectf = rectf.copy();
            TextShapeHelper.drawTextIntoRect(rectf, text, 0, legend.getLegendTextStyle(), legend.getLegendCaseStyle(), 0, 2, chartAxisModel);

            // A single row advances by the actual bar plus text width and the spacing. The grid
            // advances by the fixed cell width and wraps after every entriesByColumn-th entry,
            // resetting x and moving y down by one text height plus verSpacing.
            if (singleRowWidth <= (legendWidth - padding))
            {
                // single row
                x += barSize.getWidth() + dims.getWidth();
                x += horSpacing;
            }
            else
            {
                // multiple rows
                x += totalWidth;
                x += horSpacing;
                if (j % entriesByColumn == 0)
                {
                    x = legendElementFormatter.bounds.getX() + padding + horSpacing / 2;
                    y += entriesSize.getHeight() + verSpacing;
                }
            }
        }
    }

    /**
     * Draws the symbol for data point index into rect, falling back to the series' empty point
     * when the slot is null. The chart type picks a bubble shape, a centred band, or a line with a
     * marker.
     */
    static void drawLegendEntry(FloatRectangle rect, ChartSeriesWrapper series, int index, ChartAxisModel chartAxisModel)
    {
        DataPoint dp = series.getPoints().get_Item(index);
        if (dp == null)
        {
            dp = series.getEmptyPoint();
        }

        if (ChartTypeCharacterizer.isChartTypeBubble(series.getSeries().getType()))
        {
            // The bubble box is a square with a side equal to the base font size, centred
            // vertically in rect.
            float size = chartAxisModel.getLegendRenderer().getBaseFontSize();
            // draw bubble
            FloatRectangle rect2 = new FloatRectangle(rect.getX(), rect.getY() + (rect.getHeight() - size) / 2f, size, size);

            CompositeShape s = new CompositeShape();
            s.drawLegendEntry(rect2.copy());

            dp.addShape(s);
            dp.fillArea(s);
            return;
        }

        if (!(ChartTypeCharacterizer.isChartTypeWithLines(series.getSeries().getType())))
        {
            // The band spans the full width at half the rect height, centred: a rect 20 high gives
            // a band 10 high starting 5 below the top.
            float width = rect.getWidth();
            float height = rect.getHeight() / 2f;

            FloatRectangle rect3 = new FloatRectangle(rect.getX(), rect.getY() + rect.getHeight() / 2f - height / 2f, width, height);
            dp.drawBorder(rect3.copy());
            dp.drawRectangle(rect3.copy());
            return;
        }

        // draw line
        if (series.getSeries().getFormat().getLine().getFillFormat().getFillType() != 0)
        {
            dp.addLine(new PointD(rect.getX(), rect.getY() + (rect.getHeight() / 2f)), new PointD(rect.getX() + rect.getWidth(), rect.getY() + (rect.getHeight() / 2f)));
        }

        // draw marker
        if (dp.getPoint().getMarkerOverride() != null)
        {
            float x = rect.getX() + (rect.getWidth() / 2f);
            float y = rect.getY() + (rect.getHeight() / 2f);
            float size;
            // A marker size of 0 uses the cap (rect height times markerSizeRatio), and a size
            // within the cap is kept. A larger size grows past the cap: with a height of 20 (cap
            // 8), a marker of 30 on a chart 300 high scales by 0.1 to 8.8, and a marker of 600 is
            // limited to a scale of 1, giving 16.
            if (dp.getPoint().getMarker().getSize() == 0)
            {
                size = rect.getHeight() * markerSizeRatio;
            }
            else if (dp.getPoint().getMarker().getSize() <= rect.getHeight() * markerSizeRatio)
            {
                size = dp.getPoint().getMarker().getSize();
            }
            else
            {
                // grow the marker with its size relative to the chart height, at most twice
                float scale = dp.getPoint().getMarker().getSize() / chartAxisModel.getChartHeight();
                if (scale > 1.0f)
                {
                    scale = 1.0f;
                }
                size = rect.getHeight() * markerSizeRatio * (1.0f + scale);
            }
            dp.getMarkerRenderer().renderMarker(x, y, size);
        }
    }


    /**
     * Returns the widest and the tallest label among the visible entries. These labels are
     * category paths when categories exist, otherwise the numbers 1 to the point count; for the
     * numbers the hide flags are ignored.
     */
    static SizeF measureEntries(ChartSeriesWrapper series, ChartAxisModel chartAxisModel)
    {
        List<DataPoint> points = series.getPoints();
        SizeF sizeF = new SizeF(0.0f, 0.0f);
        SizeF size = new SizeF();

        List<CategoryTreeNode> categories = null;
        if (!series.getSeries().getPlotOnSecondAxis())
        {
            categories = chartAxisModel.getCategories();
        }
        else
        {
            categories = chartAxisModel.getSecondaryCategories();
        }

        if (categories.size() > 0)
        {
            for (int i = 0; i < points.size(); i++)
            {
                // An index past the end of the renderer's entry list counts as visible, the same
                // rule layoutLegendEntries uses.
                if (i > chartAxisModel.getLegendRenderer().getEntries2().size() - 1 || !chartAxisModel.getLegendRenderer().getEntries2().get_Item(i).getEntryProperties().getHide())
                {
                    Size sizef;
                    // When there are fewer categories than points, every entry is measured as a
                    // single space, not only the entries that lack a category.
                    if (categories.size() >= points.size())
                    {
                        // Each label is measured in a 1000 by 1000 box with the legend text style.
                        sizef = TextShapeHelper.measureTextBox(getEntryText(categories.get_Item(i)), 0.0f, chartAxisModel.getLegendRenderer().getLegendTextStyle(), 0, chartAxisModel, new SizeF(1000f, 1000f));
                    }
                    else
                    {
                        sizef = TextShapeHelper.measureTextBox(" ", 0.0f, chartAxisModel.getLegendRenderer().getLegendTextStyle(), 0, chartAxisModel, new SizeF(1000f, 1000f));
                    }

                    Size.toSizeF(sizef).copyTo(size);

                    if (sizeF.getWidth() < size.getWidth())
                    {
                        sizeF.setWidth(size.getWidth());
                    }
                    if (sizeF.getHeight() < size.getHeight())
                    {
                        sizeF.setHeight(size.getHeight());
                    }
                }
            }
        }
        else
        {
            for (int j = 1; j <= points.size(); j++)
            {
                Size sizef = TextShapeHelper.measureTextBox(com.aspose.slides.ms.System.Int32Helper.toString(j, CultureInfo.getDefault()), 0.0f, chartAxisModel.getLegendRenderer().getLegendTextStyle(), 0, chartAxisModel, new SizeF(1000f, 1000f));

                Size.toSizeF(sizef).copyTo(size);

                if (sizeF.getWidth() < size.getWidth())
                {
                    sizeF.setWidth(size.getWidth());
                }
                if (sizeF.getHeight() < size.getHeight())
                {
                    sizeF.setHeight(size.getHeight());
                }
            }
        }
        return sizeF;
    }

    /**
     * Builds a label by prefixing the labels of all ancestors, root first, each joined with a
     * space: leaf "Q1" under "North" gives "North Q1".
     */
    private static String getEntryText(CategoryTreeNode oLabel)
    {
        String result = getLabelText(oLabel);
        while (oLabel.getParent() != null)
        {
            oLabel = oLabel.getParent();
            result = com.aspose.slides.ms.System.StringHelper.concat(getLabelText(oLabel), " ", result);
        }
        return result;
    }

    /**
     * Formats the node's value with the node's label used as the format string. A selected node's
     * value is first turned into a long and passed through ChartMath.toDateTime.
     */
    private static String getLabelText(CategoryTreeNode oLabel)
    {
        String format = oLabel.getLabel();
        if (oLabel.isSelected())
        {
            return NumberFormatter.formatObject(ChartMath.toDateTime(com.aspose.slides.ms.System.ByteBoxing.toLong(oLabel.getValue()), false).getValue(), format, false);
        }

        return NumberFormatter.formatObject(oLabel.getValue(), format, false);
    }

    /**
     * Works like measureEntries, but adds up the widths instead of taking the largest, keeps the
     * tallest height, and ignores the hide flags. With categories present it loops over the
     * categories rather than the points.
     */
    static SizeF measureEntriesTotal(ChartSeriesWrapper series, ChartAxisModel chartAxisModel)
    {
        List<DataPoint> points = series.getPoints();
        SizeF sizeF = new SizeF(0.0f, 0.0f);
        SizeF size = new SizeF();

        List<CategoryTreeNode> categories = series.getSeries().getPlotOnSecondAxis() ? chartAxisModel.getSecondaryCategories() : chartAxisModel.getCategories();

        if (categories.size() > 0)
        {
            for (int i = 0; i < categories.size(); i++)
            {
                // When the categories are fewer than the points, each category slot is measured as
                // a single space.
                if (categories.size() >= points.size())
                {
                    Size.toSizeF(TextShapeHelper.measureTextBox(getEntryText(categories.get_Item(i)), 0.0f, chartAxisModel.getLegendRenderer().getLegendTextStyle(), 0, chartAxisModel, new SizeF(1000f, 1000f))).copyTo(size);
                }
                else
                {
                    Size.toSizeF(TextShapeHelper.measureTextBox(" ", 0.0f, chartAxisModel.getLegendRenderer().getLegendTextStyle(), 0, chartAxisModel, new SizeF(1000f, 1000f))).copyTo(size);
                }

                sizeF.setWidth(sizeF.getWidth() + size.getWidth());
                if (sizeF.getHeight() < size.getHeight())
                {
                    sizeF.setHeight(size.getHeight());
                }
            }
        }
        else
        {
            for (int j = 1; j <= points.size(); j++)
            {
                Size.toSizeF(TextShapeHelper.measureTextBox(com.aspose.slides.ms.System.Int32Helper.toString(j, CultureInfo.getDefault()), 0.0f, chartAxisModel.getLegendRenderer().getLegendTextStyle(), 0, chartAxisModel, new SizeF(1000f, 1000f))).copyTo(size);

                sizeF.setWidth(sizeF.getWidth() + size.getWidth());
                if (sizeF.getHeight() < size.getHeight())
                {
                    sizeF.setHeight(size.getHeight());
                }
            }
        }
        return sizeF;
    }

    /**
     * Like computeBarSize but based on the entry labels: a label height of 15 gives 6 by 15, with
     * no padding override for filled series.
     */
    static SizeF computeEntrySize(ChartSeriesWrapper series, ChartAxisModel chartAxisModel)
    {
        SizeF sizeF = measureEntries(series, chartAxisModel).copy();
        float f1 = sizeF.getHeight() * markerSizeRatio;
        float height = sizeF.getHeight();
        return new SizeF(f1, height);
    }


    /**
     * Computes the per-point legend size. Positions 0 and 3 get a horizontal layout, either one
     * row or a balanced grid, within the chart width; any other position gets a vertical list.
     */
    static Size computeLegendSize(ChartSeriesWrapper series, Legend l, ChartAxisModel chartAxisModel)
    {
        List<DataPoint> points = series.getPoints();
        SizeF entriesSize = new SizeF();
        int x, y;

        if (l.getPosition() != 3 && l.getPosition() != 0)
        {
            SizeF barSize = computeBarSize(chartAxisModel).copy();
            measureEntries(series, chartAxisModel).copyTo(entriesSize);
            // The vertical width is the padding plus the bar plus the widest label, plus 1, and it
            // is clamped to the chart width.
            x = (TypeCasts.toInt32(padding + barSize.getWidth() + entriesSize.getWidth(), 13) + 1);
            // The vertical height is one label height per point plus padding at the top and
            // bottom: labels 16 high over 5 points give 16 + 8 + 64 = 88. With no points it is 2 *
            // padding, and it is clamped to the chart height minus 16.
            y = TypeCasts.toInt32((entriesSize.getHeight()) + (2 * padding) + ((points.size() - 1) * (entriesSize.getHeight())), 13);
            if (x > chartAxisModel.getChartWidth())
            {
                x = TypeCasts.toInt32(chartAxisModel.getChartWidth(), 13);
            }
            if (y > chartAxisModel.getChartHeight() - 16.0f)
            {
                y = TypeCasts.toInt32(chartAxisModel.getChartHeight(), 13) - 16;
            }
        }
        else
        {
            SizeF barSize2 = computeBarSize(chartAxisModel).copy();
            SizeF maxEntrySize = measureEntries(series, chartAxisModel).copy();
            int totalWidth = TypeCasts.toInt32(barSize2.getWidth() + maxEntrySize.getWidth(), 13) + 1;
            // The available width leaves 16 for the chart border and the padding on one side.
            int legendWidth = (TypeCasts.toInt32(chartAxisModel.getChartWidth(), 13) - 16) - padding;
            int entriesByColumn = legendWidth / totalWidth;
            // At least one column, so that the later division by entriesByColumn is defined.
            if (entriesByColumn == 0)
            {
                entriesByColumn = 1;
            }
            measureEntriesTotal(series, chartAxisModel).copyTo(entriesSize);
            int singleRowWidth = TypeCasts.toInt32(barSize2.getWidth() * (series.getPoints().size()) + entriesSize.getWidth(), 13) + 1;
            // If every entry fits in one row, the legend is that row plus padding wide and one
            // label plus top and bottom padding high.
            if (singleRowWidth <= legendWidth)
            {
                x = padding + singleRowWidth;
                y = TypeCasts.toInt32(entriesSize.getHeight(), 13) + (2 * padding);
            }
            else
            {
                // Otherwise the rows are balanced: 7 points with 3 columns that fit give 2 rows
                // (2.33 rounded), and the columns are then recomputed as 4 (3.5 rounded
                // half-even), so the width becomes padding plus 4 cells.
                int entriesByRow = ChartMath.roundHalfEven((double) series.getPoints().size() / entriesByColumn);
                entriesByColumn = ChartMath.roundHalfEven((double) series.getPoints().size() / entriesByRow);
                x = padding + (entriesByColumn * totalWidth);
                y = (entriesByRow * TypeCasts.toInt32(entriesSize.getHeight(), 13)) + (2 * padding);
            }

            if (y > chartAxisModel.getChartHeight() - 16.0f)
            {
                y = TypeCasts.toInt32(chartAxisModel.getChartHeight(), 13) - 16;
            }
        }

        return new Size(x, y);
    }

    /**
     * Sizes and places the per-point legend. It starts from computeLegendSize, lets a manual width
     * or height (fractions of the chart size) replace the bounds size, positions the legend by
     * legend.getPosition(), and, unless the legend overlays the plot, shrinks coordinates[0] by
     * the legend size plus the gap. It writes the final bounds to the formatter and returns their
     * top-left corner.
     */
    static IntPoint2 layoutLegend(ChartSeriesWrapper series, IntRectangle[] coordinates, ChartAxisModel chartAxisModel)
    {
        float x = 0.0f;
        float y = 0.0f;
        ILegend legend = chartAxisModel.getChart().getLegend();
        Size legendSize = computeLegendSize(series, (Legend) legend, chartAxisModel).copy();
        int margin = 8;
        int gap = 6;
        ChartElementFormatter formatter = chartAxisModel.getLegendRenderer().formatHelper;
        // The placement below uses the computed legendSize even when a manual width or height has
        // replaced the bounds size.
        formatter.bounds = new IntRectangle(0, 0, legendSize.getWidth(), legendSize.getHeight());
        if (com.aspose.slides.ms.System.FloatHelper.isNaN(legend.getWidth()) && com.aspose.slides.ms.System.FloatHelper.isNaN(legend.getHeight()))
        {
            formatter.bounds = new IntRectangle(0, 0, legendSize.getWidth(), legendSize.getHeight());
        }
        else
        {
            formatter.bounds = new IntRectangle(0, 0, com.aspose.slides.ms.System.FloatHelper.isNaN(legend.getWidth()) ? legendSize.getWidth() : TypeCasts.toInt32(Float.valueOf(legend.getWidth() * chartAxisModel.getChartWidth()), 13), com.aspose.slides.ms.System.FloatHelper.isNaN(legend.getHeight()) ? legendSize.getHeight() : TypeCasts.toInt32(Float.valueOf(legend.getHeight() * chartAxisModel.getChartHeight()), 13));
        }
        int chartHeight = TypeCasts.toInt32(chartAxisModel.getChartHeight(), 13);
        int chartWidth = TypeCasts.toInt32(chartAxisModel.getChartWidth(), 13);
        int chartX = TypeCasts.toInt32(chartAxisModel.getChartX(), 13);
        int chartY = TypeCasts.toInt32(chartAxisModel.getChartY(), 13);
        switch (legend.getPosition())
        {
            case 0:
                // Centred horizontally with the bottom edge a margin above the chart bottom: a
                // chart at (0,0) 400 by 300 with a legend 100 by 30 gives (150, 262). The plot
                // height loses the legend height plus the gap.
                x = (float) ((float) chartX + (chartWidth - legendSize.getWidth()) / 2.0);
                y = (float) (chartY + chartHeight - margin) - legendSize.getHeight();
                if (!legend.getOverlay())
                {
                    coordinates[0].setHeight(coordinates[0].getHeight() - (legendSize.getHeight() + gap));
                }
                break;
            case 1:
                // Placed a margin in from the left and centred vertically; the plot moves right
                // and narrows by the legend width plus the gap.
                x = (float) chartX + margin;
                y = (float) ((float) chartY + (chartHeight - legendSize.getHeight()) / 2.0);
                if (!legend.getOverlay())
                {
                    coordinates[0].setX(coordinates[0].getX() + (legendSize.getWidth() + gap));
                    coordinates[0].setWidth(coordinates[0].getWidth() - (legendSize.getWidth() + gap));
                }
                break;
            case 2:
                // Placed a margin in from the right and centred vertically; only the plot width
                // shrinks.
                x = (float) (chartX + chartWidth - margin) - legendSize.getWidth();
                y = (float) ((float) chartY + (chartHeight - legendSize.getHeight()) / 2.0);
                if (!legend.getOverlay())
                {
                    coordinates[0].setWidth(coordinates[0].getWidth() - (legendSize.getWidth() + gap));
                }
                break;
            case 3:
                // Centred horizontally under the title frame height, which is read even when the
                // chart has no title. The plot moves down and shortens by the legend height plus
                // the gap.
                x = (float) ((float) chartX + (chartWidth - legendSize.getWidth()) / 2.0);
                // This y places the legend below the title frame.
                y = (float) (chartY + margin + chartAxisModel.getTitleRenderer().frame.bounds.getHeight()) + gap;
                if (!legend.getOverlay())
                {
                    coordinates[0].setY(coordinates[0].getY() + (legendSize.getHeight() + gap));
                    coordinates[0].setHeight(coordinates[0].getHeight() - (legendSize.getHeight() + gap));
                }
                break;
            case 4:
                // Right-aligned, with the top under the title when the chart has one, otherwise a
                // margin below the chart top; only the plot width shrinks.
                x = (float) (chartX + chartWidth - margin) - legendSize.getWidth();
                if (chartAxisModel.getChart().hasTitle())
                {
                    y = (float) (chartY + margin + chartAxisModel.getTitleRenderer().frame.bounds.getHeight()) + gap;
                }
                else
                {
                    y = (float) chartY + margin;
                }
                if (!legend.getOverlay())
                {
                    coordinates[0].setWidth(coordinates[0].getWidth() - (legendSize.getWidth() + gap));
                }
                break;
            // Any other position leaves x and y at 0 and the plot rectangle untouched.
            default:
                break;
        }
        formatter.bounds = new IntRectangle(TypeCasts.toInt32(Float.valueOf(x), 13), TypeCasts.toInt32(Float.valueOf(y), 13), formatter.bounds.getWidth(), formatter.bounds.getHeight());
        return new IntPoint2(formatter.bounds.getX(), formatter.bounds.getY());
    }

    /**
     * Series-legend counterpart of layoutLegend. It always uses the size from
     * computeSeriesLegendSize with the same placements, but for position 4 it also moves the plot
     * top down by the legend height plus the gap without reducing its height.
     */
    static IntPoint2 layoutLegendBounds(IntRectangle[] coordinates, ChartAxisModel chartAxisModel)
    {
        float x = 0.0f;
        float y = 0.0f;
        Size legendSize = new Size();
        ILegend legend = chartAxisModel.getChart().getLegend();
        computeSeriesLegendSize(chartAxisModel, (Legend) legend).copyTo(legendSize);
        int chartHeight = TypeCasts.toInt32(chartAxisModel.getChartHeight(), 13);
        int chartWidth = TypeCasts.toInt32(chartAxisModel.getChartWidth(), 13);
        int chartX = TypeCasts.toInt32(chartAxisModel.getChartX(), 13);
        int chartY = TypeCasts.toInt32(chartAxisModel.getChartY(), 13);
        int margin = 8;
        int gap = 6;
        switch (legend.getPosition())
        {
            case 0:
                x = (float) ((float) chartX + (chartWidth - legendSize.getWidth()) / 2.0);
                y = (float) (chartY + chartHeight - margin) - legendSize.getHeight();
                if (!legend.getOverlay())
                {
                    coordinates[0].setHeight(coordinates[0].getHeight() - (legendSize.getHeight() + gap));
                }
                break;
            case 1:
                x = (float) chartX + margin;
                y = (float) ((float) chartY + (chartHeight - legendSize.getHeight()) / 2.0);
                if (!legend.getOverlay())
                {
                    coordinates[0].setX(coordinates[0].getX() + (legendSize.getWidth() + gap));
                    coordinates[0].setWidth(coordinates[0].getWidth() - (legendSize.getWidth() + gap));
                }
                break;
            case 2:
                x = (float) (chartX + chartWidth - margin) - legendSize.getWidth();
                y = (float) ((float) chartY + (chartHeight - legendSize.getHeight()) / 2.0);
                if (!legend.getOverlay())
                {
                    coordinates[0].setWidth(coordinates[0].getWidth() - (legendSize.getWidth() + gap));
                }
                break;
            case 3:
                x = (float) ((float) chartX + (chartWidth - legendSize.getWidth()) / 2.0);
                y = (float) (chartY + margin + chartAxisModel.getTitleRenderer().frame.bounds.getHeight()) + gap;
                if (!legend.getOverlay())
                {
                    coordinates[0].setY(coordinates[0].getY() + (legendSize.getHeight() + gap));
                    coordinates[0].setHeight(coordinates[0].getHeight() - (legendSize.getHeight() + gap));
                }
                break;
            case 4:
                x = (float) (chartX + chartWidth - margin) - legendSize.getWidth();
                if (chartAxisModel.getChart().hasTitle())
                {
                    y = (float) (chartY + margin + chartAxisModel.getTitleRenderer().frame.bounds.getHeight()) + gap;
                }
                else
                {
                    y = (float) chartY + margin;
                }
                if (!legend.getOverlay())
                {
                    coordinates[0].setWidth(coordinates[0].getWidth() - (legendSize.getWidth() + gap));
                    coordinates[0].setY(coordinates[0].getY() + (legendSize.getHeight() + gap));
                }
                break;
            default:
                break;
        }
        // drawSeriesLegend reads these bounds later, after applyManualLayout may have replaced
        // them.
        chartAxisModel.getLegendRenderer().formatHelper.bounds = new IntRectangle(TypeCasts.toInt32(Float.valueOf(x), 13), TypeCasts.toInt32(Float.valueOf(y), 13), legendSize.getWidth(), legendSize.getHeight());
        return new IntPoint2(chartAxisModel.getLegendRenderer().formatHelper.bounds.getX(), chartAxisModel.getLegendRenderer().formatHelper.bounds.getY());
    }

    /**
     * Computes the series-legend size and, as a side effect, sets the renderer's vertical flag:
     * true for positions other than 0 and 3, false for those two.
     */
    static Size computeSeriesLegendSize(ChartAxisModel chartAxisModel, Legend l)
    {
        SizeF symbolSize = computeSymbolSize(chartAxisModel).copy();
        int entryPadding = chartAxisModel.getLegendRenderer().getMinPadding();
        int spacing = chartAxisModel.getLegendRenderer().getPaddingSize();
        int entryCount = chartAxisModel.getLegendRenderer().getEntries2().size();
        new SizeF();
        SizeF maxEntrySize = new SizeF();
        int width;
        int height;
        if (l.getPosition() != 3 && l.getPosition() != 0)
        {
            chartAxisModel.getLegendRenderer().setVertical(true);
            // A vertical legend is limited to a third of the chart width and to the chart height
            // minus 16.
            int maxHeight = TypeCasts.toInt32(chartAxisModel.getChartHeight(), 13) - 16;
            int maxWidth = TypeCasts.toInt32(chartAxisModel.getChartWidth(), 13) / 3;
            measureMaxEntry(new SizeF(maxWidth, maxHeight).copy(), chartAxisModel).copyTo(maxEntrySize);
            // Width is the minimum padding plus the symbol plus the widest label; height is twice
            // the padding plus one label height and spacing per entry. With padding 5, symbol 10,
            // labels 60 by 18, spacing 2 and 4 entries this gives 75 by 90.
            width = ChartMath.roundHalfEven(entryPadding + symbolSize.getWidth() + maxEntrySize.getWidth());
            height = ChartMath.roundHalfEven(2 * entryPadding + entryCount * (maxEntrySize.getHeight() + spacing));
            if (width > maxWidth)
            {
                width = maxWidth;
            }
            if (height > maxHeight)
            {
                height = maxHeight;
            }
        }
        else
        {
            // A horizontal legend may use the chart width minus 16 and half the chart height minus
            // 8.
            SizeF available = new SizeF(chartAxisModel.getChartWidth() - 16.0f, chartAxisModel.getChartHeight() / 2.0f - 8.0f);
            measureMaxEntry(available.copy(), chartAxisModel).copyTo(maxEntrySize);
            int columnWidth = ChartMath.roundHalfEven(symbolSize.getWidth() + maxEntrySize.getWidth());
            int availableWidth = ChartMath.ceilingToInt(available.getWidth()) - entryPadding;
            // The column count is the number of whole columns that fit, at least 1.
            int columns = availableWidth / columnWidth;
            if (columns == 0)
            {
                columns = 1;
            }
            SizeF rowSize = measureEntriesRow(available.copy(), chartAxisModel).copy();
            int rowWidth = ChartMath.roundHalfEven(symbolSize.getWidth() * entryCount + rowSize.getWidth());
            // If all entries fit in one row, the size is that row plus padding and spacing, one
            // row high.
            if (rowWidth <= availableWidth)
            {
                chartAxisModel.getLegendRenderer().setVertical(false);
                width = entryPadding + rowWidth + spacing;
                height = ChartMath.roundHalfEven(rowSize.getHeight() + 2 * entryPadding);
            }
            else
            {
                chartAxisModel.getLegendRenderer().setVertical(false);
                width = entryPadding + columns * columnWidth + spacing;
                // The grid height is the rounded entry count per column times one row, plus
                // padding: 12 entries in 4 columns give 3 rows.
                height = ChartMath.roundHalfEven((float) entryCount / columns) * (ChartMath.roundHalfEven(maxEntrySize.getHeight()) + spacing) + 2 * entryPadding;
                int maxHeight = TypeCasts.toInt32(chartAxisModel.getChartHeight(), 13) / 2 - 8;
                if (height > maxHeight)
                {
                    // find the number of rows that fits into the maximal height
                    int fittedHeight = 0;
                    int fittedCount = 0;
                    // Steps fittedCount by whole rows; each fittedHeight is the height of the
                    // entries counted one step earlier. With a row of 20, padding 2 * 5, a limit
                    // of 65, 2 columns and 10 entries, the heights go 10, 30, 50, 70 and the loop
                    // stops at 70 with fittedCount 8.
                    for (; fittedHeight <= maxHeight && fittedCount <= entryCount; fittedHeight = ChartMath.roundHalfEven((float) fittedCount / columns)
                            * (ChartMath.roundHalfEven(maxEntrySize.getHeight()) + spacing) + 2 * entryPadding, fittedCount += columns)
                    {
                    }
                    // If entries remain and the last height overshot the limit, one row is
                    // removed, giving 50 in the example. If every entry was counted, or the height
                    // hit the limit exactly, that height is taken as it is.
                    if (fittedCount < entryCount && fittedHeight != maxHeight)
                    {
                        if (fittedHeight > maxHeight)
                        {
                            height = fittedHeight - (ChartMath.roundHalfEven(maxEntrySize.getHeight()) + spacing);
                        }
                    }
                    else
                    {
                        height = fittedHeight;
                    }
                }
            }
            // Final clamp to the chart height minus 16 for either horizontal case.
            if (height > chartAxisModel.getChartHeight() - 16.0f)
            {
                height = TypeCasts.toInt32(chartAxisModel.getChartHeight(), 13) - 16;
            }
        }
        return new Size(width, height);
    }

    /**
     * Adds up the widths of all legend labels, each fitted into available and widened by 2 *
     * spacing, and keeps the tallest label height.
     */
    static SizeF measureEntriesRow(SizeF available, ChartAxisModel chartAxisModel)
    {
        List<LegendEntryRenderer> entries = chartAxisModel.getLegendRenderer().getEntries2();
        SizeF rowSize = new SizeF(0.0f, 0.0f);
        SizeF entrySize = new SizeF();
        int spacing = chartAxisModel.getLegendRenderer().getPaddingSize();
        for (int i = 0; i < entries.size(); i++)
        {
            TextShapeHelper.measureTextFit(entries.get_Item(i).getLabel(), chartAxisModel.getLegendRenderer().getScaledFontSize(), available.copy()).copyTo(entrySize);
            entrySize.setWidth(entrySize.getWidth() + 2 * spacing);
            rowSize.setWidth(rowSize.getWidth() + entrySize.getWidth());
            if (rowSize.getHeight() < entrySize.getHeight())
            {
                rowSize.setHeight(entrySize.getHeight());
            }
        }
        return rowSize;
    }

    /**
     * The symbol width is the preferred height when the renderer has an advanced entry, otherwise
     * the base font size; the height is always the line height of the scaled font.
     */
    static SizeF computeSymbolSize(ChartAxisModel chartAxisModel)
    {
        if (chartAxisModel.getLegendRenderer().hasAdvancedEntry())
        {
            return new SizeF(chartAxisModel.getLegendRenderer().getPreferredHeight(), TextShapeHelper.measureFontHeight(chartAxisModel.getLegendRenderer().getScaledFontSize()));
        }
        return new SizeF(chartAxisModel.getLegendRenderer().getBaseFontSize(), TextShapeHelper.measureFontHeight(chartAxisModel.getLegendRenderer().getScaledFontSize()));
    }

    /**
     * Returns the widest and the tallest label after fitting each into available, each widened by
     * 2 * spacing. No entries give 0 by 0.
     */
    static SizeF measureMaxEntry(SizeF available, ChartAxisModel chartAxisModel)
    {
        SizeF bounds = new SizeF(available.getWidth(), available.getHeight());
        SizeF maxSize = new SizeF(0.0f, 0.0f);
        SizeF entrySize = new SizeF();
        int spacing = chartAxisModel.getLegendRenderer().getPaddingSize();
        List<LegendEntryRenderer> entries = chartAxisModel.getLegendRenderer().getEntries2();
        for (int i = 0; i < entries.size(); i++)
        {
            TextShapeHelper.measureTextFit(entries.get_Item(i).getLabel(), chartAxisModel.getLegendRenderer().getScaledFontSize(), bounds.copy()).copyTo(entrySize);
            entrySize.setWidth(entrySize.getWidth() + 2 * spacing);
            if (maxSize.getWidth() < entrySize.getWidth())
            {
                maxSize.setWidth(entrySize.getWidth());
            }
            if (maxSize.getHeight() < entrySize.getHeight())
            {
                maxSize.setHeight(entrySize.getHeight());
            }
        }
        return maxSize;
    }

    /**
     * Draws the series legend inside the formatter bounds. It applies any manual layout, orders
     * the entries, chooses a single row or a grid and their spacing, and clips drawing to the
     * legend by temporarily changing the chart style's bounds. Then it draws each entry's symbol
     * and label and restores the chart style.
     */
    static void drawSeriesLegend(boolean reverseOrder, ChartSeriesWrapper series, ChartAxisModel chartAxisModel, Legend l)
    {
        LegendLayout legend = chartAxisModel.getLegendRenderer();
        // Runs first so that the bounds read below already carry a manual position and size.
        applyManualLayout(chartAxisModel);
        List<LegendEntryRenderer> entries = orderEntries(legend.canReverseOrder(), reverseOrder, legend.getEntries2(), chartAxisModel);
        int entryCount = entries.size();
        ChartElementFormatter formatter = legend.formatHelper;
        formatter.applyFormats();
        SizeF symbolSize = computeSymbolSize(chartAxisModel).copy();
        int entryPadding = legend.getMinPadding();
        int spacing = legend.getPaddingSize();
        float minRowSpacing = legend.getNegativeOffset();
        float minMultiLineRowSpacing = legend.getRowOffset();
        int lineCount = 1;
        int legendWidth = formatter.bounds.getWidth();
        int legendHeight = formatter.bounds.getHeight();
        float offsetX = 0.0f;
        float offsetY = 0.0f;
        SizeF maxEntrySize = SizeF.EMPTY.copy();
        int columnWidth = 0;
        SizeF rowSize = measureEntriesRow(new SizeF(chartAxisModel.getChartWidth(), chartAxisModel.getChartHeight()), chartAxisModel).copy();
        // The text area is at least one row high, even when the legend bounds are shorter.
        float availableHeight = formatter.bounds.getHeight() < rowSize.getHeight() ? rowSize.getHeight() : formatter.bounds.getHeight();
        int singleRowWidth = TypeCasts.toInt32(symbolSize.getWidth() * entryCount + rowSize.getWidth(), 13);
        int innerWidth = formatter.bounds.getWidth() - entryPadding;
        // The labels are measured within the width left after the symbol, so wrapped labels make
        // maxEntrySize taller.
        int textWidth = innerWidth - TypeCasts.toInt32(symbolSize.getWidth(), 13);
        SizeF textArea = new SizeF(textWidth, availableHeight);
        measureMaxEntry(textArea.copy(), chartAxisModel).copyTo(maxEntrySize);
        int singleRow = 0;
        int rowCount = 1;
        int columns;
        float horSpacing;
        float verSpacing;
        if (singleRowWidth <= legendWidth - entryPadding)
        {
            columns = entryCount;
            int rowsInLine = 1;
            // In a single row the leftover width is split into columns + 1 gaps: (300 - 5 - 250) /
            // 6 gives 7.5.
            horSpacing = (float) (legendWidth - entryPadding - singleRowWidth) / (columns + 1);
            verSpacing = (float) (legendHeight - legend.getColumnCount() * rowsInLine) / rowsInLine;
            // singleRow changes where x starts and how it advances in the loop below.
            singleRow = 1;
        }
        else
        {
            columnWidth = TypeCasts.toInt32(symbolSize.getWidth() + maxEntrySize.getWidth(), 13);
            // In a grid, as many whole columns as fit, at least 1; the rows and the column count
            // are then balanced by half-even rounding. 7 entries with 3 fitting give 2 rows and 4
            // columns, and the negative spacing that follows is clamped to 0 below.
            int fittingColumns = ChartMath.floorToInt((float) innerWidth / columnWidth);
            if (fittingColumns < 1)
            {
                fittingColumns = 1;
            }
            int rows = ChartMath.roundHalfEven((float) entryCount / fittingColumns);
            columns = ChartMath.roundHalfEven((float) entryCount / rows);
            horSpacing = (float) (innerWidth - columnWidth * columns) / columns;
            // rowCount is how many label heights fit in the legend height, between 1 and the
            // needed rows: a height of 60 with labels 18 high gives 3.
            rowCount = TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.floor(legendHeight / maxEntrySize.getHeight()), 14);
            if (rowCount == 0)
            {
                rowCount = 1;
            }
            if (rowCount > rows)
            {
                rowCount = rows;
            }
            verSpacing = (legendHeight - maxEntrySize.getHeight() * rowCount) / rowCount;
            // Estimates the number of text lines per entry by dividing the label height by the
            // font line height, rounded.
            lineCount = ChartMath.roundHalfEven(maxEntrySize.getHeight() / TextShapeHelper.measureFontHeight(legend.getScaledFontSize()));
        }
        if (horSpacing < 0.0f)
        {
            horSpacing = 0.0f;
        }
        // The row spacing is raised to the renderer's minimum, using the multi-line minimum when
        // entries span more than one line.
        if (lineCount > 1)
        {
            if (verSpacing < minMultiLineRowSpacing)
            {
                verSpacing = minMultiLineRowSpacing;
            }
        }
        else if (verSpacing < minRowSpacing)
        {
            verSpacing = minRowSpacing;
        }
        float left = formatter.bounds.getX();
        float top = formatter.bounds.getY();
        // A single row starts after one full gap, since its gaps number columns + 1; a grid starts
        // after half a gap.
        float x = left + entryPadding + horSpacing / (singleRow != 0 ? 1 : 2);
        float y = top + verSpacing / 2.0f;
        GroupRenderer savedRenderer = null;
        // When the chart style is a GroupRenderer, drawing goes into a copy whose content is
        // merged back afterwards; otherwise the original bounds are saved and restored. Either
        // way, the drawing meets the legend bounds as its clip.
        if (TypeCasts.isInstanceOf(chartAxisModel.getChartStyle(), GroupRenderer.class))
        {
            savedRenderer = (GroupRenderer) chartAxisModel.getChartStyle();
            chartAxisModel.setChartStyle(savedRenderer.copy());
        }
        FloatRectangle savedClip = chartAxisModel.getChartStyle().getBounds().copy();
        chartAxisModel.getChartStyle().setBounds(FloatRectangle.fromRectangle(formatter.bounds).copy());
        for (int i = 0; i < entries.size(); i++)
        {
            LegendEntryRenderer entry = entries.get_Item(i);
            // In a grid of more than one row, drawing stops once an entry would end below the
            // legend bottom; the remaining entries are not drawn.
            if (rowCount > 1 && com.aspose.slides.ms.System.SystemMath.floor(y + maxEntrySize.getHeight()) > formatter.bounds.getBottom())
            {
                break;
            }
            // For chart type 73 the type of the first series is used in the symbol check below.
            int chartType = chartAxisModel.getChart().getType() != 73 ? chartAxisModel.getChart().getType()
                    : chartAxisModel.getChart().getChartData().getSeries().get_Item(0).getType();
            FloatRectangle symbolRect = new FloatRectangle(x, y, symbolSize.getWidth(), symbolSize.getHeight());
            // For these four chart types only the label is drawn, with no symbol.
            if (chartType != 58 && chartType != 59 && chartType != 60 && chartType != 61)
            {
                drawEntrySymbol(symbolRect.copy(), entry, chartAxisModel);
            }
            String text = entry.getLabel();
            // The label starts after the symbol plus spacing.
            PointD textOrigin = new PointD(x + symbolSize.getWidth() + spacing, y);
            if (singleRow != 0)
            {
                // In single-row mode the label box is the largest label size. The advance then
                // uses this label's own width, measured within the legend bounds, which are made
                // at least one font line plus 1 high.
                TextShapeHelper.drawTextIntoRect(new FloatRectangle(textOrigin.copy(), new SizeF(maxEntrySize.getWidth(), maxEntrySize.getHeight())), text, 0, legend.getLegendTextStyle(), legend.getLegendCaseStyle(), 0, 2, chartAxisModel);
                Size boundsSize = formatter.bounds.getSize().copy();
                if (boundsSize.getHeight() < TextShapeHelper.measureFontHeight(legend.getScaledFontSize()))
                {
                    boundsSize.setHeight(ChartMath.ceilingToInt(TextShapeHelper.measureFontHeight(legend.getScaledFontSize()) + 1.0));
                }
                SizeF textSize = TextShapeHelper.measureTextFitting(text, legend.getScaledFontSize(), boundsSize.copy()).copy();
                x = x + (symbolSize.getWidth() + textSize.getWidth() + 2 * spacing) + horSpacing;
            }
            else
            {
                // In a grid the label box is the rounded text area, one unit narrower. x advances
                // by the fixed column width and wraps after every columns-th entry in the ordered
                // list.
                float textBoxWidth = ChartMath.roundHalfEven(textArea.getWidth()) - 1.0f;
                float textBoxHeight = ChartMath.roundHalfEven(textArea.getHeight());
                TextShapeHelper.drawTextIntoRect(new FloatRectangle(textOrigin.getX(), textOrigin.getY(), textBoxWidth, textBoxHeight).copy(), text, 0, legend.getLegendTextStyle(), legend.getLegendCaseStyle(), 0, 2, chartAxisModel);
                x = x + columnWidth + horSpacing;
                if ((i + 1) % columns == 0)
                {
                    x = formatter.bounds.getX() + entryPadding + horSpacing / 2.0f;
                    y = y + maxEntrySize.getHeight() + verSpacing;
                }
            }
        }
        if (savedRenderer != null)
        {
            // Merges what was drawn into the copy back into the saved renderer before putting it
            // back.
            RenderContent content = TypeCasts.castTo(chartAxisModel.getChartStyle(), GroupRenderer.class).getContent();
            savedRenderer.getContent().merge(content);
            chartAxisModel.setChartStyle(savedRenderer);
        }
        else
        {
            chartAxisModel.getChartStyle().setBounds(savedClip.copy());
        }
    }

    /**
     * Applies only when both manual X and Y are set. It sets the vertical flag by position, then
     * places the bounds at the chart origin plus the fractions of the chart size: X 0.1 and Y 0.2
     * on a chart at (20,30) that is 500 by 400 give (70,110). A manual width of 0.25 gives 125,
     * otherwise the current size is kept; negative coordinates are clamped to 0.
     */
    private static void applyManualLayout(ChartAxisModel chartAxisModel)
    {
        ChartElementFormatter formatter = chartAxisModel.getLegendRenderer().formatHelper;
        ILegend legend = chartAxisModel.getChart().getLegend();
        if (!com.aspose.slides.ms.System.FloatHelper.isNaN(legend.getX()) && !com.aspose.slides.ms.System.FloatHelper.isNaN(legend.getY()))
        {
            switch (legend.getPosition())
            {
                case 0:
                case 3:
                    chartAxisModel.getLegendRenderer().setVertical(false);
                    break;
                case 1:
                case 2:
                case 4:
                    chartAxisModel.getLegendRenderer().setVertical(true);
                    break;
                default:
                    break;
            }
            int x = TypeCasts.toInt32(chartAxisModel.getChartX() + legend.getX() * chartAxisModel.getChartWidth(), 13);
            int y = TypeCasts.toInt32(chartAxisModel.getChartY() + legend.getY() * chartAxisModel.getChartHeight(), 13);
            Size size = new Size(com.aspose.slides.ms.System.FloatHelper.isNaN(legend.getWidth()) ? formatter.bounds.getWidth() : TypeCasts.toInt32(Float.valueOf(legend.getWidth() * chartAxisModel.getChartWidth()), 13),
                    com.aspose.slides.ms.System.FloatHelper.isNaN(legend.getHeight()) ? formatter.bounds.getHeight() : TypeCasts.toInt32(Float.valueOf(legend.getHeight() * chartAxisModel.getChartHeight()), 13));
            if (x < 0)
            {
                x = 0;
            }
            if (y < 0)
            {
                y = 0;
            }
            formatter.bounds = new IntRectangle(new IntPoint2(x, y), size.copy());
        }
    }

    /**
     * Draws the symbol for one series-legend entry according to entry.getIndex(); entries of any
     * other kind get no symbol.
     */
    static void drawEntrySymbol(FloatRectangle rect, LegendEntryRenderer entry, ChartAxisModel chartAxisModel)
    {
        if (entry.getIndex() == 2)
        {
            // trend line entry
            PointD start = new PointD(rect.getX(), rect.getY() + rect.getHeight() / 2f);
            PointD end = new PointD(rect.getRight(), rect.getY() + rect.getHeight() / 2f);
            // The line runs across the rect's vertical middle and is rendered with the entry's
            // format and the trend line's own line format.
            LineFormatRenderer.renderLineFill(start.toPointF(), end.toPointF(), entry.getFormat().getFormat().copy(),
                    (LineFormatImpl) entry.getFormat().getTrendline().getFormat().getLine(), chartAxisModel);
        }
        else if (entry.getIndex() == 1)
        {
            // series entry
            ChartSeriesWrapper series = entry.getTextStyle();
            ChartSeriesWrapper markerSeries = entry.getTextStyle();
            // A bubble gets a square with a side equal to the base font size, centred vertically.
            if (ChartTypeCharacterizer.isChartTypeBubble(series.getSeries().getType()))
            {
                float size = chartAxisModel.getLegendRenderer().getBaseFontSize();
                FloatRectangle rect2 = new FloatRectangle(rect.getX(), rect.getY() + (rect.getHeight() - size) / 2f, size, size);
                CompositeShape s = new CompositeShape();
                s.drawLegendEntry(rect2.copy());
                series.drawSeriesFill(s);
                series.fillArea(s);
            }
            else if (ChartTypeCharacterizer.isChartTypeWithLines(series.getSeries().getType()))
            {
                // For line types the line needs a fill type other than 0, and the marker is
                // skipped for symbol 4.
                if (series.getSeries().getFormat().getLine().getFillFormat().getFillType() != 0)
                {
                    series.drawLine(new PointD(rect.getX(), rect.getY() + rect.getHeight() / 2f), new PointD(rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight() / 2f));
                }
                if (markerSeries.getSeries().getMarker().getSymbol() != 4)
                {
                    float x = rect.getX() + rect.getWidth() / 2f;
                    float y = rect.getY() + rect.getHeight() / 2f;
                    float size;
                    // A marker size of 0 or one above the cap is drawn at rect height times
                    // markerSizeRatio, and a size within the cap is kept; unlike drawLegendEntry,
                    // the marker never grows past the cap.
                    if (markerSeries.getSeries().getMarker().getSize() == 0)
                    {
                        size = rect.getHeight() * markerSizeRatio;
                    }
                    else if (markerSeries.getSeries().getMarker().getSize() <= rect.getHeight() * markerSizeRatio)
                    {
                        size = markerSeries.getSeries().getMarker().getSize();
                    }
                    else
                    {
                        size = rect.getHeight() * markerSizeRatio;
                    }
                    markerSeries.getMarker().renderMarker(x, y, size);
                }
            }
            else if (!ChartTypeCharacterizer.isChartTypeStock(series.getSeries().getType()))
            {
                float width = rect.getWidth();
                float size = chartAxisModel.getLegendRenderer().getBaseFontSize();
                FloatRectangle rect2 = new FloatRectangle(rect.getX(), rect.getY() + rect.getHeight() / 2f - size / 2f, width, size);
                series.drawLeaderLines(rect2.copy());
                series.drawBorder(rect2.copy());
            }
        }
    }

    /**
     * Splits the entries into primary series, secondary series, primary trend lines and secondary
     * trend lines, in that input order; entries of any other kind are dropped. It may reverse
     * them, then concatenates them with the primary axis first unless the first of all series
     * plots on the second axis.
     */
    static List<LegendEntryRenderer> orderEntries(boolean canReverse, boolean reverseOrder, List<LegendEntryRenderer> entries, ChartAxisModel chartAxisModel)
    {
        List<LegendEntryRenderer> primarySeries = filterEntries(1, false, entries);
        List<LegendEntryRenderer> secondarySeries = filterEntries(1, true, entries);
        List<LegendEntryRenderer> primaryTrendLines = filterEntries(2, false, entries);
        List<LegendEntryRenderer> secondaryTrendLines = filterEntries(2, true, entries);
        boolean horizontalReversed = chartAxisModel.getChart().getAxes().getHorizontalAxis().isPlotOrderReversed();
        boolean verticalReversed = chartAxisModel.getChart().getAxes().getVerticalAxis().isPlotOrderReversed();
        int primaryFirst = 1;
        List<ChartSeriesWrapper> allSeries = chartAxisModel.getAllSeries();
        if (allSeries.size() > 0 && allSeries.get_Item(0).getSeries().getPlotOnSecondAxis())
        {
            primaryFirst = 0;
        }
        // The chart counts as bar-like when the first primary or the first secondary series is a
        // column or bar type.
        int barLike = 0;
        if (primarySeries.size() > 0)
        {
            ChartSeriesWrapper first = primarySeries.get_Item(0).getTextStyle();
            if (ChartTypeCharacterizer.isChartTypeColumn(first.getSeries().getType())
                    || ChartTypeCharacterizer.isChartTypeBar(first.getSeries().getType()))
            {
                barLike = 1;
            }
        }
        if (secondarySeries.size() > 0)
        {
            ChartSeriesWrapper first = secondarySeries.get_Item(0).getTextStyle();
            if (ChartTypeCharacterizer.isChartTypeColumn(first.getSeries().getType())
                    || ChartTypeCharacterizer.isChartTypeBar(first.getSeries().getType()))
            {
                barLike = 1;
            }
        }
        // With reverseOrder set, non-bar charts reverse when the horizontal axis is not reversed
        // and bar-like charts reverse when the vertical axis is; without it, only bar-like charts
        // reverse. Every case needs canReverse.
        if (reverseOrder)
        {
            if (barLike == 0)
            {
                if (!horizontalReversed && canReverse)
                {
                    // Series lists reverse only within runs of the same chart type, while
                    // trend-line lists reverse whole; these are new lists from filterEntries, so
                    // the caller's list keeps its order.
                    primarySeries = reverseWithinTypeGroups(primarySeries);
                    secondarySeries = reverseWithinTypeGroups(secondarySeries);
                    primaryTrendLines.reverse();
                    secondaryTrendLines.reverse();
                }
            }
            else if (verticalReversed && canReverse)
            {
                primarySeries = reverseWithinTypeGroups(primarySeries);
                secondarySeries = reverseWithinTypeGroups(secondarySeries);
                primaryTrendLines.reverse();
                secondaryTrendLines.reverse();
            }
        }
        else if (barLike != 0 && canReverse)
        {
            primarySeries = reverseWithinTypeGroups(primarySeries);
            secondarySeries = reverseWithinTypeGroups(secondarySeries);
            primaryTrendLines.reverse();
            secondaryTrendLines.reverse();
        }
        List<LegendEntryRenderer> result = new List<>();
        if (primaryFirst != 0)
        {
            result.addRange(primarySeries);
            result.addRange(secondarySeries);
            result.addRange(primaryTrendLines);
            result.addRange(secondaryTrendLines);
        }
        else
        {
            result.addRange(secondarySeries);
            result.addRange(primarySeries);
            result.addRange(secondaryTrendLines);
            result.addRange(primaryTrendLines);
        }
        return result;
    }

    /**
     * Splits the entries into runs of consecutive equal chart types and reverses each run in
     * place, keeping the runs in order: types A1 A2 B1 A3 become A2 A1 B1 A3. An empty list is
     * returned as it is.
     */
    private static List<LegendEntryRenderer> reverseWithinTypeGroups(List<LegendEntryRenderer> entries)
    {
        List<List<LegendEntryRenderer>> groups = new List<>();
        Object previousGroup = null;
        if (entries.size() > 0)
        {
            // group consecutive entries of the same chart type
            ChartSeriesWrapper current = entries.get_Item(0).getTextStyle();
            List<LegendEntryRenderer> firstGroup = new List<>();
            firstGroup.addItem(entries.get_Item(0));
            groups.addItem(firstGroup);
            for (int i = 1; i < entries.size(); i++)
            {
                LegendEntryRenderer entry = entries.get_Item(i);
                if (entry.getTextStyle().getSeries().getType() == current.getSeries().getType())
                {
                    groups.get_Item(groups.size() - 1).addItem(entries.get_Item(i));
                }
                else
                {
                    current = entry.getTextStyle();
                    List<LegendEntryRenderer> group = new List<>();
                    group.addItem(entries.get_Item(i));
                    groups.addItem(group);
                }
            }
            List<LegendEntryRenderer> result = new List<>();
            for (int i = 0; i < groups.size(); i++)
            {
                List<LegendEntryRenderer> group = groups.get_Item(i);
                group.reverse();
                result.addRange(group);
            }
            return result;
        }
        return entries;
    }

    /**
     * Returns a new list of the entries whose kind equals kind and whose second-axis flag equals
     * onSecondAxis, keeping their order.
     */
    private static List<LegendEntryRenderer> filterEntries(int kind, boolean onSecondAxis, List<LegendEntryRenderer> entries)
    {
        List<LegendEntryRenderer> result = new List<>();
        for (int i = 0; i < entries.size(); i++)
        {
            LegendEntryRenderer entry = entries.get_Item(i);
            if (entry.getIndex() == kind && entry.getTextStyle().getSeries().getPlotOnSecondAxis() == onSecondAxis)
            {
                result.addItem(entry);
            }
        }
        return result;
    }

    /**
     * Nothing to copy, since the class has no instance fields.
     */
    public void copyTo(ChartLegendLayouter other)
    {
    }

    /**
     * Returns a new instance after copyTo, which leaves it as it is.
     */
    public ChartLegendLayouter deepClone()
    {
        ChartLegendLayouter copy = new ChartLegendLayouter();
        copyTo(copy);
        return copy;
    }

    /**
     * Delegates to deepClone, as Clone does.
     */
    @Override
    public Object clone()
    {
        return deepClone();
    }

    /**
     * With no instance state, any two instances are equal.
     */
    private boolean equalsCore(ChartLegendLayouter other)
    {
        return true;
    }

    /**
     * Null gives false, the same reference gives true, and a different type gives false; any other
     * ChartLegendLayouter is equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (com.aspose.slides.ms.System.ObjectUtil.referenceEquals(null, obj))
        {
            return false;
        }
        if (com.aspose.slides.ms.System.ObjectUtil.referenceEquals(this, obj))
        {
            return true;
        }
        if (!(obj instanceof ChartLegendLayouter))
        {
            return false;
        }
        return equalsCore((ChartLegendLayouter) obj);
    }

    /**
     * Same result as clone, through deepClone.
     */
    @Override
    public Object Clone()
    {
        return deepClone();
    }

    /**
     * The cast throws ClassCastException when o is not a ChartLegendLayouter.
     */
    @Override
    public void CloneTo(Object o)
    {
        copyTo((ChartLegendLayouter) o);
    }

    /**
     * Inset in layout units used by the per-point layout, and also the bar width when a filled
     * line series exists.
     */
    static int padding = 4;
    /**
     * Fraction of the entry height used for the bar width and the marker cap; 1 - 0.4 = 0.6 bounds
     * how far rows may overlap.
     */
    static float markerSizeRatio = 0.4f;
}
