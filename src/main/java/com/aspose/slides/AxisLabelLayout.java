/*
 * Measures and draws chart axis labels. The measuring methods size each tick label against a slot
 * taken from the plot bounds, then widen tick label spacing, rotate the labels or shrink size
 * factors, repeating until the labels fit. They write the final extents and end overhangs into the
 * renderer's plotLeft, plotTop, plotRight and plotBottom fields for plot-area layout. The layout
 * methods draw multi-level category and series labels, with separator lines and minor ticks placed
 * by leaf counts. Date helpers move between serial numbers and dates in day, month or year units
 * and format date-axis labels. All mutable state lives in the passed AxisRenderer, whose spacing,
 * rotation and tick label position these methods change as a side effect.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Responsible for calculation layout and rendering axis labels 
 */
class AxisLabelLayout extends ValueBase
{
    /**
     * Holds no state; every layout and measuring method is static and works only through the
     * AxisRenderer, lists and sizes passed to it.
     */
    public AxisLabelLayout ()
    {
    }

    /**
     * Turns a font height into the padding placed around value labels: value times 0.4 times the
     * default line width. A 10-point font with a default width of 1 gives 4. measureLabelBounds
     * adds twice this margin to one dimension.
     */
    static float scaleLabelMargin (float value)
    {
        return value * 0.4f * LineFormatRenderer.getDefaultLineWidth ();
    }

    /**
     * Same scaling as scaleLabelMargin with the factor 0.28; a value of 10 with a default line
     * width of 1 gives 2.8.
     */
    static float scaleLabelOffset (float value)
    {
        return value * 0.28f * LineFormatRenderer.getDefaultLineWidth ();
    }

    // region Layouting Labels

    static void layoutCategoryLabels (final List<CategoryTreeNode>[] labels, boolean isVertical, double tickPerNode, IntRectangle shape, float offset, float start, float labelTop, float current, AxisRenderer axisRend)
    {
        // Draws category labels one level per array entry, each level in its own column moving
        // outward from labelTop. Within a level, nodes run along the axis from current, moving
        // down unless plot order is reversed. initialCurrent keeps the axis start so that every
        // level restarts at the same position.
        float initialCurrent = current;

        for (int i = 0; i < labels.length; i++)
        {
            // labelSize is shared by the nodes of a level; after the inner loop it holds the last
            // node's size, and that size sets how far the next level is pushed out.
            Size labelSize = new Size (0, 0);
            List<CategoryTreeNode> list = labels[i];

            for (int j1 = 0; j1 < list.size (); j1++)
            {
                CategoryTreeNode node = list.get_Item (j1);

                //get count of all inner categories in this bunch
                float height = (float)(countLeafItems (node) * tickPerNode);

                // The node label is passed in the format position of the formatter, together with
                // the node value and its expanded flag.
                String textToRender = ChartDataLabelRenderer.formatLabelValue (node.getValue (), node.getLabel (), node.isExpanded ());

                // Measured with a fixed rotation of 90 inside the whole shape size, and drawn with
                // the same 90 below, so every level label is laid out as turned text.
                TextShapeHelper.measureTextWithLimit (textToRender, 90, axisRend.createShape (), new SizeF (shape.getSize ().getWidth (), shape.getSize ().getHeight ()), 1, 1).copyTo (labelSize);

                // With isVertical the label starts at labelTop and extends away from it; otherwise
                // its right edge sits on labelTop.
                float labelLeft = isVertical ? labelTop : labelTop - labelSize.getWidth ();
                float labelTop1;

                // Centres the label on the node's span. With tickPerNode 20 and a node of 3 leaves
                // the span is 60, so with current at 500 and no reversal the label centre is at
                // 470, half a span ahead in the direction of travel.
                if (!axisRend.getAxis ().isPlotOrderReversed ())
                    labelTop1 = (float)(current - height / 2.0 - labelSize.getHeight () / 2.0);
                else
                    labelTop1 = (float)(current + height / 2.0 - labelSize.getHeight () / 2.0);

                // The rectangle goes through an integer rectangle before drawing, so labels land
                // on whole-pixel positions.
                TextShapeHelper.drawTextIntoRect (FloatRectangle.fromIntRectangle (IntRectangle.fromFloatRectangle (new FloatRectangle (labelLeft, labelTop1, labelSize.getWidth (), labelSize.getHeight ()).copy ())).copy (), textToRender, 90, axisRend.getAxisShape (), axisRend
                        .createAxisFill ().copy (), 1, 1, axisRend.getChartContext ());

                // Draws the separator at the node's leading edge, from start across to labelTop;
                // the trailing edge of the last node is drawn after the loop.
                axisRend.drawAxisLine (start, current, labelTop, current);

                // Minor ticks between this node's children are skipped only when the major tick
                // mark setting is 2; otherwise they reach past the label by offset.
                if (axisRend.getAxis ().getMajorTickMark () != 2)
                {
                    float minorTickLeft = isVertical ? labelTop + (offset + labelSize.getWidth ()) : labelTop - (offset + labelSize.getWidth ());

                    layoutMinorTicks (node.getChildren (), start, minorTickLeft, current, tickPerNode, axisRend);
                }

                // Advances by the node span in the same direction used for centring, so the next
                // node starts where this one ended.
                if (!axisRend.getAxis ().isPlotOrderReversed ())
                    current -= height;
                else
                    current += height;
            }

            // draw last line here too
            axisRend.drawAxisLine (start, current, labelTop, current);

            // Resets to the axis start and moves labelTop outward by the last measured label width
            // plus offset, which gives the next level its own column.
            current = initialCurrent;
            labelTop = isVertical ? (labelTop + labelSize.getWidth () + offset) : (labelTop - labelSize.getWidth () - offset);
        }
    }

    /**
     * Draws one tick per child boundary. current is advanced by each child's leaf span before
     * drawing, so the first tick lands at the end of the first child and the last at the end of
     * the node; the node's leading edge is the caller's separator line. Each tick runs from
     * primary to minorTickBottom.
     */
    private static void layoutMinorTicks (final List<CategoryTreeNode> nodes, float primary, float minorTickBottom, float start, double tickPerNode, AxisRenderer axisRend)
    {
        float current = start;

        for (int j = 0; j < nodes.size (); j++)
        {
            //get count of all inner categories in this bunch
            float height = (float)(countLeafItems (nodes.get_Item (j)) * tickPerNode);

            if (!axisRend.getAxis ().isPlotOrderReversed ())
                current -= height;
            else
                current += height;

            axisRend.drawAxisLine (primary, current, minorTickBottom, current);
        }
    }

    /**
     * Horizontal counterpart of layoutCategoryLabels. Each level is a row of labels along the axis
     * from start, rows stack outward from labelTop by row height plus offset, and a separator is
     * drawn at each node boundary from primary to labelTop.
     */
    static void layoutSeriesLabels (final List<CategoryTreeNode>[] labels, float start, float labelTop, float offset, boolean isVertical, double tickPerNode, int lineCount, float primary, IntRectangle shape, boolean hasMajorGridLines, AxisRenderer axisRend)
    {
        float current;
        // lvl stays 0, so the row is measured unrotated, while the drawing below uses the
        // renderer's label rotation.
        int lvl = 0;

        for (int i = 0; i < labels.length; i++)
        {
            List<CategoryTreeNode> list = labels[i];
            SizeF cubeSize = new SizeF (0, 0);

            // The measuring slot depends on hasMajorGridLines: with it, the shape height is split
            // among the level's nodes and half the width is allowed; without it, the width is
            // split and half the height allowed. A width of 600 over 4 nodes without grid lines
            // gives slots 150 wide.
            if (hasMajorGridLines)
            {
                cubeSize.setHeight (shape.getHeight () / (float)list.size ());
                cubeSize.setWidth (shape.getWidth () * 0.5f);
            }
            else
            {
                cubeSize.setWidth (shape.getWidth () / (float)list.size ());
                cubeSize.setHeight (shape.getHeight () * 0.5f);
            }

            // The largest size in the level is used for every label of the row, so the row has a
            // uniform height and width per label.
            Size mm = measureLabelGroup (list, lvl, cubeSize.copy (), axisRend).copy ();

            // Each row starts again at the axis start.
            current = start;
            for (int j1 = 0; j1 < list.size (); j1++)
            {
                CategoryTreeNode c = list.get_Item (j1);
                String textToRender = ChartDataLabelRenderer.formatLabelValue (c.getValue (), c.getLabel (), c.isExpanded ());

                //get count of all inner categories in this bunch
                float width = (float)(countLeafItems (c) * tickPerNode);

                float labelLeft2;

                // Centres the row-wide label width on the node span. Not reversed, with current
                // 100, span 80 and label width 40, the left edge is 100 + 40 − 20 = 120.
                if (!axisRend.getAxis ().isPlotOrderReversed ())
                    labelLeft2 = (float)(current + width / 2.0 - mm.getWidth () / 2.0);
                else
                    labelLeft2 = (float)(current - width / 2.0 - mm.getWidth () / 2.0);

                // With isVertical the row grows from labelTop; otherwise it sits above labelTop.
                float labelTop2 = isVertical ? labelTop : labelTop - mm.getHeight ();

                TextShapeHelper.drawTextIntoRect (FloatRectangle.fromIntRectangle (IntRectangle.fromFloatRectangle (new FloatRectangle (labelLeft2, labelTop2, mm.getWidth (), mm.getHeight ()).copy ())).copy (), textToRender, axisRend.getLabelRotation (), axisRend.getAxisShape (), axisRend
                        .createAxisFill ().copy (), 1, lineCount, axisRend.getChartContext ());

                // Separator at the node's leading edge, spanning from primary to the row's edge at
                // labelTop.
                axisRend.drawAxisLine (current, primary, current, labelTop);

                // Minor ticks under this node's children reach beyond the row by offset and are
                // skipped only when the major tick mark setting is 2.
                if (axisRend.getAxis ().getMajorTickMark () != 2)
                {
                    float labelTop3 = labelTop;
                    float minorTickTop = isVertical ? (labelTop + (offset + mm.getHeight ())) : (labelTop - (offset + mm.getHeight ()));

                    layoutMinorTicksReversed (c.getChildren (), current, primary, minorTickTop, tickPerNode, axisRend);
                }

                if (!axisRend.getAxis ().isPlotOrderReversed ())
                    current += width;
                else
                    current -= width;
            }

            // draw last line here too
            axisRend.drawAxisLine (current, primary, current, labelTop);

            // Pushes the next row out by this row's height plus offset.
            if (isVertical)
                labelTop += offset + mm.getHeight ();
            else
                labelTop -= offset + mm.getHeight ();
        }
    }

    /**
     * Vertical-tick twin of layoutMinorTicks: advances current by each child's leaf span, forward
     * unless plot order is reversed, and then draws a tick from primary to minorTickBottom at the
     * new position.
     */
    private static void layoutMinorTicksReversed (final List<CategoryTreeNode> nodes, float start, float primary, float minorTickBottom, double tickPerNode, AxisRenderer axisRend)
    {
        float current = start;

        for (int j = 0; j < nodes.size (); j++)
        {
            //get count of all inner categories in this bunch
            float width = (float)(countLeafItems (nodes.get_Item (j)) * tickPerNode);

            if (!axisRend.getAxis ().isPlotOrderReversed ())
                current += width;
            else
                current -= width;

            axisRend.drawAxisLine (current, primary, current, minorTickBottom);
        }
    }

    /**
     * Draws one label at the renderer's rotation, fitted so that its rotated footprint stays
     * within maxSize width. The canvas built here is used only to measure the unrotated string.
     */
    static void drawRotatedLabel (String label, PointD point, SizeF maxSize, ArgbColor color, AxisRenderer axisRend)
    {
        float angle = axisRend.getLabelRotation ();
        Canvas canvas = Canvas.fromPath (new ArcPath (1, 1));

        // only non-zero angles within [-90, 90] are handled here
        if (angle > 90f || angle < -90f || angle == 0)
        {
            throw new com.aspose.slides.exceptions.Exception ("You are calling wrong method!");
        }

        new StringFormat (StringFormat.createGenericTypographic ()).setDigitSubstitution (3);

        SizeF hSize;

        // hSize is the unrotated width and height of the label in the axis font with a typographic
        // string format.
        hSize = canvas.measureString (label, axisRend.createShape (), point, new StringFormat (StringFormat.createGenericTypographic ())).copy ();

        // Uses the absolute angle in radians, so positive and negative rotations of equal size get
        // the same fit.
        double x = SystemMath.abs (angle) / 180.0 * Math.PI;

        // Horizontal footprint of the rotated box is w·cos + h·sin. At 45 degrees with w 100 and h
        // 20 this is about 84.9.
        float wdth = (float)(hSize.getWidth () * SystemMath.cos (x) + hSize.getHeight () * SystemMath.sin (x));
        float hght = 0;

        // If the footprint fits, the full text width is kept; otherwise the width is cut so the
        // footprint equals the maxSize width. With the numbers above and a maxSize width of 60,
        // (60 − 14.1) / 0.707 gives about 64.9.
        if (wdth <= maxSize.getWidth ())
            wdth = hSize.getWidth ();
        else
            wdth = (float)((maxSize.getWidth () - hSize.getHeight () * SystemMath.sin (x)) / SystemMath.cos (x));

        // Every branch below puts the rectangle's right edge at point.x. They differ only in
        // align, which becomes 2 for negative angles at position 0, positive angles at position 3,
        // and every position other than 0, 1 and 3.
        int align = 0;

        FloatRectangle rect = FloatRectangle.empty.copy ();

        if (axisRend.getAxis ().getPosition () == 0)
        {
            if (angle > 0)
                rect = new FloatRectangle (point.getX () - wdth, point.getY (), wdth, hSize.getHeight ());
            else
            {
                rect = new FloatRectangle (point.getX () - wdth, point.getY (), wdth, hSize.getHeight ());

                align = 2;
            }

            // Centres the one-line box vertically on the anchor point.
            rect.setY (rect.getY () - hSize.getHeight () / 2f);
        }
        else if (axisRend.getAxis ().getPosition () == 3)
        {
            if (angle < 0)
                rect = new FloatRectangle (point.getX () - wdth, point.getY (), wdth, hSize.getHeight ());
            else
            {
                rect = new FloatRectangle (point.getX () - wdth, point.getY (), wdth, hSize.getHeight ());

                align = 2;
            }

            rect.setY (rect.getY () - hSize.getHeight () / 2f);
        }
        else if (axisRend.getAxis ().getPosition () == 1)
        {
            rect = new FloatRectangle (point.getX () - wdth, point.getY () - hSize.getHeight () / 2f, wdth, hSize.getHeight ());
        }
        else
        {
            rect = new FloatRectangle (point.getX () - wdth, point.getY () - hSize.getHeight () / 2f, wdth, hSize.getHeight ());

            align = 2;
        }

        // Adds one unit to the height before the rectangle is copied into the text shape.
        rect.setHeight (rect.getHeight () + 1);

        FloatRectangle rect2 = new FloatRectangle (rect.getX (), rect.getY (), rect.getWidth (), rect.getHeight ());

        AutoShape textShape = TextShapeHelper.createTextShape (label, axisRend.getAxisShape (), color.copy (), align, 2, axisRend.getChartContext ());

        textShape.setX (rect2.getX ());
        textShape.setY (rect2.getY ());
        // The shape is given twice the computed width and is rotated by the negated label angle.
        textShape.setWidth (rect2.getWidth () * 2);
        textShape.setHeight (rect2.getHeight ());
        textShape.setRotation (-angle);

        // The chart style state is saved before rendering and restored afterwards, so settings
        // changed while rendering this shape do not carry into later drawing on the same style.
        RenderState state = axisRend.getChartContext ().getChartStyle ().saveState ();
        textShape.render (axisRend.getChartContext ().getChartStyle (), axisRend.getChartContext ().getRenderContext (), InterruptionToken.getNone ());
        axisRend.getChartContext ().getChartStyle ().restoreState (state);
    }

    //endregion

    static Size measureLabelBounds (AxisRenderer axisRend, ChartSeriesWrapper source, boolean isScatter)
    {
        // Measures the largest value label over the renderer's extra items, pads it by the label
        // margin, and stores width and height in plotLeft and plotTop. The first point's format
        // code is read as the default number format, so the source needs at least one point.
        final ChartAxisModel chart = axisRend.getChartContext ();

        // A missing or hidden axis, or tick label position 3, yields an empty size and leaves
        // plotLeft and plotTop unchanged.
        if ((axisRend.getAxis () == null || axisRend.getAxis ().isVisible () == false) || axisRend.getAxis ().getTickLabelPosition () == 3)
        {
            return new Size (0, 0);
        }

        // numFormat may be replaced by "0%" inside the loop, and that replacement holds for every
        // later label.
        String numFormat = source.getPoints ().get_Item (0).getFormatCode ();

        boolean wasOverflow = false;
        int width = 0;
        int height = 0;
        List<Object> labels = axisRend.extraItems;

        // sc is the major unit in the same space as the stored values, which means log scale for
        // logarithmic axes.
        double sc = axisRend.getAxis ().isLogarithmic () ? axisRend.toLogScale (axisRend.getMajorUnit ()) : axisRend.getMajorUnit ();

        double err = 1e-10;

        // Items are stored values; logarithmic ones are converted back for formatting through num.
        for (int i = 0; i < axisRend.extraItems.size (); i++)
        {
            double val = TypeCasts.<Double> checkNotNull (labels.get_Item (i), double.class);
            double num = axisRend.getAxis ().isLogarithmic () ? axisRend.fromLogScale (val) : val;

            int delta = 1;

            double dbl = 0.0f;

            // skip labels whose distance to the neighbour differs too much from the major unit
            if (i - delta > 0)
            {
                // From the third item on, the gap to the previous value is compared with the major
                // unit: dbl becomes |sc − gap| / sc, and the item is skipped when that exceeds
                // 1e10.
                dbl = SystemMath.abs (ChartMath.subtractPrecise (val, TypeCasts.<Double> checkNotNull (labels.get_Item (i - delta), double.class)));

                dbl = SystemMath.abs (ChartMath.subtractPrecise (sc, dbl)) / sc;

                if (dbl > 10000000000.0d)
                    continue;
            }
            else
            {
                // The first two items compare with the following value instead, and their
                // deviation is divided by err.
                if (i + delta < labels.size ())
                {
                    dbl = SystemMath.abs (ChartMath.subtractPrecise (val, TypeCasts.<Double> checkNotNull (labels.get_Item (i + delta), double.class)));
                    dbl = SystemMath.abs (ChartMath.subtractPrecise (sc, dbl)) / err;

                    if (dbl > 10000000000.0d)
                        continue;
                }
            }

            // Percent-stacked series: the value is divided by 100 and numFormat becomes "0%" for
            // the general-format path, where 50 becomes 0.5 and prints as 50%.
            if (ChartTypeCharacterizer.isPercentStacked (source.getSeries ().getType ()))
            {
                num = (num / 100);
                numFormat = "0%";
            }

            // Logarithmic values are measured as they are; linear ones are multiplied by the
            // display unit factor from getLabelUnitScale.
            double roundedVal = axisRend.getAxis ().isLogarithmic () ? num : (num * getLabelUnitScale (axisRend));

            // Each label is measured at the renderer's rotation, limited to the plot area size,
            // and the running maxima keep the widest and the tallest.
            Size mm = TextShapeHelper.measureTextInSize (axisRend.getGeneralNumberFormat () ? ChartDataLabelRenderer.formatLabelValue (Double.valueOf (roundedVal), numFormat, wasOverflow) : formatAxisLabel (Double.valueOf (roundedVal), axisRend), axisRend.getLabelRotation (), axisRend.createShape (), chart.plotAreaFormatter.bounds.getSize (), 1, 1).copy ();

            if (mm.getWidth () > width)
                width = mm.getWidth ();
            if (mm.getHeight () > height)
                height = mm.getHeight ();
        }

        // The margin comes from the axis font height. Twice the margin plus 0.5 is converted to
        // int and added to the height for scatter and to the width otherwise.
        float gap = scaleLabelMargin (axisRend.createShape ().getFontHeight ());

        if (isScatter)
            height += TypeCasts.toInt32 ((2.0f * gap) + 0.5, 14);
        else
            width += TypeCasts.toInt32 ((2.0f * gap) + 0.5, 14);

        // Saving extra info to calculate plot area bounds.
        axisRend.plotLeft = width;
        axisRend.plotTop = height;

        return new Size (width, height);
    }

    /**
     * Returns the factor value labels are multiplied by: 10 to the power −disp, where disp is 0
     * for display unit 0 and displayUnit + 1 otherwise. Display unit 2 gives 0.001; with no axis
     * the factor is 1.
     */
    static double getLabelUnitScale (AxisRenderer axisRend)
    {
        int disp = 0;

        if (axisRend.getAxis () != null)
            disp = axisRend.getAxis ().getDisplayUnit () == 0 ? 0 : axisRend.getAxis ().getDisplayUnit () + 1;

        return SystemMath.pow (10.0, -disp);
    }

    /**
     * Chooses one of three measuring routines. Horizontal axes use the category routine; other
     * axes use the value routine for rotations 0 and ±90 and the overhang routine for any other
     * angle. An invisible axis, tick label position 3 or empty bounds returns a zero size.
     */
    static Size measureAxisLabels (AxisRenderer axisRend, IntRectangle bounds, int fmt, boolean isScatter, ChartSeriesWrapper source)
    {
        Size res = new Size (0, 0);

        if ((axisRend.getAxis () == null || axisRend.getAxis ().isVisible () == false) || axisRend.getAxis ().getTickLabelPosition () == 3 || ChartMath.isEmptyRect (bounds.copy ()))
        {
            return res;
        }

        // A scatter measurement switches the renderer to non-horizontal, and that change stays on
        // the renderer after this call.
        if (isScatter && axisRend.getHorizontal ())
            axisRend.setHorizontal (false);

        if (axisRend.getHorizontal ())
            res = measureCategoryLabels (axisRend, bounds.copy (), fmt, isScatter, source);
        else if (axisRend.getLabelRotation () == 0 || axisRend.getLabelRotation () == 90 || axisRend.getLabelRotation () == -90)
            res = measureValueLabels (axisRend, bounds.copy (), fmt, isScatter, source);
        else
            res = measureScatterLabels (axisRend, bounds.copy (), fmt, isScatter, source);

        return res;
    }

    /**
     * Iterative fit for labels along a horizontal axis. Each pass sizes a slot per label, measures
     * every label, and then may change spacing, rotation or a size factor and repeat. Only the
     * first pass measures text; later passes reuse the cached strings and metrics.
     */
    private static Size measureCategoryLabels (AxisRenderer axisRend, IntRectangle bounds, int fmt, boolean isScatter, ChartSeriesWrapper source)
    {
        ChartAxisModel chart = axisRend.getChartContext ();
        boolean dateAxis = false;

        // On a date axis every label is shown: automatic spacing is turned off, spacing is fixed
        // at 1, and tickCount becomes the label count.
        if (axisRend.getAxis ().getCategoryAxisType () == 1)
        {
            dateAxis = true;
            axisRend.setTickLabelSpacingAuto (false);
            axisRend.setTickLabelSpacing (1);
        }

        // Works on a copy, so converting logarithmic values back to linear leaves the renderer's
        // extra items unchanged.
        List<Object> labels = new List<Object> (axisRend.extraItems);

        if (axisRend.getAxis ().isLogarithmic ())
        {
            for (int i = 0; i < labels.size (); i++)
                labels.set_Item (i, axisRend.fromLogScale (ByteBoxing.toDouble (labels.get_Item (i))));
        }

        List<CategoryTreeNode> categories;
        List<CategoryTreeNode>[] multiLevelCategories;
        boolean hasCategories;

        // Axis index 0 uses the primary category lists and chart data, and any other index the
        // secondary ones. hasCategories requires a non-null, non-empty chart data collection.
        if (axisRend.getAxisIndex () == 0)
        {
            categories = chart.getCategories();
            multiLevelCategories = chart.getMultiLevelCategories ();
            IChartCategoryCollection chartCategories = chart.getChart ().getChartData ().getCategories ();
            hasCategories = chartCategories != null && chartCategories.size () > 0;
        }
        else
        {
            categories = chart.getSecondaryCategories();
            multiLevelCategories = chart.getSecondaryMultiLevelCategories ();
            IChartCategoryCollection secondaryCategories = chart.getChart ().getChartData ().getSecondaryCategories ();
            hasCategories = secondaryCategories != null && secondaryCategories.size () > 0;
        }

        // hasMultiLevel is passed to shouldRotateLabels as its spaced flag, which makes rotation
        // jump straight to 90 degrees.
        boolean hasMultiLevel = multiLevelCategories != null && multiLevelCategories.length > 0;
        // lim is the smallest span between non-empty categories; adjustSeriesSpacing sizes a slot
        // over lim ticks whenever lim exceeds the current spacing.
        int lim = computeLabelLimit (axisRend);
        // divisor scales one character width times the label offset into the tick label position;
        // a character width of 6 with offset 100 gives 2.
        int divisor = 300;
        String defaultFormat = source.getPoints ().get_Item (0).getFormatCode ();
        boolean generalFormat = axisRend.getGeneralNumberFormat ();
        SizeF maxSize = new SizeF (0, 0);

        int tickCount;
        if (!dateAxis)
            tickCount = AxisRenderer.adjustTickCount (axisRend, fmt);
        else
            tickCount = labels.size ();

        // multiplier is the step by which spacing changes: 1, 10 or 100, depending on how much
        // axis length each tick gets.
        int multiplier = computeLabelMultiplier (bounds.copy (), isScatter, source, tickCount);
        // factor is handed to adjustSeriesSpacing as the fraction of bounds height a non-scatter
        // slot may use, and scatterFactor as the fraction of bounds width in the scatter case. The
        // retries below shrink factor when isScatter and scatterFactor otherwise.
        float factor = 0.5f;
        float scatterFactor = 0.5f;
        float prevWidth = 0;
        float prevHeight = 0;
        float prevSize = 0;
        boolean areSkipping = false;
        boolean is3D = ChartTypeCharacterizer.is3DChart (chart.getChart ().getType ());
        // canvasSize is the size of the single character "a", the yardstick for the spacing and
        // rotation decisions.
        Size canvasSize = TextShapeHelper.measureTextSize ("a", axisRend.createShape ()).copy ();
        int pass = 0;
        // measured, sizes and labelCache are indexed by label and filled on pass 0, so later
        // passes do no text measurement for them.
        float[][] measured = new float[labels.size ()][2];
        Size[] sizes = (Size[]) SystemArray2.unboxing (SystemArray2.createInstance (TypeCasts.typeOf (Size.class), labels.size ()));
        String[] labelCache = new String[labels.size ()];

        float width;
        float height;
        int firstOffset;
        int lastOffset;

        // The loop ends only through the breaks below; each continue first changes spacing,
        // rotation or one of the factors.
        while (true)
        {
            width = 0;
            height = 0;
            firstOffset = 0;
            lastOffset = 0;

            // maxSize goes in and out through a one-element array, because the helper fills the
            // slot size in place.
            SizeF[] paper = { maxSize };
            float[] contentSize = { 0 };
            // Sets maxSize to one label slot and step to the slot length along the axis. A true
            // result means spacing was widened, and the slot is recomputed before any measuring.
            boolean retry = adjustSeriesSpacing (axisRend, bounds.copy (), isScatter, source, paper, labels, scatterFactor, factor, tickCount, multiplier, lim, contentSize);
            paper[0].copyTo (maxSize);
            float step = contentSize[0];

            if (retry)
                continue;

            float labelStep = 0;

            // At 45 degrees each label gets its own maxSize from its distance to the far edge,
            // computed with labelStep.
            if (axisRend.getLabelRotation () == 45)
                labelStep = computeLabelStep (bounds.copy (), isScatter, source, labels, tickCount);

            float maxTextWidth = 0;
            float maxTextHeight = 0;

            // Every label is visited here, whatever the spacing; spacing only changes the slot
            // size.
            for (int ij = 0; ij < labels.size (); ij++)
            {
                if (axisRend.getLabelRotation () == 45)
                {
                    paper[0] = maxSize;
                    positionCategoryLabel (axisRend, bounds.copy (), isScatter, labels, ij, paper, scatterFactor, labelStep, factor);
                    paper[0].copyTo (maxSize);
                }

                // The tick label position is set once, from the first label of the first pass.
                if (ij == 0 && pass <= 0)
                    axisRend.setTickLabelPosition (canvasSize.getWidth () * axisRend.getLabelOffset () / divisor);

                // On pass 0 the formatted strings go into labelCache; later passes read them back.
                String label = formatLabelText (axisRend, source, pass, generalFormat, ij, categories, labels, defaultFormat, labelCache);

                float textWidth;
                float textHeight;

                // text metrics are measured on the first pass only and reused afterwards
                if (pass <= 0)
                {
                    textWidth = TextShapeHelper.measureTextNoWrap (label, axisRend.createShape ()).getWidth ();
                    textHeight = TextShapeHelper.measureTextNoWrap (label, axisRend.createShape ()).getHeight ();
                    measured[ij][0] = textWidth;
                    measured[ij][1] = textHeight;
                }
                else
                {
                    textWidth = measured[ij][0];
                    textHeight = measured[ij][1];
                }

                if (textWidth > maxTextWidth)
                    maxTextWidth = textWidth;
                if (textHeight > maxTextHeight)
                    maxTextHeight = textHeight;

                Size size = new Size (0, 0);

                // With categories, the size is measured against the slot at the current rotation,
                // so it follows rotation and slot changes. Without categories, the plain text size
                // is measured once and reused.
                if (hasCategories)
                    TextShapeHelper.measureTextWithLimit (label, axisRend.getLabelRotation (), axisRend.createShape (), maxSize.copy (), 1, 1).copyTo (size);
                else if (pass <= 0)
                {
                    TextShapeHelper.measureTextSize (label, axisRend.createShape ()).copyTo (size);
                    size.copyTo (sizes[ij]);
                }
                else
                    sizes[ij].copyTo (size);

                if (size.getWidth () > width)
                    width = size.getWidth ();
                if (size.getHeight () > height)
                    height = size.getHeight ();

                // firstOffset is how far the first label reaches before the axis start: half its
                // height for scatter, otherwise 65% of its width, or at 45 degrees its width minus
                // 0.6 of the label step. A width of 80 with labelStep 50 gives 50.
                if (ij == 0)
                {
                    if (isScatter)
                        firstOffset = size.getHeight () / 2;
                    else
                        firstOffset = axisRend.getLabelRotation () == 45
                                ? TypeCasts.toInt32 (Double.valueOf (size.getWidth () - labelStep * 0.6), 14)
                                : TypeCasts.toInt32 (Double.valueOf (size.getWidth () * 0.65), 14);
                }

                // lastOffset is half the last label's height for scatter, or half its width
                // otherwise.
                if (ij == labels.size () - 1)
                {
                    if (isScatter)
                        lastOffset = size.getHeight () / 2;
                    else
                        lastOffset = size.getWidth () / 2;
                }
            }

            // From here on, formatLabelText and the metric arrays serve cached values.
            pass++;

            // At 45 degrees, step is recomputed as the space left after the widest label plus one
            // character, shared over the ticks, and maxTextWidth becomes the rotated width of one
            // character. Bounds width 600, widest label 120 and character width 6 over 12 ticks
            // give 40.5.
            if (axisRend.getLabelRotation () == 45)
            {
                step = (bounds.getWidth () - width + canvasSize.getWidth ()) / tickCount;
                maxTextWidth = TextShapeHelper.measureTextWithLimit ("a", 45, axisRend.createShape (), maxSize.copy (), 1, 1).getWidth ();
            }

            // Publishes the current maxima on the renderer on every pass, so the values left
            // afterwards come from the last pass.
            axisRend.maxLabelHeight = height;
            axisRend.maxLabelWidth = width;

            // When the widest unrotated text is longer than the step, a further rotation is tried
            // first; if none is left, execution falls through to the spacing check.
            if (hasCategories && maxTextWidth > step)
            {
                if (shouldRotateLabels (axisRend, isScatter, height, canvasSize.copy (), maxTextHeight, width, hasMultiLevel))
                    continue;
            }
            else if (isScatter)
            {
                // Scatter: factor shrinks by 0.8 while the slot is over 2.5 label heights tall,
                // factor is above 0.2, and 80% of the slot width still exceeds the widest text.
                // From 0.5 this allows five shrinks, ending near 0.164.
                if (maxSize.getHeight () / height > 2.5 && factor > 0.2 && maxSize.getWidth () * 0.8 > maxTextWidth)
                {
                    factor *= 0.8f;
                    continue;
                }
            }
            else if (axisRend.getLabelRotation () != 45 && maxSize.getWidth () / width > 2.0f && scatterFactor > 0.3)
            {
                // Shrinks scatterFactor while the slot is over twice as wide as the widest label
                // and scatterFactor is above 0.3. From 0.5 this allows three shrinks, ending at
                // 0.256.
                scatterFactor = scatterFactor * 4.0f / 5.0f;
                continue;
            }

            // Manual spacing, or a spacing that has already been stepped back down, ends the loop
            // with the current result.
            if (!axisRend.getTickLabelSpacingAuto () || areSkipping)
                break;

            // Single-element arrays carry the remembered width, height and slot size into
            // adjustLabelRotation and back, since it updates them when it widens spacing.
            float[] prevWidthRef = { prevWidth };
            float[] prevHeightRef = { prevHeight };
            float[] prevSizeRef = { prevSize };
            boolean[] areSkippingRef = { areSkipping };
            // tickCount acts as the upper limit for spacing and multiplier as the step.
            boolean again = adjustLabelRotation (axisRend, isScatter, width, prevWidthRef, height, maxSize.copy (), tickCount, multiplier, prevHeightRef, prevSizeRef, areSkippingRef);
            prevWidth = prevWidthRef[0];
            prevHeight = prevHeightRef[0];
            prevSize = prevSizeRef[0];
            areSkipping = areSkippingRef[0];

            // A false result means spacing needs no change, which ends the loop.
            if (!again)
                break;
        }

        // With reversed plot order the first label sits at the far end, so the two overhangs trade
        // places.
        if (axisRend.getAxis ().isPlotOrderReversed ())
        {
            int swap = firstOffset;
            firstOffset = lastOffset;
            lastOffset = swap;
        }

        float[] widthRef = { width };
        float[] heightRef = { height };
        // Adds the rows of multi-level categories, if any, to the measured height (or the width
        // for scatter), and then stores the totals and overhangs on the renderer.
        accumulateLabelSizes (axisRend, bounds.copy (), isScatter, maxSize.copy (), widthRef, heightRef);
        float totalWidth = widthRef[0];
        float totalHeight = heightRef[0];
        storeAxisLabelSize (axisRend, isScatter, source, totalWidth, totalHeight, firstOffset, lastOffset);

        return new Size (TypeCasts.toInt32 (Float.valueOf (totalWidth), 13), TypeCasts.toInt32 (Float.valueOf (totalHeight), 13));
    }

    /**
     * Fits labels for a non-horizontal axis at rotation 0 or ±90. It uses the same multi-pass
     * scheme as measureCategoryLabels, but measures only every spacing-th label, through
     * collectLabelExtents.
     */
    private static Size measureValueLabels (AxisRenderer axisRend, IntRectangle bounds, int fmt, boolean isScatter, ChartSeriesWrapper source)
    {
        boolean dateAxis = false;

        if (axisRend.getAxis ().getCategoryAxisType () == 1)
        {
            dateAxis = true;
            axisRend.setTickLabelSpacingAuto (false);
            axisRend.setTickLabelSpacing (1);
        }

        // A copy again, so log values converted for display never reach the renderer's list.
        List<Object> labels = new List<Object> (axisRend.extraItems);

        if (axisRend.getAxis ().isLogarithmic ())
        {
            for (int i = 0; i < labels.size (); i++)
                labels.set_Item (i, axisRend.fromLogScale (ByteBoxing.toDouble (labels.get_Item (i))));
        }

        ChartAxisModel chart = axisRend.getChartContext ();
        List<CategoryTreeNode> categories;
        List<CategoryTreeNode>[] multiLevelCategories;

        if (axisRend.getAxisIndex () == 0)
        {
            categories = chart.getCategories();
            multiLevelCategories = chart.getMultiLevelCategories ();
        }
        else
        {
            categories = chart.getSecondaryCategories();
            multiLevelCategories = chart.getSecondaryMultiLevelCategories ();
        }

        int lim = computeLabelLimit (axisRend);
        int divisor = 300;
        String defaultFormat = source.getPoints ().get_Item (0).getFormatCode ();
        boolean generalFormat = false;

        // Number format choice: for series other than scatter and bubble, category formats are
        // used when categories exist and either the axis format is linked to the source or
        // multi-level categories exist. Scatter and bubble series follow the renderer's own flag.
        if (!ChartTypeCharacterizer.isChartTypeScatter (source.getSeries ().getType ()) && !ChartTypeCharacterizer.isChartTypeBubble (source.getSeries ().getType ()))
        {
            if (axisRend.getAxis ().isNumberFormatLinkedToSource () && categories.size () > 0)
                generalFormat = true;

            if (multiLevelCategories != null && multiLevelCategories.length > 0 && categories.size () > 0)
                generalFormat = true;
        }
        else
            generalFormat = axisRend.getGeneralNumberFormat ();

        // maxSize is refilled by adjustLabelSpacing at the start of every pass.
        SizeF maxSize = new SizeF (0, 0);

        int tickCount;
        if (!dateAxis)
            tickCount = AxisRenderer.adjustTickCount (axisRend, fmt);
        else
            tickCount = labels.size ();

        int multiplier = computeLabelMultiplier (bounds.copy (), isScatter, source, tickCount);
        float factor = 0.5f;
        float prevWidth = 0;
        float prevHeight = 0;
        boolean areSkipping = false;
        TextShapeHelper.measureTextSize ("a", axisRend.createShape ()).copy ();
        int pass = 0;
        String[] labelCache = new String[labels.size ()];

        float width;
        float height;
        int firstOffset;
        int lastOffset;

        while (true)
        {
            SizeF[] paper = { maxSize };
            // Sets maxSize to the slot for one label; a true result means spacing grew, and the
            // slot is recomputed.
            boolean retry = adjustLabelSpacing (axisRend, bounds.copy (), isScatter, source, paper, labels, factor, tickCount, multiplier, lim);
            paper[0].copyTo (maxSize);

            if (retry)
                continue;

            float[] widthRef = { 0 };
            float[] heightRef = { 0 };
            int[] firstOffsetRef = { 0 };
            int[] lastOffsetRef = { 0 };
            // Measures the labels visited at the current spacing and returns the maxima and end
            // overhangs through one-element arrays.
            collectLabelExtents (axisRend, isScatter, source, labels, pass, divisor, generalFormat, categories, defaultFormat, labelCache, maxSize.copy (), widthRef, heightRef, firstOffsetRef, lastOffsetRef);
            width = widthRef[0];
            height = heightRef[0];
            firstOffset = firstOffsetRef[0];
            lastOffset = lastOffsetRef[0];
            pass++;

            // The renderer sees the maxima of the latest pass.
            axisRend.maxLabelHeight = height;
            axisRend.maxLabelWidth = width;

            // Scatter: factor shrinks by 0.8 while the slot is over 2.5 label heights tall and
            // factor is above 0.2.
            if (isScatter)
            {
                if (maxSize.getHeight () / height > 2.5 && factor > 0.2)
                {
                    factor *= 0.8f;
                    continue;
                }
            }
            else if (axisRend.getLabelRotation () != 0 && height <= bounds.getHeight () * factor)
                maxSize.setHeight (bounds.getHeight () - height);
            else if (maxSize.getWidth () / width > 2.0f && factor > 0.3)
            {
                // Rotated labels that fit within factor of the bounds height instead give the slot
                // the remaining height and carry on. Unrotated labels whose slot is over twice the
                // widest label shrink factor, and with it the next slot height, while factor is
                // above 0.3.
                factor = factor * 4.0f / 5.0f;
                continue;
            }

            if (!axisRend.getTickLabelSpacingAuto () || areSkipping)
                break;

            // The current slot height is handed to adjustLabelRotation as the remembered slot
            // size.
            float currentHeight = maxSize.getHeight ();
            float[] prevWidthRef = { prevWidth };
            float[] prevHeightRef = { prevHeight };
            float[] currentHeightRef = { currentHeight };
            boolean[] areSkippingRef = { areSkipping };
            boolean again = adjustLabelRotation (axisRend, isScatter, width, prevWidthRef, height, maxSize.copy (), tickCount, multiplier, prevHeightRef, currentHeightRef, areSkippingRef);
            prevWidth = prevWidthRef[0];
            prevHeight = prevHeightRef[0];
            areSkipping = areSkippingRef[0];

            if (!again)
                break;
        }

        // Reversed plot order swaps the end overhangs.
        if (axisRend.getAxis ().isPlotOrderReversed ())
        {
            float swap = firstOffset;
            firstOffset = lastOffset;
            lastOffset = TypeCasts.toInt32 (swap, 13);
        }

        float[] widthRef = { width };
        float[] heightRef = { height };
        accumulateLabelSizes (axisRend, bounds.copy (), isScatter, maxSize.copy (), widthRef, heightRef);
        float totalWidth = widthRef[0];
        float totalHeight = heightRef[0];
        storeAxisLabelSize (axisRend, isScatter, source, totalWidth, totalHeight, firstOffset, lastOffset);

        return new Size (TypeCasts.toInt32 (Float.valueOf (totalWidth), 13), TypeCasts.toInt32 (Float.valueOf (totalHeight), 13));
    }

    /**
     * Measures labels at indexes 0, spacing, 2·spacing and so on, keeping the largest width and
     * height. The first overhang comes from index 0, but the last is set only if the stride lands
     * on the final index. With 10 labels, spacing 3 visits 0, 3, 6 and 9 and sets it; spacing 4
     * visits 0, 4 and 8 and leaves it 0.
     */
    private static void collectLabelExtents (AxisRenderer axisRend, boolean isScatter, ChartSeriesWrapper source, List<Object> labels, int offset, int divisor, boolean generalFormat, final List<CategoryTreeNode> categories, String defaultFormat, String[] commonNumberLabels, SizeF maxSize, float[] width, float[] height, int[] firstOffset, int[] lastOffset)
    {
        ChartAxisModel chart = axisRend.getChartContext ();

        Size canvasSize = TextShapeHelper.measureTextSize ("a", axisRend.createShape ()).copy ();

        for (int ij = 0; ij < labels.size (); ij += axisRend.getTickLabelSpacing ())
        {
            // On the first pass the tick label position becomes one character width times the
            // label offset over divisor, rounded half up, for unrotated labels, and 0 for rotated
            // ones.
            if (ij == 0 && offset <= 0)
            {
                if (axisRend.getLabelRotation () == 0)
                    axisRend.setTickLabelPosition (ChartMath.roundHalfUp ((double)(canvasSize.getWidth () * axisRend.getLabelOffset ()) / divisor));
                else
                    axisRend.setTickLabelPosition (0);
            }

            String label = formatLabelText (axisRend, source, offset, generalFormat, ij, categories, labels, defaultFormat, commonNumberLabels);

            // A null label is measured as empty, giving zero extent.
            if (null == label)
                label = "";

            SizeF size = new SizeF ();
            // Unrotated non-scatter labels are fitted into the slot with the axis shape itself;
            // everything else is measured with the rotation and the slot limit.
            if (axisRend.getLabelRotation () == 0 && !isScatter)
                TextShapeHelper.fitTextToBox (label, axisRend.getAxisShape (), chart, maxSize.copy (), axisRend.getLabelRotation ()).copyTo (size);
            else
            {
                Size.toSizeF (TextShapeHelper.measureTextWithLimit (label, axisRend.getLabelRotation (), axisRend.createShape (), maxSize.copy (), 1, 1)).copyTo (size);
            }

            if (size.getWidth () > width[0])
                width[0] = size.getWidth ();
            if (size.getHeight () > height[0])
                height[0] = size.getHeight ();

            // The overhang at each end is half the label along the axis: its height for scatter,
            // its width otherwise, truncated to int before halving.
            if (ij == 0)
            {
                if (isScatter)
                {
                    firstOffset[0] = TypeCasts.toInt32 (size.getHeight (), 13) / 2;
                }
                else
                {
                    firstOffset[0] = TypeCasts.toInt32 (size.getWidth (), 13) / 2;
                }
            }

            if (ij == labels.size () - 1)
            {
                if (isScatter)
                {
                    lastOffset[0] = TypeCasts.toInt32 (size.getHeight (), 13) / 2;
                }
                else
                {
                    lastOffset[0] = TypeCasts.toInt32 (size.getWidth (), 13) / 2;
                }
            }
        }
    }

    /**
     * Computes the per-label slot into maxSize[0]. With automatic spacing, it widens spacing by
     * tmp when the slot is smaller than one character and returns true so the caller recomputes.
     * Here scatterFactor is the cross-axis fraction, fmt the tick count and lim a minimum number
     * of ticks per slot.
     */
    private static boolean adjustLabelSpacing (AxisRenderer axisRend, IntRectangle bounds, boolean isScatter, ChartSeriesWrapper source, SizeF[] maxSize, List<Object> labels, float scatterFactor, int fmt, int tmp, int lim)
    {
        ChartAxisModel chart = axisRend.getChartContext ();
        Size canvasSize = TextShapeHelper.measureTextSize ("a", axisRend.createShape ()).copy ();

        // Series plotted by X value give each label an equal share of the bounds, widened by the
        // rounded overflow size of "3", and never change spacing.
        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate (source.getSeries ().getType ()))
        {
            SizeF overflowSize = TextShapeHelper.measureTextOverflow ("3", axisRend.createShape ()).copy ();

            if (isScatter)
            {
                maxSize[0].setHeight ((float)bounds.getHeight () / labels.size ());
                maxSize[0].setWidth (bounds.getWidth () * scatterFactor);
                maxSize[0].setHeight (maxSize[0].getHeight () + ChartMath.roundHalfEven (overflowSize.getHeight ()));
            }
            else
            {
                maxSize[0].setWidth ((float)bounds.getWidth () / labels.size ());
                maxSize[0].setHeight (bounds.getHeight () * scatterFactor);
                maxSize[0].setWidth (maxSize[0].getWidth () + ChartMath.roundHalfEven (overflowSize.getWidth ()));
            }
        }
        else
        {
            if (isScatter)
            {
                // The scatter slot height covers spacing ticks. Bounds height 300, 100 ticks and
                // spacing 1 give 3, below a 12-high character, so spacing grows by tmp.
                maxSize[0].setHeight ((float)bounds.getHeight () / fmt * axisRend.getTickLabelSpacing ());

                // When the plot area location is not autocalculated and the chart layout is dirty,
                // the whole chart width is allowed instead of a fraction of the bounds.
                if (!TypeCasts.<ChartPlotArea> cast (chart.getChart ().getPlotArea (), ChartPlotArea.class).isLocationAutocalculated () && axisRend.getChartContext ().isLayoutDirty ())
                    maxSize[0].setWidth (axisRend.getChartContext ().getChartWidth ());
                else
                    maxSize[0].setWidth (bounds.getWidth () * scatterFactor);

                if (axisRend.getTickLabelSpacingAuto ())
                {
                    // Unrotated labels are compared with the character height and labels at ±90
                    // with the character width; both widen spacing only while it is still below
                    // the tick count.
                    if (SystemMath.abs (axisRend.getLabelRotation ()) == 0 && axisRend.getTickLabelSpacing () < fmt)
                    {
                        if (maxSize[0].getHeight () < canvasSize.getHeight ())
                        {
                            // spacing is too small
                            axisRend.setTickLabelSpacing (axisRend.getTickLabelSpacing () + tmp);
                            return true;
                        }
                    }
                    else if (SystemMath.abs (axisRend.getLabelRotation ()) == 90 && maxSize[0].getHeight () < canvasSize.getWidth () && axisRend.getTickLabelSpacing () < fmt)
                    {
                        axisRend.setTickLabelSpacing (axisRend.getTickLabelSpacing () + tmp);
                        return true;
                    }
                }
            }
            else
            {
                // A slot spans lim ticks when lim exceeds the current spacing: bounds width 600,
                // 12 ticks and lim 3 give 150.
                if (lim > axisRend.getTickLabelSpacing ())
                    maxSize[0].setWidth ((float)bounds.getWidth () / fmt * lim);
                else
                    maxSize[0].setWidth ((float)bounds.getWidth () / fmt * axisRend.getTickLabelSpacing ());

                maxSize[0].setHeight (bounds.getHeight () * scatterFactor);

                if (axisRend.getTickLabelSpacingAuto ())
                {
                    // This branch has no upper limit on spacing; it stops once the slot is at
                    // least one character wide, or one character tall at ±90.
                    if (SystemMath.abs (axisRend.getLabelRotation ()) == 0)
                    {
                        if (maxSize[0].getWidth () < canvasSize.getWidth ())
                        {
                            // spacing is too small
                            axisRend.setTickLabelSpacing (axisRend.getTickLabelSpacing () + tmp);
                            return true;
                        }
                    }
                    else if (SystemMath.abs (axisRend.getLabelRotation ()) == 90 && maxSize[0].getWidth () < canvasSize.getHeight ())
                    {
                        // spacing is too small
                        axisRend.setTickLabelSpacing (axisRend.getTickLabelSpacing () + tmp);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Measures labels at angles other than 0 and ±90 and works out how far the rotated labels
     * overhang each end of the axis. Each label gets a slot from positionCategoryLabel. The
     * overhangs are passed to storeAxisLabelSize, which uses them as plotRight and plotBottom for
     * horizontal-label axes.
     */
    private static Size measureScatterLabels (AxisRenderer axisRend, IntRectangle bounds, int fmt, boolean isScatter, ChartSeriesWrapper source)
    {
        ChartAxisModel chart = axisRend.getChartContext ();
        boolean dateAxis = false;

        if (axisRend.getAxis ().getCategoryAxisType () == 1)
        {
            dateAxis = true;
            axisRend.setTickLabelSpacingAuto (false);
            axisRend.setTickLabelSpacing (1);
        }

        List<Object> labels = new List<Object> (axisRend.extraItems);

        if (axisRend.getAxis ().isLogarithmic ())
        {
            for (int i = 0; i < labels.size (); i++)
                labels.set_Item (i, axisRend.fromLogScale (ByteBoxing.toDouble (labels.get_Item (i))));
        }

        List<CategoryTreeNode> categories;
        List<CategoryTreeNode>[] multiLevelCategories;

        if (axisRend.getAxisIndex () == 0)
        {
            categories = chart.getCategories();
            multiLevelCategories = chart.getMultiLevelCategories ();
        }
        else
        {
            categories = chart.getSecondaryCategories();
            multiLevelCategories = chart.getSecondaryMultiLevelCategories ();
        }

        int divisor = 300;
        String defaultFormat = source.getPoints ().get_Item (0).getFormatCode ();
        boolean generalFormat = false;

        if (!ChartTypeCharacterizer.isChartTypeScatter (source.getSeries ().getType ()) && !ChartTypeCharacterizer.isChartTypeBubble (source.getSeries ().getType ()))
        {
            if (axisRend.getAxis ().isNumberFormatLinkedToSource () && categories.size () > 0)
                generalFormat = true;

            if (multiLevelCategories != null && multiLevelCategories.length > 0 && categories.size () > 0)
                generalFormat = true;
        }
        else
            generalFormat = axisRend.getGeneralNumberFormat ();

        SizeF maxSize = new SizeF (0, 0);

        int tickCount;
        // Without between-categories placement and without a data table, one fewer tick interval
        // is used, never fewer than 1: fmt 5 gives 4 and fmt 1 gives 1.
        if (!dateAxis)
        {
            if (!axisRend.isBetweenCategories () && !axisRend.getChartContext ().getChart ().hasDataTable ())
            {
                tickCount = fmt - 1;

                if (tickCount == 0)
                    tickCount = 1;
            }
            else
                tickCount = fmt;
        }
        else
            tickCount = labels.size ();

        float width = 0;
        float height = 0;
        int leadOverflow = 0;
        int trailOverflow = 0;
        float factor = 0.5f;
        float step;

        // step is the axis length per label. For X-value series it is the length per label plus
        // the overflow size of "3"; otherwise it is the length per tick times the spacing.
        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate (source.getSeries ().getType ()))
        {
            SizeF overflowSize = TextShapeHelper.measureTextOverflow ("3", axisRend.createShape ()).copy ();

            if (isScatter)
                step = (float)bounds.getHeight () / labels.size () + overflowSize.getHeight ();
            else
                step = (float)bounds.getWidth () / labels.size () + overflowSize.getWidth ();
        }
        else if (isScatter)
            step = (float)bounds.getHeight () / tickCount * axisRend.getTickLabelSpacing ();
        else
            step = (float)bounds.getWidth () / tickCount * axisRend.getTickLabelSpacing ();

        Size canvasSize = new Size (0, 0);

        // The tick label position is set on the first label only.
        for (int point = 0; point < labels.size (); point++)
        {
            // revPoint counts from the other end; with 5 labels, point 0 has revPoint 4.
            int revPoint = labels.size () - 1 - point;

            SizeF[] paper = { maxSize };
            // factor is passed as both the width and the height fraction, so every slot is at
            // least half the bounds in each direction.
            positionCategoryLabel (axisRend, bounds.copy (), isScatter, labels, point, paper, factor, step, factor);
            paper[0].copyTo (maxSize);

            if (point == 0)
            {
                TextShapeHelper.measureTextSize ("a", axisRend.createShape ()).copyTo (canvasSize);
                axisRend.setTickLabelPosition (canvasSize.getWidth () * axisRend.getLabelOffset () / divisor);
            }

            // Labels are formatted without a cache, so each is formatted afresh.
            Size size = TextShapeHelper.measureTextWithLimit (formatLabelText (axisRend, source, 0, generalFormat, point, categories, labels, defaultFormat, null), axisRend.getLabelRotation (), axisRend.createShape (), maxSize.copy (), 1, 1).copy ();

            if (size.getWidth () > width)
                width = size.getWidth ();
            if (size.getHeight () > height)
                height = size.getHeight ();

            // extent is the running maximum over the labels so far, not this label's own size, so
            // a large early label raises the overhang computed for later ones.
            float extent = width;

            if (isScatter)
                extent = height;

            // how far the rotated label overhangs the plot edge at either end
            switch (axisRend.getAxis ().getPosition ())
            {
                // Positions 0 and 1: positive rotation adds to leadOverflow and other rotations to
                // trailOverflow. The distance uses point for lead and revPoint for trail, swapped
                // under reversed plot order. Positions 2 and 3 below use negative rotation for
                // lead.
                case 0:
                {
                    if (axisRend.getAxis ().isPlotOrderReversed ())
                    {
                        if (axisRend.getLabelRotation () > 0)
                        {
                            // The distance from the axis end to the label centre is index·step +
                            // step/2, and anything the label extends beyond it overhangs. With
                            // step 50, index 0 and extent 80, the overhang is 55.
                            float position = revPoint * step + step / 2.0f;
                            if (extent > position)
                            {
                                float overflow = extent - position;
                                if (overflow > leadOverflow)
                                    leadOverflow = TypeCasts.toInt32 (overflow, 13);
                            }
                            // This break leaves the whole switch, ending the work for this label.
                            break;
                        }
                        float position = point * step + step / 2.0f;
                        if (extent > position)
                        {
                            float overflow = extent - position;
                            if (overflow > trailOverflow)
                                trailOverflow = TypeCasts.toInt32 (overflow, 13);
                        }
                        break;
                    }
                    if (axisRend.getLabelRotation () > 0)
                    {
                        float position = point * step + step / 2.0f;
                        if (extent > position)
                        {
                            float overflow = extent - position;
                            if (overflow > leadOverflow)
                                leadOverflow = TypeCasts.toInt32 (overflow, 13);
                        }
                        break;
                    }
                    float position = revPoint * step + step / 2.0f;
                    if (extent > position)
                    {
                        float overflow = extent - position;
                        if (overflow > trailOverflow)
                            trailOverflow = TypeCasts.toInt32 (overflow, 13);
                    }
                    break;
                }
                case 1:
                {
                    if (axisRend.getAxis ().isPlotOrderReversed ())
                    {
                        if (axisRend.getLabelRotation () > 0)
                        {
                            float position = revPoint * step + step / 2.0f;
                            if (extent > position)
                            {
                                float overflow = extent - position;
                                if (overflow > leadOverflow)
                                    leadOverflow = TypeCasts.toInt32 (overflow, 13);
                            }
                            break;
                        }
                        float position = point * step + step / 2.0f;
                        if (extent > position)
                        {
                            float overflow = extent - position;
                            if (overflow > trailOverflow)
                                trailOverflow = TypeCasts.toInt32 (overflow, 13);
                        }
                        break;
                    }
                    if (axisRend.getLabelRotation () > 0)
                    {
                        float position = point * step + step / 2.0f;
                        if (extent > position)
                        {
                            float overflow = extent - position;
                            if (overflow > leadOverflow)
                                leadOverflow = TypeCasts.toInt32 (overflow, 13);
                        }
                        break;
                    }
                    float position = revPoint * step + step / 2.0f;
                    if (extent > position)
                    {
                        float overflow = extent - position;
                        if (overflow > trailOverflow)
                            trailOverflow = TypeCasts.toInt32 (overflow, 13);
                    }
                    break;
                }
                case 2:
                {
                    if (axisRend.getAxis ().isPlotOrderReversed ())
                    {
                        if (axisRend.getLabelRotation () < 0)
                        {
                            float position = revPoint * step + step / 2.0f;
                            if (extent > position)
                            {
                                float overflow = extent - position;
                                if (overflow > leadOverflow)
                                    leadOverflow = TypeCasts.toInt32 (overflow, 13);
                            }
                            break;
                        }
                        float position = point * step + step / 2.0f;
                        if (extent > position)
                        {
                            float overflow = extent - position;
                            if (overflow > trailOverflow)
                                trailOverflow = TypeCasts.toInt32 (overflow, 13);
                        }
                        break;
                    }
                    if (axisRend.getLabelRotation () < 0)
                    {
                        float position = point * step + step / 2.0f;
                        if (extent > position)
                        {
                            float overflow = extent - position;
                            if (overflow > leadOverflow)
                                leadOverflow = TypeCasts.toInt32 (overflow, 13);
                        }
                        break;
                    }
                    float position = revPoint * step + step / 2.0f;
                    if (extent > position)
                    {
                        float overflow = extent - position;
                        if (overflow > trailOverflow)
                            trailOverflow = TypeCasts.toInt32 (overflow, 13);
                    }
                    break;
                }
                case 3:
                {
                    if (axisRend.getAxis ().isPlotOrderReversed ())
                    {
                        if (axisRend.getLabelRotation () < 0)
                        {
                            float position = revPoint * step + step / 2.0f;
                            if (extent > position)
                            {
                                float overflow = extent - position;
                                if (overflow > leadOverflow)
                                    leadOverflow = TypeCasts.toInt32 (overflow, 13);
                            }
                            break;
                        }
                        float position = point * step + step / 2.0f;
                        if (extent > position)
                        {
                            float overflow = extent - position;
                            if (overflow > trailOverflow)
                                trailOverflow = TypeCasts.toInt32 (overflow, 13);
                        }
                        break;
                    }
                    if (axisRend.getLabelRotation () < 0)
                    {
                        float position = point * step + step / 2.0f;
                        if (extent > position)
                        {
                            float overflow = extent - position;
                            if (overflow > leadOverflow)
                                leadOverflow = TypeCasts.toInt32 (overflow, 13);
                        }
                        break;
                    }
                    float position = revPoint * step + step / 2.0f;
                    if (extent > position)
                    {
                        float overflow = extent - position;
                        if (overflow > trailOverflow)
                            trailOverflow = TypeCasts.toInt32 (overflow, 13);
                    }
                    break;
                }
                // Other positions record no overhang.
                default:
                    break;
            }
        }

        // The maxima are published on the renderer before multi-level rows are added to them.
        axisRend.maxLabelWidth = width;
        axisRend.maxLabelHeight = height;

        float[] widthRef = { width };
        float[] heightRef = { height };
        accumulateLabelSizes (axisRend, bounds.copy (), isScatter, maxSize.copy (), widthRef, heightRef);
        float totalWidth = widthRef[0];
        float totalHeight = heightRef[0];
        // leadOverflow and trailOverflow fill the overhang slots that storeAxisLabelSize uses for
        // horizontal-label axes.
        storeAxisLabelSize (axisRend, isScatter, source, totalWidth, totalHeight, leadOverflow, trailOverflow);

        return new Size (TypeCasts.toInt32 (Float.valueOf (totalWidth), 13), TypeCasts.toInt32 (Float.valueOf (totalHeight), 13));
    }

    /**
     * Returns the axis length per label for X-value series, or per tick otherwise; isStep selects
     * height instead of width. Width 600 over 12 ticks gives 50.
     */
    private static float computeLabelStep (IntRectangle bounds, boolean isStep, ChartSeriesWrapper source, List<Object> labels, int fmt)
    {
        float step;
        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate (source.getSeries ().getType ()))
        {
            if (isStep)
                step = (float)bounds.getHeight () / labels.size ();
            else
                step = (float)bounds.getWidth () / labels.size ();
        }
        else
        {
            if (isStep)
                step = (float)bounds.getHeight () / fmt;
            else
                step = (float)bounds.getWidth () / fmt;
        }

        return step;
    }

    /**
     * Sizes the slot as adjustLabelSpacing does, with step as the cross-axis fraction for
     * non-scatter slots, and writes the slot length along the axis into contentSize. Only the
     * scatter branch with automatic spacing can widen spacing and return true.
     */
    private static boolean adjustSeriesSpacing (AxisRenderer axisRend, IntRectangle bounds, boolean isScatter, ChartSeriesWrapper source, SizeF[] maxSize, List<Object> labels, float scatterFactor, float step, int fmt, int tmp, int lim, float[] contentSize)
    {
        Size canvasSize = TextShapeHelper.measureTextSize ("a", axisRend.createShape ()).copy ();

        if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate (source.getSeries ().getType ()))
        {
            SizeF overflowSize = TextShapeHelper.measureTextOverflow ("3", axisRend.createShape ()).copy ();

            if (isScatter)
            {
                maxSize[0].setHeight ((float)bounds.getHeight () / labels.size ());
                maxSize[0].setWidth (bounds.getWidth () * scatterFactor);
                maxSize[0].setHeight (maxSize[0].getHeight () + ChartMath.roundHalfEven (overflowSize.getHeight ()));
                contentSize[0] = maxSize[0].getHeight ();
            }
            else
            {
                maxSize[0].setWidth ((float)bounds.getWidth () / labels.size ());
                maxSize[0].setHeight (bounds.getHeight () * step);
                maxSize[0].setWidth (maxSize[0].getWidth () + ChartMath.roundHalfEven (overflowSize.getWidth ()));
                contentSize[0] = maxSize[0].getWidth ();
            }
        }
        else
        {
            if (isScatter)
            {
                maxSize[0].setHeight ((float)bounds.getHeight () / fmt * axisRend.getTickLabelSpacing ());
                maxSize[0].setWidth (bounds.getWidth () * scatterFactor);

                if (axisRend.getTickLabelSpacingAuto ())
                {
                    if (SystemMath.abs (axisRend.getLabelRotation ()) == 0 && axisRend.getTickLabelSpacing () < fmt)
                    {
                        if (maxSize[0].getHeight () < canvasSize.getHeight ())
                        {
                            axisRend.setTickLabelSpacing (axisRend.getTickLabelSpacing () + tmp);
                            return true;
                        }
                    }
                    else if (SystemMath.abs (axisRend.getLabelRotation ()) == 90 && maxSize[0].getHeight () < canvasSize.getWidth () && axisRend.getTickLabelSpacing () < fmt)
                    {
                        axisRend.setTickLabelSpacing (axisRend.getTickLabelSpacing () + tmp);
                        return true;
                    }
                }

                contentSize[0] = maxSize[0].getHeight ();
            }
            else
            {
                if (lim > axisRend.getTickLabelSpacing ())
                    maxSize[0].setWidth ((float)bounds.getWidth () / fmt * lim);
                else
                    maxSize[0].setWidth ((float)bounds.getWidth () / fmt * axisRend.getTickLabelSpacing ());

                maxSize[0].setHeight (bounds.getHeight () * step);

                contentSize[0] = maxSize[0].getWidth ();
            }
        }

        return false;
    }

    /**
     * Adjusts tick label spacing. It widens spacing by tmp when width, height or slot size differ
     * from the remembered values, the label leaves less than 5 units of the slot free, and spacing
     * is under lim. Otherwise it steps spacing back by tmp, not below 1, and sets areSkipping,
     * which ends the caller's loop at its next spacing check. It returns false only when spacing
     * is already 1 and no widening applies.
     */
    private static boolean adjustLabelRotation (AxisRenderer axisRend, boolean isScatter, float nmax, float[] reqWidth, float tempHeight, SizeF maxSize, int lim, int tmp, float[] prevHeight, float[] reqHeight, boolean[] areSkipping)
    {
        if (isScatter)
        {
            if (((nmax != reqWidth[0]) || (tempHeight != prevHeight[0]) || (reqHeight[0] != maxSize.getHeight ())) && tempHeight > maxSize.getHeight () - (float)5 && axisRend.getTickLabelSpacing () < lim)
            {
                // The inputs are remembered so that a later call widens again only if one of them
                // has changed since this increase.
                reqWidth[0] = nmax;
                prevHeight[0] = tempHeight;
                reqHeight[0] = maxSize.getHeight ();
                axisRend.setTickLabelSpacing (axisRend.getTickLabelSpacing () + tmp);
                return true;
            }
            else if (axisRend.getTickLabelSpacing () > 1)
            {
                axisRend.setTickLabelSpacing (axisRend.getTickLabelSpacing () - tmp);
                if (axisRend.getTickLabelSpacing () < 1)
                    axisRend.setTickLabelSpacing (1);
                areSkipping[0] = true;
                return true;
            }
        }
        else
        {
            // Non-scatter labels test the label width against the slot width instead of the
            // height.
            if (((nmax != reqWidth[0]) || (tempHeight != prevHeight[0]) || (reqHeight[0] != maxSize.getWidth ())) && nmax > maxSize.getWidth () - (float)5 && axisRend.getTickLabelSpacing () < lim)
            {
                reqWidth[0] = nmax;
                prevHeight[0] = tempHeight;
                reqHeight[0] = maxSize.getWidth ();
                axisRend.setTickLabelSpacing (axisRend.getTickLabelSpacing () + tmp);
                return true;
            }
            else if (axisRend.getTickLabelSpacing () > 1)
            {
                axisRend.setTickLabelSpacing (axisRend.getTickLabelSpacing () - tmp);
                if (axisRend.getTickLabelSpacing () < 1)
                    axisRend.setTickLabelSpacing (1);
                areSkipping[0] = true;
                return true;
            }
        }

        return false;
    }

    /**
     * plotLeft and plotTop take the measured totals. Rotated-label axes set plotRight and
     * plotBottom to half the total height (scatter) or half the width; horizontal-label axes set
     * them to lap and check; other axes leave them unchanged.
     */
    private static void storeAxisLabelSize (AxisRenderer axisRend, boolean isScatter, ChartSeriesWrapper source, float width, float height, int lap, int check)
    {
        axisRend.plotLeft = width;
        axisRend.plotTop = height;

        if (isRotatedLabelAxis (axisRend, source))
        {
            if (isScatter)
            {
                axisRend.plotRight = height / 2;
            }
            else
            {
                axisRend.plotRight = width / 2;
            }

            axisRend.plotBottom = axisRend.plotRight;
        }
        else if (isHorizontalLabelAxis (axisRend, source))
        {
            axisRend.plotRight = lap;
            axisRend.plotBottom = check;
        }
    }

    /**
     * Returns true when it changed the rotation. Scatter: 0 becomes 45 once tmp exceeds 1.5
     * character heights (18 for a 12-high character), and 45 becomes 90 when w·cos45 + h·sin45,
     * with w the width argument, exceeds maxHeight. Otherwise, without spaced, rotation steps 0 →
     * 45 → 90; with spaced, any rotation but 90 jumps to 90.
     */
    private static boolean shouldRotateLabels (AxisRenderer axisRend, boolean isScatter, float tmp, Size canvasSize, float width, float maxHeight, boolean spaced)
    {
        if (isScatter)
        {
            if (axisRend.getLabelRotation () == 0 && tmp > canvasSize.getHeight () * 1.5f)
            {
                axisRend.setLabelRotation (45);
                return true;
            }
            else if (axisRend.getLabelRotation () == 45)
            {
                double x = SystemMath.abs (axisRend.getLabelRotation ()) / 180.0 * Math.PI;

                float hht = (float)(width * SystemMath.cos (x) + canvasSize.getHeight () * SystemMath.sin (x)); // height

                if (hht > maxHeight)
                {
                    axisRend.setLabelRotation (90);
                    return true;
                }
            }
        }
        else if (!spaced)
        {
            switch (axisRend.getLabelRotation ())
            {
                case 0:

                    axisRend.setLabelRotation (45);
                    return true;
                case 45:

                    axisRend.setLabelRotation (90);
                    return true;
                default:
                    break;
            }
        }
        else
        {
            if (axisRend.getLabelRotation () != 90)
            {
                axisRend.setLabelRotation (90);
                return true;
            }
        }

        return false;
    }

    /**
     * Puts into paper[0] the room a label at index point has toward the far edge: bounds length
     * minus index·step minus half a step. The index is point or revPoint, depending on plot order
     * and the sign of the rotation. Width 600, step 50 and point 2, not reversed and with
     * non-positive rotation, give 475.
     */
    private static void positionCategoryLabel (AxisRenderer axisRend, IntRectangle bounds, boolean isScatter, List<Object> labels, int point, SizeF[] paper, float scatterFactor, float step, float step2)
    {
        int revPoint = labels.size () - 1 - point;

        if (isScatter)
        {
            if (axisRend.getAxis ().isPlotOrderReversed ())
            {
                if (axisRend.getLabelRotation () > 0)
                {
                    paper[0].setWidth (bounds.getWidth () * scatterFactor);
                    paper[0].setHeight (bounds.getHeight () - point * step - step / 2);
                }
                else
                {
                    paper[0].setWidth (bounds.getWidth () * scatterFactor);
                    paper[0].setHeight (bounds.getHeight () - revPoint * step - step / 2);
                }
            }
            else
            // here plot order is default
            {
                if (axisRend.getLabelRotation () > 0)
                {
                    paper[0].setWidth (bounds.getWidth () * scatterFactor);
                    paper[0].setHeight (bounds.getHeight () - revPoint * step - step / 2);
                }
                else
                {
                    paper[0].setWidth (bounds.getWidth () * scatterFactor);
                    paper[0].setHeight (bounds.getHeight () - point * step - step / 2);
                }
            }
        }
        else if (axisRend.getAxis ().isPlotOrderReversed ())
        {
            if (axisRend.getLabelRotation () > 0)
            {
                paper[0].setWidth (bounds.getWidth () - point * step - step / 2);
                paper[0].setHeight (bounds.getHeight () * step2);
            }
            else
            {
                paper[0].setWidth (bounds.getWidth () - revPoint * step - step / 2);
                paper[0].setHeight (bounds.getHeight () * step2);
            }
        }
        else
        {
            if (axisRend.getLabelRotation () > 0)
            {
                paper[0].setWidth (bounds.getWidth () - revPoint * step - step / 2);
                paper[0].setHeight (bounds.getHeight () * step2);
            }
            else
            {
                paper[0].setWidth (bounds.getWidth () - point * step - step / 2);
                paper[0].setHeight (bounds.getHeight () * step2);
            }
        }

        // Clamps the slot to at least scatterFactor of the bounds width and step2 of the height,
        // so labels near the far edge still get room.
        if (paper[0].getWidth () < bounds.getWidth () * scatterFactor)
            paper[0].setWidth (bounds.getWidth () * scatterFactor);
        if (paper[0].getHeight () < bounds.getHeight () * step2)
            paper[0].setHeight (bounds.getHeight () * step2);
    }

    /**
     * Adds the size of each extra category level to the totals when multi-level categories exist,
     * and returns without touching them otherwise.
     */
    private static void accumulateLabelSizes (AxisRenderer axisRend, IntRectangle bounds, boolean isScatter, SizeF baseSize, float[] reqWidth, float[] reqHeight)
    {
        List<CategoryTreeNode> L = null;
        List<CategoryTreeNode>[] labels = null;

        if (axisRend.getAxisIndex () == 0)
        {
            L = axisRend.getChartContext ().getCategories ();
            labels = axisRend.getChartContext ().getMultiLevelCategories ();
        }
        else
        {
            L = axisRend.getChartContext ().getSecondaryCategories ();
            labels = axisRend.getChartContext ().getSecondaryMultiLevelCategories ();
        }

        if (labels == null || labels.length <= 0 || L.size () <= 0)
            return;

        // Resets spacing to 1 on the renderer, overriding whatever spacing the fit loop chose.
        axisRend.setTickLabelSpacing (1);

        int lvl = 0;

        // Scatter levels are measured at 90 degrees and add to the width; other levels stay
        // unrotated and add to the height.
        if (isScatter)
            lvl = 90;

        for (int i = 0; i < labels.length; i++)
        {
            List<CategoryTreeNode> list = labels[i];
            if (isScatter)
            {
                // Each level's slot splits the axis length among its nodes and allows half of the
                // cross size.
                baseSize.setHeight ((float)bounds.getHeight () / list.size ());
                baseSize.setWidth (bounds.getWidth () * 0.5f);
            }
            else
            {
                baseSize.setWidth ((float)bounds.getWidth () / list.size ());
                baseSize.setHeight (bounds.getHeight () * 0.5f);
            }

            Size mm = measureLabelGroup (list, lvl, baseSize.copy (), axisRend).copy ();

            if (isScatter)
            {
                reqWidth[0] += (float)mm.getWidth ();
            }
            else
            {
                reqHeight[0] += (float)mm.getHeight ();
            }
        }
    }

    /**
     * Returns the spacing step: 1 when each tick gets at least one unit of length or the series
     * uses X values, 10 when it gets less, and 100 when even ten ticks' length is under 1. Width
     * 500 over 1000 ticks gives 0.5, so 10; width 50 gives 0.05, so 100.
     */
    private static int computeLabelMultiplier (IntRectangle bounds, boolean isScatter, ChartSeriesWrapper source, int fmt)
    {
        int tmp = 1;
        if (!ChartTypeCharacterizer.isSeriesUsesXValueCoordinate (source.getSeries ().getType ()))
        {
            if (isScatter)
            {
                if ((float)bounds.getHeight () / fmt < 1)
                {
                    float temp2 = (float)bounds.getHeight () / fmt * 10;

                    tmp *= 10;

                    if (temp2 < 1)
                    {
                        tmp *= 10;
                    }
                }
            }
            else
            {
                if ((float)bounds.getWidth () / fmt < 1)
                {
                    float temp2 = (float)bounds.getWidth () / fmt * 10;

                    tmp *= 10;

                    if (temp2 < 1)
                    {
                        tmp *= 10;
                    }
                }
            }
        }
        return tmp;
    }

    /**
     * Builds the label text for index ij. When offset is positive and a cache array is given, the
     * cached string is returned. Otherwise the label is formatted and written into the cache, if
     * any, so pass 0 fills it for later passes.
     */
    private static String formatLabelText (AxisRenderer axisRend, ChartSeriesWrapper source, int offset, boolean generalFormat, int ij, final List<CategoryTreeNode> categories, List<Object> labels, String defaultFormat, String[] commonNumberLabels)
    {
        String label;

        boolean expanded = false;

        if (offset > 0 && commonNumberLabels != null)
        {
            label = commonNumberLabels[ij];
        }
        else
        {
            // With general formatting, the category label at ij, when there is one, serves as the
            // format; an empty or "General" one falls back to the axis number format.
            if (generalFormat)
            {
                String format = "";
                if (ij < categories.size ())
                {
                    CategoryTreeNode treeNode = categories.get_Item (ij);
                    format = treeNode.getLabel ();
                    expanded = treeNode.isExpanded ();
                }

                format = ("".equals (format) || "General".equals (format)) ? axisRend.getAxis ().getNumberFormat () : format;

                // X-value series format the numeric value times the display unit factor with the
                // series default format; other series format the raw value with the
                // category-derived format.
                if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate (source.getSeries ().getType ()))
                    label = ChartDataLabelRenderer.formatLabelValue (TypeCasts.<Double> checkNotNull (labels.get_Item (ij), double.class) * getLabelUnitScale (axisRend), defaultFormat, false);
                else
                    label = ChartDataLabelRenderer.formatLabelValue (labels.get_Item (ij), format, expanded);
            }
            else
                label = formatAxisLabel (labels.get_Item (ij), axisRend);

            if (commonNumberLabels != null)
                commonNumberLabels[ij] = label;
        }
        return label;
    }

    // smallest span between consecutive non-empty category labels, used as tick label spacing limit
    private static int computeLabelLimit (AxisRenderer axisRend)
    {
        // Leading empty entries count into before, which is set to 100 when the first entry is
        // non-empty; empties after a non-empty entry count into after. At each later non-empty
        // entry the gap is halved and capped by before, and span = round(before + 1 + after). For
        // A, empty, empty, B, after is 2, halved to 1, so span is 3. Adjacent non-empty entries
        // give span 1, which returns 1 at once.
        ChartAxisModel chart = axisRend.getChartContext ();
        List<CategoryTreeNode> categories;
        boolean hasCategories;

        if (axisRend.getAxisIndex () == 0)
        {
            categories = chart.getCategories();
            hasCategories = chart.getCategories().size () > 0;
        }
        else
        {
            categories = chart.getSecondaryCategories();
            hasCategories = chart.getSecondaryCategories().size () > 0;
        }

        if (!hasCategories)
            return 1;

        if (categories.size () == 1)
            return 1;

        int minSpan = Integer.MAX_VALUE;
        float before = 0;
        float after = 0;
        boolean first = true;

        for (int i = 0; i < categories.size (); i++)
        {
            CategoryTreeNode node = categories.get_Item (i);

            if (node.getValue () != null && !node.getValue ().equals (""))
            {
                if (first)
                {
                    if (i == 0)
                        before = 100.0f;

                    if (!(before > 0.0f))
                        return 1;

                    first = false;
                }
                else
                {
                    if (i == categories.size ())
                        after = 100.0f;

                    after = before < after / 2.0f ? before : after / 2.0f;
                    before = after;

                    int span = ChartMath.roundHalfUp (before + 1.0f + after);

                    if (span <= 1)
                        return 1;

                    if (span < minSpan)
                        minSpan = span;

                    after = 0.0f;
                }
            }
            else if (first)
                before += 1.0f;
            else
                after += 1.0f;
        }

        // With no second non-empty entry, minSpan keeps its start value and 1 is returned.
        return minSpan == Integer.MAX_VALUE ? 1 : minSpan;
    }

    /**
     * Hidden axes and tick label position 3 give false. Visible axes with index 2 or 3, or whose
     * series is scatter or bubble, count as rotated-label axes, and so do radar axes that are not
     * between categories and have rotation 0.
     */
    static boolean isRotatedLabelAxis (AxisRenderer axisRend, ChartSeriesWrapper source)
    {
        if ((axisRend.getAxis () == null || axisRend.getAxis ().isVisible () == false) || axisRend.getAxis ().getTickLabelPosition () == 3)
            return false;

        if ((axisRend.getAxisIndex () == 2 || axisRend.getAxisIndex () == 3) || ChartTypeCharacterizer.isChartTypeScatter (source.getSeries ().getType ()) || ChartTypeCharacterizer.isChartTypeBubble (source.getSeries ().getType ()))
            return true;

        if (axisRend.isBetweenCategories () == false && axisRend.getLabelRotation () == 0 && ChartTypeCharacterizer.isChartTypeRadar (source.getSeries ().getType ()))
            return true;

        return false;
    }

    /**
     * True only for visible axes with index 0 or 1 that are not rotated-label axes, are between
     * categories, are not radar, and have a rotation other than 0 and ±90.
     */
    static boolean isHorizontalLabelAxis (AxisRenderer axisRend, ChartSeriesWrapper source)
    {
        if ((axisRend.getAxis () == null || axisRend.getAxis ().isVisible () == false) || axisRend.getAxis ().getTickLabelPosition () == 3)
            return false;

        if (isRotatedLabelAxis (axisRend, source))
            return false;

        if ((axisRend.getAxisIndex () != 0 && axisRend.getAxisIndex () != 1) || axisRend.isBetweenCategories () == false || ChartTypeCharacterizer.isChartTypeRadar (source.getSeries ().getType ()) || SystemMath.abs (axisRend.getLabelRotation ()) == 90 || axisRend.getLabelRotation () == 0)
            return false;

        return true;
    }

    // region Utils

    // Measure rotated labels together with vertical level exclusive (for categories)
    static Size measureLabelGroup (final List<CategoryTreeNode> list, int lvl, SizeF maxSize, AxisRenderer axisRend)
    {
        // Returns the largest width and height among the formatted node labels measured at angle
        // lvl. The width limit is first grown by 4; the callers shown pass a copy, so their own
        // size is unchanged.
        Size sz;
        int width = 0, height = 0;

        maxSize.setWidth (maxSize.getWidth () + 4);

        for (int j = 0; j < list.size (); j++)
        {
            CategoryTreeNode categoryTreeNode = list.get_Item (j);
            String v = ChartDataLabelRenderer.formatLabelValue (categoryTreeNode.getValue (), categoryTreeNode.getLabel (), categoryTreeNode.isExpanded ());

            sz = TextShapeHelper.measureTextWithLimit (v, lvl, axisRend.createShape (), maxSize.copy (), 1, 1).copy ();

            if (sz.getWidth () > width)
                width = sz.getWidth ();
            if (sz.getHeight () > height)
                height = sz.getHeight ();
        }

        return new Size (width, height);
    }

    /**
     * fullDays is not read; the conversion is always called with false.
     */
    static DateTime toDateTime (double ordinal, boolean fullDays)
    {
        return ChartMath.toDateTime (ordinal, false);
    }

    static int toSerialNumber (DateTime dt, boolean fullDays)
    {
        // Only the date part is converted to a serial, which is then converted to int.
        return TypeCasts.toInt32 (ChartMath.toOADate (dt.getDate (), false), 14);
    }

    /**
     * Formats with the renderer of the given axis element and that axis's number format.
     */
    static String formatAxisValue (Object value, AxisElementBase axis)
    {
        return formatAxisLabel (value, axis.getAxisRenderer ());
    }

    static String formatAxisLabel (Object value, AxisRenderer rend)
    {
        return formatLabelValue (value, rend, rend.getAxis ().getNumberFormat ());
    }

    /**
     * Date axes on index 0 or 1 (category axis type 1) format serial values as dates; every other
     * axis goes through the generic label formatter with the given format.
     */
    static String formatLabelValue (Object value, AxisRenderer rend, String format)
    {
        String res = "";

        if ((rend.getAxisIndex () == 0 || rend.getAxisIndex () == 1) && rend.getAxis ().getCategoryAxisType () == 1)
        {
            ChartCategoryCollection data = null;

            // An empty or "General" axis format is replaced by the category data's own format code
            // when that code is neither empty nor "General"; axis index 1 reads the secondary
            // categories.
            if (("".equals (format) || "General".equals (format)))
            {
                if (rend.getAxisIndex () == 1)
                    data = (ChartCategoryCollection)(rend.getChartContext ().getChart ().getChartData ().getSecondaryCategories ());
                else
                    data = (ChartCategoryCollection)(rend.getChartContext ().getChart ().getChartData ().getCategories ());

                format = (!("".equals (data.getExtraData ().getFormatCode ())) && !("General".equals (data.getExtraData ().getFormatCode ()))) ? data.getExtraData ().getFormatCode () : format;
            }

            // A "General" format prints the value's own text rather than a date.
            if ("General".equals (format))
                res = value.toString ();
            else
            {
                DateTime time = toDateTime (ByteBoxing.objectToDouble (value), false).getDate ();
                if (!("".equals (format)))
                {
                    // A format that the date type rejects is logged and replaced by a default
                    // chosen from the base unit scale: 0 gives "M/d/yyyy", 1 gives "MMM-yy", and
                    // any other value gives "yyyy". An empty format gets the same defaults below.
                    try
                    {
                        time.validateFormat (format);
                    }
                    catch (RuntimeException ex)
                    {
                        ExceptionLogger.logException (ex);
                        if (rend.getAxis ().getBaseUnitScale () == 0)
                            format = "M/d/yyyy";
                        else if (rend.getAxis ().getBaseUnitScale () == 1)
                            format = "MMM-yy";
                        else
                            format = "yyyy";
                    }
                }
                else
                {
                    if (rend.getAxis ().getBaseUnitScale () == 0)
                        format = "M/d/yyyy";
                    else if (rend.getAxis ().getBaseUnitScale () == 1)
                        format = "MMM-yy";
                    else
                        format = "yyyy";
                }

                res = NumberFormatter.formatObject (time.getDate (), format, false);
            }
        }
        else
        {
            res = ChartDataLabelRenderer.formatLabelValue (value, format, false);
        }

        return res;
    }

    /**
     * Counts whole units between two serials: days for scale 0, calendar months for scale 1, years
     * otherwise; addDelta is not read. 31 Jan 2020 against 15 Nov 2019 gives 12 + 1 − 11 = 2
     * months.
     */
    static int diffDates (int baseScale, int date1, int date2, boolean addDelta)
    {
        int delta = 0;
        DateTime dt1 = toDateTime (date1, false).getDate ();
        DateTime dt2 = toDateTime (date2, false).getDate ();

        if (baseScale == 0)
            delta = date1 - date2;
        else if (baseScale == 1)
            delta = ((dt1.getYear () - dt2.getYear ()) * 12) + dt1.getMonth () - dt2.getMonth ();
        else
            delta = dt1.getYear () - dt2.getYear ();

        return delta;
    }

    /**
     * Like diffDates, but for months it adds one when date1's day of month is later than date2's,
     * so 31 Jan against 15 Nov gives 3.
     */
    static int diffDatesMonthly (int baseScale, int date1, int date2, boolean addDelta)
    {
        int delta = 0;
        DateTime dt1 = toDateTime (date1, false).getDate ();
        DateTime dt2 = toDateTime (date2, false).getDate ();

        if (baseScale == 0)
            delta = date1 - date2;
        else if (baseScale == 1)
        {
            delta = ((dt1.getYear () - dt2.getYear ()) * 12) + dt1.getMonth () - dt2.getMonth ();

            if (dt1.getDay () - dt2.getDay () > 0)
                delta++;
        }
        else
            delta = dt1.getYear () - dt2.getYear ();

        return delta;
    }

    /**
     * Adds delta units to a serial date and returns the new serial. initScale 0 treats scale as
     * days, months or years; initScale 1 adds months for scale 0 or 1 and years otherwise; any
     * other initScale adds years. up is not read.
     */
    static int addDateUnits (int initScale, int scale, int delta, int date1, boolean up)
    {
        DateTime dt = toDateTime (date1, false).getDate ();
        DateTime dt1 = new DateTime ();

        if (initScale == 0)
        {
            if (scale == 0)
                dt.addDays (delta).copyTo (dt1);
            else if (scale == 1)
                addMonthsToDate (delta, dt.getDate ()).copyTo (dt1);
            else
                dt.addYears (delta).copyTo (dt1);
        }
        else if (initScale == 1)
        {
            if (scale != 1 && scale != 0)
                dt.addYears (delta).copyTo (dt1);
            else
                addMonthsToDate (delta, dt.getDate ()).copyTo (dt1);
        }
        else
            dt.addYears (delta).copyTo (dt1);

        return toSerialNumber (dt1.getDate (), false);
    }

    // keeps a date that falls on the last day of its month on the last day of the resulting month
    private static DateTime addMonthsToDate (int delta, DateTime dt)
    {
        // When dt falls on the last day of its month, the result is moved to the last day of the
        // target month: 28 Feb 2023 plus one month becomes 31 Mar 2023 rather than 28 Mar. The
        // time of day is kept.
        DateTime dt1 = new DateTime ();

        if (DateTime.daysInMonth (dt.getYear (), dt.getMonth ()) == dt.getDay ())
        {
            dt.addMonths (delta).copyTo (dt1);
            int finalDaysInCurrMonth = DateTime.daysInMonth (dt1.getYear (), dt1.getMonth ());
            dt1 = new DateTime (dt1.getYear (), dt1.getMonth (), finalDaysInCurrMonth, dt1.getHour (), dt1.getMinute (), dt1.getSecond ());
        }
        else
            dt.addMonths (delta).copyTo (dt1);

        return dt1;
    }

    /**
     * Snaps a serial to the start of its unit: unchanged for scale 0, the first of the month for
     * scale 1, and 1 January for any other scale.
     */
    static int dateUnitsToSerial (int baseScale, int date, boolean addDelta)
    {
        if (baseScale == 0)
            return date;
        else if (baseScale == 1)
        {
            DateTime dt = toDateTime (date, false).getDate ();
            return toSerialNumber (new DateTime (dt.getYear (), dt.getMonth (), 1).getDate (), false);
        }
        else
        {
            DateTime dt = toDateTime (date, false).getDate ();
            return toSerialNumber (new DateTime (dt.getYear (), 1, 1).getDate (), false);
        }
    }

    /**
     * Counts leaves under a node. A node without children counts 1; otherwise the counts of its
     * children with non-null values are summed, so a node whose children all have null values
     * counts 0. A parent with one leaf child and one child holding two valued leaves gives 3.
     */
    static int countLeafItems (final CategoryTreeNode leaf)
    {
        int count = 0;

        if (leaf.getChildren () == null || leaf.getChildren ().size () == 0)
            count = 1;
        else
        {
            for (int i = 0; i < leaf.getChildren ().size (); i++)
                if (leaf.getChildren ().get_Item (i).getValue () != null)
                    count += countLeafItems (leaf.getChildren ().get_Item (i));
        }

        return count;
    }

    // endregion

    static AxisRenderer getAdjacentAxis (AxisRenderer axis)
    {
        // Maps the axis index to its counterpart on the chart: 0 gives the primary cross axis, 1
        // the secondary cross axis, 2 the primary axis, 3 the secondary axis, and anything else
        // null.
        ChartAxisModel chart = axis.getChartContext ();

        switch (axis.getAxisIndex ())
        {
            case 0:
                return chart.getPrimaryCrossAxis ();
            case 1:
                return chart.getSecondaryCrossAxis ();
            case 2:
                return chart.getPrimaryAxis ();
            case 3:
                return chart.getSecondaryAxis ();
            default:
                return null;
        }
    }

    /**
     * The class has no instance fields, so there is nothing to copy.
     */
    public void cloneInto (AxisLabelLayout target)
    {
    }

    public AxisLabelLayout duplicate ()
    {
        // duplicate, clone and Clone each return a fresh instance made through cloneInto.
        AxisLabelLayout clone = new AxisLabelLayout ();
        cloneInto (clone);

        return clone;
    }

    @Override
    public Object clone ()
    {
        return duplicate ();
    }

    /**
     * Instances carry no state, so any two compare equal.
     */
    private boolean isEqualTo (AxisLabelLayout obj)
    {
        return true;
    }

    @Override
    public boolean equals (Object obj)
    {
        // Null is never equal; the same reference, and any other AxisLabelLayout, is equal.
        if (ObjectUtil.areSame (null, obj))
            return false;
        if (ObjectUtil.areSame (this, obj))
            return true;
        if (!(obj instanceof AxisLabelLayout))
            return false;

        return isEqualTo ((AxisLabelLayout)obj);
    }

    @Override
    public Object Clone ()
    {
        return duplicate ();
    }

    @Override
    public void CloneTo (Object twin)
    {
        // The twin is cast to AxisLabelLayout, so any other type throws a ClassCastException.
        cloneInto ((AxisLabelLayout)twin);
    }

}
