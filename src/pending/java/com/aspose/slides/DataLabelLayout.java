package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class DataLabelLayout extends BarGroup
{
    /**
     * Every point gets a BarPointLayout, hidden points included, so dataPoints follows the point
     * item order. Labels are created only for visible points with visible labels, so label indices
     * need not match dataPoint indices. A leader line is added if either the point or the series
     * default asks for one.
     */
    DataLabelLayout(ChartAxisGroup axisGroup, ChartSeriesWrapper series) {
        super(axisGroup, series);
        Iterator iterator = getOwnerSeries().getPointItems().iterator();
        try
        {
            while (iterator.hasNext())
            {
                DataPoint lcp = (DataPoint) iterator.next();
                BarPointLayout bpl = new BarPointLayout(lcp);
                dataPoints.addItem(bpl);
                addChild(bpl);

                if (!lcp.isHidden() && lcp.getLabel() != null &&
                    lcp.getLabel().isVisible())
                {
                    StackedSeriesElement label = new StackedSeriesElement(bpl);
                    labels.addItem(label);
                    addChild(label);

                    if (lcp.getLabel().getDataLabel().getDataLabelFormat().getShowLeaderLines() || series.getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines())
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
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        createSeriesLines();
    }

    @Override
    protected void applyLayoutBounds(PointF bounds) {
        setWidth(bounds.getWidth());
        setHeight(bounds.getHeight());

        ValueAxisBase valueAxis = ( com.aspose.slides.internal.xmlnames.TypeCasts.cast(getAxisGroup().valueAxis, ValueAxisBase.class));

        for (int i = 0; i < dataPoints.size(); i++)
        {
            BarPointLayout point = (BarPointLayout)dataPoints.get_Item(i);

            // Hidden points, and NaN values on a logarithmic axis, get the whole bounds and are
            // made invisible, so they take no bar space.
            if (point.getPoint().isHidden() || (valueAxis.getLayoutInfo().getAxis().isLogarithmic() && DoubleHelper.isNaN(point.getValue())))
            {
                dataPoints.get_Item(i).setBounds(bounds);

                dataPoints.get_Item(i).setVisible(false);
                continue;
            }

            // For example, 3 series groups, overlap 0.5 and gap 1.5 give a divisor of 3 - 0.5*2 +
            // 1.5 = 3.5, so a bar width of 70 gives 20.
            float categoryWidth = getBarWidth() / (getAxisGroup().seriesGroups.size() - getOverlap() * (getAxisGroup().seriesGroups.size() - 1) + getGapWidth());

            PointF rectToDraw = new PointF(point.beginApply(bounds), categoryWidth);

            point.setBounds(rectToDraw);
        }

        renderAll(bounds);
    }

    @Override
    protected void updateLayoutPositions(PointF bounds) {

        // Bars are positioned first, because the labels read bar X, Y and width. Arranging and
        // marking the children updated come after.
        positionBars();
        positionLabels(bounds);

        arrangeLabels();
        arrangeLines();
        arrangeSeriesLines();

        for (SceneNode scene : getChildrenArray())
        {
            scene.markUpdated();
        }
    }

    private void positionLabels(PointF bounds)
    {
        // This group's position among the sibling series groups. The previous group's value serves
        // as the label's begin value.
        int currentIndex = getAxisGroup().seriesGroups.indexOf(this);

        for (int index = 0; index < labels.size(); index++)
        {
            BarPointLayout point = (BarPointLayout) com.aspose.slides.internal.xmlnames.TypeCasts.cast(labels.get_Item(index), StackedSeriesElement.class).getOwnerPoint();

            DataLabelLayout4 label = labels.get_Item(index);

            // Horizontal placement depends on the position code and on isValueInRange, which
            // mirrors the side. Codes not listed leave X unchanged.
            switch (point.getPoint().getLabel().getPosition())
            {
                case 2: label.setX(point.getX() + point.getWidth() / 2 - label.getWidth() / 2);
                    break;
                case 3:
                    if (!point.isValueInRange())
                    {
                        label.setX(point.getX() + point.getWidth() - label.getWidth());
                    }
                    else
                    {
                        label.setX(point.getX());
                    }
                    break;
                case 4: 
                    if (!point.isValueInRange())
                    {
                        label.setX(point.getX());
                    }
                    else
                    {
                        label.setX(point.getX() + point.getWidth() - label.getWidth());
                    }
                    break;
                case 6:
                    if (!point.isValueInRange())
                    {
                        label.setX(point.getX() - label.getWidth());
                    }
                    else
                    {
                        label.setX(point.getX() + point.getWidth());
                    }
                    break;
            } 

            // Vertical centring: a bar at y 40 with height 20 and a label of height 10 gives y 45.
            label.setY(point.getY() + point.getHeight() / 2 - label.getHeight() / 2);

            // The bounds must be an OffsetRectangleF. The fit rectangle starts at the negated
            // offset and has the size of the plot area.
            OffsetRectangleF orf = (OffsetRectangleF)bounds;
            FloatRectangle rectangle = new FloatRectangle(-orf.getOffsetX(),
                                                           -orf.getOffsetY(),
                                                          getPlotArea().getWidth(),
                                                          getPlotArea().getHeight());

            if (getAxisGroup().valueAxis.getLayoutInfo().getAxis().isPlotOrderReversed())
            {
                label.setOffsetX(-label.getOffsetX());
            }

            if (getAxisGroup().categoryAxis.getLayoutInfo().getAxis().isPlotOrderReversed())
            {
                label.setOffsetY(-label.getOffsetY());
            }

            // Applied after the category-axis flip, so for horizontal types with out-of-range
            // values the two Y flips cancel each other.
            if (ChartTypeCharacterizer.isChartTypeBar(getOwnerSeries().getSeries().getType()) && !point.isValueInRange())
            {
                label.setOffsetY(-label.getOffsetY());
            }

            PointD position = label.fitInto(new PointD(label.getX(), label.getY()), rectangle.copy()).copy();

            label.setX(position.getX());
            label.setY(position.getY());

            // The begin value is the axis minimum, or the previous group's value at the same index
            // when that group has one.
            if (!getOwnerSeries().getSeries().getChart().getShowDataLabelsOverMaximum())
            {
                double beginValue = (com.aspose.slides.internal.xmlnames.TypeCasts.cast(getAxisGroup().valueAxis, LinearValueAxis.class)).getMinimum();

                if (currentIndex > 0)
                {
                    SeriesElementGroup prevGroup = getAxisGroup().seriesGroups.get_Item(currentIndex - 1);

                    if (prevGroup.dataPoints.size() - 1 >= index)
                    {
                        beginValue = prevGroup.dataPoints.get_Item(index).getValue();
                    }
                }

                double maxValue = (com.aspose.slides.internal.xmlnames.TypeCasts.cast(getAxisGroup().valueAxis, LinearValueAxis.class)).getMaximum();
                switch (label.getPosition())
                {
                    case 2:
                        // For example, begin 0, value 120 and max 100: the midpoint is 60, so the
                        // label stays. Value 220 gives 110, so it is hidden.
                        if (beginValue + ((point.getValue() - beginValue) / 2.0) > maxValue)
                        {
                            label.setDisplayed(false);
                        }
                        break;
                    case 4:
                        if (point.getValue() > maxValue)
                        {
                            label.setDisplayed(false);
                        }
                        break;
                    case 3:
                        if (beginValue > maxValue)
                        {
                            label.setDisplayed(false);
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

            // In-range values shift left by the bar width, so the bar ends at the value's
            // position.
            if (!point.isValueInRange())
            {
                dataPoints.get_Item(index).setX(getAxisGroup().valueAxis.valueToPosition(point.getValue()));
            }
            else
            {
                dataPoints.get_Item(index).setX(getAxisGroup().valueAxis.valueToPosition(point.getValue()) - dataPoints.get_Item(index).getWidth());
            }

            float width = point.getHeight() * getOverlap();

            // Offset along the category axis: whole categories, plus half the gap, plus this
            // group's slot. When the axis is not between categories, half a category is
            // subtracted. Y is measured from the bottom unless the plot order is reversed.
            float dx = categoryWidth* index +
                point.getHeight()* getGapWidth()/2 +
                (point.getHeight() - width) *getAxisGroup().seriesGroups.indexOf(this);

            if (!getAxisGroup().categoryAxis.getLayoutInfo().isBetweenCategories())

                dx -= categoryWidth / 2;

            if (!getAxisGroup().categoryAxis.getLayoutInfo().getAxis().isPlotOrderReversed())
                point.setY(getHeight() - dx - point.getHeight());

            else
                point.setY(dx);
        } 
    }

    protected final float getBarWidth()
    {
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(getAxisGroup().categoryAxis,AxisLayoutBase.class))
        {
            return (( com.aspose.slides.internal.xmlnames.TypeCasts.cast(getAxisGroup().categoryAxis, LogAxisLayouter.class))).getUnitLength();
        }
        else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(getAxisGroup().categoryAxis,ClusteredBarLayouter.class))
        {
            return (( com.aspose.slides.internal.xmlnames.TypeCasts.cast(getAxisGroup().categoryAxis,ClusteredBarLayouter.class))).getCategoryWidth();
        }
        else
        {
            // With no data points, this float division gives infinity or NaN rather than throwing.
            return getHeight() / dataPoints.size();
        }
    }
    /**
     * Layout here only detaches every child.
     */
    @Override
    protected void layoutSelf() {
        for (SceneNode scene : getChildrenArray())
        {
            scene.onDetach();
        }
    }
}
