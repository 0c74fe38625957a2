/*
 * Lays out a bar series in which values run along X and categories along Y. The constructor adds a
 * BarPointLayout child for every data point. A point that is not hidden and has a visible label
 * also gets a LeaderLineSeries child, plus a ConnectorRouter2 child if leader lines are enabled.
 * onApply sizes this node and hands each visible bar its bounds. onApplyStyle then places bars by
 * value and category slot, places labels against their bars and marks children updated. The
 * dataPoints, labels and lines collections are filled once, in the constructor, and every later
 * step walks them.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class DataLabelLayout extends BarGroup
{
    DataLabelLayout(ChartAxisGroup axisGroup, ChartSeriesWrapper series) {
        super(axisGroup, series);
        Iterator iterator = getChartGroup().getPoints().iterator();
        try
        {
            while (iterator.hasNext())
            {
                DataPoint lcp = (DataPoint) iterator.next();
                BarPointLayout bpl = new BarPointLayout(lcp);
                dataPoints.addItem(bpl);
                addChild(bpl);

                // Hidden points still get a BarPointLayout above, so dataPoints keeps one entry
                // per point in iteration order, and positionBars uses that index as the category
                // slot; only labels are filtered here.
                if (!lcp.isHidden() && lcp.getLabel() != null &&
                    lcp.getLabel().isVisible())
                {
                    LeaderLineSeries label = new LeaderLineSeries(bpl);
                    labels.addItem(label);
                    addChild(label);

                    // Either flag is enough: the label's own format or the series-wide default
                    // data label format.
                    if (lcp.getLabel().getDataLabelFormat().getShowLeaderLines() || series.getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines())
                    {
                        ConnectorRouter2 line = new ConnectorRouter2(lcp);
                        lines.addItem(line);
                        addChild(line);
                    }
                }
            }
        }
        finally
        {
            // Runs even if the loop throws, and disposes the iterator only when it implements
            // IDisposable.
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        // Called after the loop, once every point, label and line child has been added.
        createSeriesLines();
    }

    @Override
    protected void onApply(PointF bounds) {
        setWidth(bounds.getWidth());
        setHeight(bounds.getHeight());

        ValueAxisBase valueAxis = ( com.aspose.slides.internal.xmlnames.TypeCasts.cast(getAxisGroup().secondaryAxis, ValueAxisBase.class));

        for (int i = 0; i < dataPoints.size(); i++)
        {
            BarPointLayout point = (BarPointLayout)dataPoints.get_Item(i);

            // Such a point still gets the full bounds through applyState so its state is set, and
            // is then hidden and skipped.
            if (point.getContext().isHidden() || (valueAxis.getAxisRenderer().getAxis().isLogarithmic() && DoubleHelper.isNaN(point.getSize())))
            {
                dataPoints.get_Item(i).applyState(bounds);

                dataPoints.get_Item(i).setVisible(false);
                continue;
            }

            // Bar thickness is the category slot divided by n - overlap*(n-1) + gap, where n is
            // the number of series groups; for example a slot of 60 with n = 2, overlap 0 and gap
            // 1 gives 60 / (2 - 0 + 1) = 20.
            float categoryWidth = getBarWidth() / (getAxisGroup().seriesGroups.size() - getOverlapRatio() * (getAxisGroup().seriesGroups.size() - 1) + getGapRatio());

            PointF rectToDraw = new PointF(point.beginApply(bounds), categoryWidth);

            point.applyState(rectToDraw);
        }

        renderAll(bounds);
    }

    @Override
    protected void onApplyStyle(PointF bounds) {

        // Bars go first because positionLabels reads each bar's offsets, width and height.
        positionBars();
        positionLabels(bounds);

        collectTree();
        resetErrorBars();
        refreshSeriesLines();

        // Every child is marked updated once positions have changed.
        for (SceneNode scene : getChildrenArray())
        {
            scene.markUpdated();
        }
    }

    private void positionLabels(PointF bounds)
    {
        // Index of this series among the axis group's series groups; -1 or 0 means there is no
        // previous group whose values stack under this one.
        int currentIndex = getAxisGroup().seriesGroups.indexOf(this);

        for (int index = 0; index < labels.size(); index++)
        {
            BarPointLayout point = (BarPointLayout) com.aspose.slides.internal.xmlnames.TypeCasts.cast(labels.get_Item(index), LeaderLineSeries.class).getElementLayout();

            DataLabelLayout4 label = labels.get_Item(index);

            // Code 2 centers the label on the bar (bar at 100, width 80, label width 30 gives 100
            // + 40 - 15 = 125). Codes 3 and 4 align it to the bar's left or right edge, and 6 puts
            // it just outside the bar. For 3, 4 and 6 the side swaps when the value is not in
            // range, and any other code leaves OffsetX as it was.
            switch (point.getContext().getDataLabelLayout().getPosition5())
            {
                case 2: label.setOffsetX(point.getOffsetX() + point.getWidth() / 2 - label.getWidth() / 2);
                    break;
                case 3:
                    if (!point.isValueInRange())
                    {
                        label.setOffsetX(point.getOffsetX() + point.getWidth() - label.getWidth());
                    }
                    else
                    {
                        label.setOffsetX(point.getOffsetX());
                    }
                    break;
                case 4: 
                    if (!point.isValueInRange())
                    {
                        label.setOffsetX(point.getOffsetX());
                    }
                    else
                    {
                        label.setOffsetX(point.getOffsetX() + point.getWidth() - label.getWidth());
                    }
                    break;
                case 6:
                    if (!point.isValueInRange())
                    {
                        label.setOffsetX(point.getOffsetX() - label.getWidth());
                    }
                    else
                    {
                        label.setOffsetX(point.getOffsetX() + point.getWidth());
                    }
                    break;
            } 

            // Every label is centered vertically on its bar: a bar at 50 with height 20 and a
            // label of height 10 gives 50 + 10 - 5 = 55.
            label.setOffsetY(point.getOffsetY() + point.getHeight() / 2 - label.getHeight() / 2);

            // bounds must be an OffsetRectangleF here or the cast throws; the rectangle passed to
            // applyOffset starts at the negated bounds offset and has this node's size.
            OffsetRectangleF orf = (OffsetRectangleF)bounds;
            FloatRectangle rectangle = new FloatRectangle(-orf.getOffsetX(),
                                                           -orf.getOffsetY(),
                                                          getBounds().getWidth(),
                                                          getBounds().getHeight());

            // Reversed axes mirror a label by negating its offset. A bar-type series whose value
            // is out of range negates Y once more, so that case combined with a reversed primary
            // axis cancels out.
            if (getAxisGroup().secondaryAxis.getAxisRenderer().getAxis().isPlotOrderReversed())
            {
                label.setOffsetX(-label.getOffsetX());
            }

            if (getAxisGroup().primaryAxis.getAxisRenderer().getAxis().isPlotOrderReversed())
            {
                label.setOffsetY(-label.getOffsetY());
            }

            if (ChartTypeCharacterizer.isChartTypeBar(getChartGroup().getSeries().getType()) && !point.isValueInRange())
            {
                label.setOffsetY(-label.getOffsetY());
            }

            // applyOffset gets a copy of the rectangle, and its returned position replaces both
            // offsets.
            PointD position = label.applyOffset(new PointD(label.getOffsetX(), label.getOffsetY()), rectangle.copy()).copy();

            label.setOffsetX(position.getX());
            label.setOffsetY(position.getY());

            // With this chart setting off, a label is hidden when the value it is placed at lies
            // above the value axis maximum.
            if (!getChartGroup().getSeries().getChart().getShowDataLabelsOverMaximum())
            {
                // The start value is the axis minimum for the first group; a later group uses the
                // previous group's size at the same point, when that group has that many points.
                double beginValue = (com.aspose.slides.internal.xmlnames.TypeCasts.cast(getAxisGroup().secondaryAxis, LinearValueAxis.class)).getMinimum();

                if (currentIndex > 0)
                {
                    SeriesElementGroup prevGroup = getAxisGroup().seriesGroups.get_Item(currentIndex - 1);

                    int pointIndex = index;
                    // The label index skips points without labels, so the bar's own index in
                    // dataPoints is looked up; if it is not found, the label index is kept.
                    for (int i = 0; i < dataPoints.size(); i++)
                    {
                        if (dataPoints.get_Item(i) == point)
                        {
                            pointIndex = i;
                            break;
                        }
                    }

                    if (prevGroup.dataPoints.size() - 1 >= pointIndex)
                    {
                        beginValue = prevGroup.dataPoints.get_Item(pointIndex).getSize();
                    }
                }

                double maxValue = (com.aspose.slides.internal.xmlnames.TypeCasts.cast(getAxisGroup().secondaryAxis, LinearValueAxis.class)).getMaximum();
                // Case 2 tests the bar's midpoint: begin 10, size 50 and maximum 25 give 10 + 20 =
                // 30 > 25, so the label is hidden. Case 4 tests the bar's end and case 3 its
                // start; other positions are never hidden here.
                switch (label.getEffectivePosition())
                {
                    case 2:
                        if (beginValue + ((point.getSize() - beginValue) / 2.0) > maxValue)
                        {
                            label.setVisible(false);
                        }
                        break;
                    case 4:
                        if (point.getSize() > maxValue)
                        {
                            label.setVisible(false);
                        }
                        break;
                    case 3:
                        if (beginValue > maxValue)
                        {
                            label.setVisible(false);
                        }
                        break;
                }
            }
        }
    }

    private void positionBars()
    {
        float categoryWidth = getBarWidth();
        for (int index = 0; index < dataPoints.size(); index++)
        {
            BarPointLayout point = (BarPointLayout)dataPoints.get_Item(index);

            // Out of range, the bar starts at the value's position; in range, it is shifted left
            // by its width so it ends there.
            if (!point.isValueInRange())
            {
                dataPoints.get_Item(index).setOffsetX(getAxisGroup().secondaryAxis.valueToPosition(point.getSize()));
            }
            else
            {
                dataPoints.get_Item(index).setOffsetX(getAxisGroup().secondaryAxis.valueToPosition(point.getSize()) - dataPoints.get_Item(index).getWidth());
            }

            // For example a slot of 60, index 1, bar height 20, gap 1, overlap 0 and series index
            // 1 give width 0 and dx = 60 + 10 + 20 = 90.
            float width = point.getHeight() * getOverlapRatio();

            float dx = categoryWidth* index +
                point.getHeight()* getGapRatio()/2 +
                (point.getHeight() - width) *getAxisGroup().seriesGroups.indexOf(this);

            // When the primary axis does not place points between categories, dx moves back by
            // half a slot.
            if (!getAxisGroup().primaryAxis.getAxisRenderer().isBetweenCategories())

                dx -= categoryWidth / 2;

            // Normal order counts from the bottom (offsetY = height - dx - bar height); reversed
            // order uses dx from the top.
            if (!getAxisGroup().primaryAxis.getAxisRenderer().getAxis().isPlotOrderReversed())
                point.setOffsetY(getHeight() - dx - point.getHeight());

            else
                point.setOffsetY(dx);
        } 
    }

    /**
     * The slot size comes from the primary axis when it is a LogAxisLayouter or
     * ClusteredBarLayouter; otherwise it is this node's height split evenly among the data points,
     * a float division that yields infinity or NaN, not an exception, when there are none.
     */
    protected final float getBarWidth()
    {
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(getAxisGroup().primaryAxis,LogAxisLayouter.class))
        {
            return (( com.aspose.slides.internal.xmlnames.TypeCasts.cast(getAxisGroup().primaryAxis, LogAxisLayouter.class))).getUnitLength();
        }
        else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(getAxisGroup().primaryAxis,ClusteredBarLayouter.class))
        {
            return (( com.aspose.slides.internal.xmlnames.TypeCasts.cast(getAxisGroup().primaryAxis,ClusteredBarLayouter.class))).getCategoryWidth();
        }
        else
        {
            return getHeight() / dataPoints.size();
        }
    }
    /**
     * Only calls onDetach on each current child.
     */
    @Override
    protected void layoutSelf() {
        for (SceneNode scene : getChildrenArray())
        {
            scene.onDetach();
        }
    }
}
