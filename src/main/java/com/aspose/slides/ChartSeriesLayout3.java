/*
 * Builds and lays out the bars, data labels and leader lines of one bar series. The constructor
 * creates the children once. onApply sizes each bar from the shared category width, the series
 * count, overlap and gap. onApplyStyle then places the bars, then the labels against those bars,
 * and then refreshes the tree, error bars and series lines. Label placement reads bar offsets and
 * sizes, so it must run after the bars are positioned.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ChartSeriesLayout3 extends BarGroup
{
	ChartSeriesLayout3(ChartAxisGroup axis, ChartSeriesWrapper chartSeries)
	{
		super(axis, chartSeries);

		// The finally block disposes the iterator when it implements IDisposable, even if building
		// a child throws partway through the loop.
		Iterator iterator = getChartGroup().getPoints().iterator();
		try
		{
			while (iterator.hasNext())
			{
				DataPoint point = (DataPoint) iterator.next();
				ColumnBar bar = new ColumnBar(point);

				// Every point gets a bar, hidden ones included, so dataPoints index i matches
				// point i; hidden bars are switched off later in onApply.
				dataPoints.addItem(bar);
				addChild(bar);
				// Labels exist only for shown points with a visible label, so labels can be
				// shorter than dataPoints and cannot be paired with bars by index.
				if (!point.isHidden() && point.getLabel() != null && point.getLabel().isVisible())
				{
					LeaderLineSeries label = new LeaderLineSeries(bar);
					labels.addItem(label);
					addChild(label);
					// A router is added when either the point's own label format or the series
					// default label format enables leader lines.
					if (point.getLabel().getDataLabelFormat().getShowLeaderLines() || chartSeries.getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines())
					{
						ConnectorRouter2 router = new ConnectorRouter2(point);

						lines.addItem(router);
						addChild(router);
					}
				}
			}
		}
		finally
		{
			if (TypeCasts.isAssignable(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		createSeriesLines();
	}


	@Override
	protected void onApply(PointF result)
	{
		setWidth(result.getWidth());
		setHeight(result.getHeight());

		// The primary axis must be a ValueAxisBase here, because the logarithmic check below reads
		// it through this cast.
		ValueAxisBase axis = TypeCasts.cast(getAxisGroup().primaryAxis, ValueAxisBase.class);

		for (int i = 0; i < dataPoints.size(); i++)
		{
			ColumnBar bar = (ColumnBar) dataPoints.get_Item(i);

			// A bar is hidden when its point is hidden, or when the axis is logarithmic and the
			// bar size is NaN; it still receives the full result before being made invisible.
			if (bar.getContext().isHidden() || axis.getAxisRenderer().getAxis().isLogarithmic() && DoubleHelper.isNaN(bar.getSize())
				)
			{
				dataPoints.get_Item(i).applyState(result);
				dataPoints.get_Item(i).setVisible(false);
			}
			else
			{
				// The category is shared by the series plus the gap. For example, a category of 90
				// with 3 series and a gap of 1.5 gives 90 / 4.5 = 20. When getOverlapRatio() is 1 the
				// denominator becomes 1 + 1.5, giving 36.
				float width = getCategoryWidth()/
					(getAxisGroup().seriesGroups.size() - getOverlapRatio()*(getAxisGroup().seriesGroups.size() - 1) + getGapRatio());
				if (TypeCasts.isInstance(getAxisGroup().secondaryAxis, AxisLayoutBase.class))
				{
					// At least 1.5 units of the category stay free. For example, a category of 10
					// with a computed width of 9 leaves only 1, so the width becomes 8.5.
					if (getCategoryWidth() - width < 1.5)
					{
						width = getCategoryWidth() - 1.5f;
					}
				}
				// Floor for crowded groups: a category of 2 over a denominator of 4.5 gives about
				// 0.44, which is raised to 0.5.
				if (width < 0.5)
				{
					width = 0.5f;
				}
				bar.applyState(new PointF(width, bar.beginApply(result)));
			}
		}
		renderAll(result);
	}

	/**
	 * For an AxisLayoutBase secondary axis the width is that axis's scaled unit, and for a
	 * HorizontalCategoryAxis it is that axis's category width. Otherwise the series width is split
	 * evenly, so 300 across 5 points gives 60.
	 */
	protected final float getCategoryWidth()
	{
		if (TypeCasts.isInstance(getAxisGroup().secondaryAxis, AxisLayoutBase.class))
		{
			return TypeCasts.cast(getAxisGroup().secondaryAxis, ValueAxisLayout.class).getScaledUnit();
		}
		else
		{
			if (TypeCasts.isInstance(getAxisGroup().secondaryAxis, HorizontalCategoryAxis.class))
			{
				return TypeCasts.cast(getAxisGroup().secondaryAxis, HorizontalCategoryAxis.class).getCategoryWidth();
			}
			else
			{
				// With no points this float division gives infinity instead of throwing.
				return getWidth()/dataPoints.size();
			}
		}
	}

	private void layoutLabels(PointF point)
	{
		// Gap left between a bar end and a label placed beyond it in case 6.
		float dockMargin = 4;

		int i;
		for (i = 0; i < labels.size(); i++)
		{
			// The label's element layout is the bar it belongs to, which is how labels find their
			// bars.
			ColumnBar bar = (ColumnBar) TypeCasts.cast(labels.get_Item(i), LeaderLineSeries.class).getElementLayout();
			DataLabelLayout4 label = labels.get_Item(i);

			// vertical placement of the label by its position kind
			switch (bar.getContext().getDataLabelLayout().getPosition5())
			{
				case 3:
					// isWithinAxis swaps the bar's two ends: here a bar outside the axis gets the
					// label at its top offset, and otherwise at its far end. Case 4 is the mirror
					// image.
					if (!bar.isWithinAxis())
					{
						label.setOffsetY(bar.getOffsetY());
					}
					else
					{
						label.setOffsetY(bar.getOffsetY() + bar.getHeight() - label.getHeight());
					}
					break;
				case 4:
					if (!bar.isWithinAxis())
					{
						label.setOffsetY(bar.getOffsetY() + bar.getHeight() - label.getHeight());
					}
					else
					{
						label.setOffsetY(bar.getOffsetY());
					}
					break;
				case 2:
					// Centred on the bar: offset 100, bar height 40 and label height 10 give 100 +
					// 20 - 5 = 115.
					label.setOffsetY(bar.getOffsetY() + bar.getHeight()/2f - label.getHeight()/2f);
					break;
				case 6:
					if (!bar.isWithinAxis())
					{
						label.setOffsetY(bar.getOffsetY() + bar.getHeight() + dockMargin);
					}
					else
					{
						label.setOffsetY(bar.getOffsetY() - label.getHeight() - dockMargin);
					}
					break;
			}

			// For series type 0, a label taller than its bar is pinned to one bar end, overriding
			// the switch unless the position is 6.
			if (getChartGroup().getSeries().getType() == 0 && label.getHeight() > bar.getHeight() && !(bar.getContext()
				.getDataLabelLayout().getPosition5() == 6))
			{
				if (bar.isWithinAxis())
				{
					label.setOffsetY(bar.getOffsetY() + bar.getHeight() - label.getHeight());
				}
				else
				{
					label.setOffsetY(bar.getOffsetY());
				}
			}

			label.setOffsetX(bar.getOffsetX() + bar.getWidth()/2f - label.getWidth()/2f);

			// The argument must really be an OffsetRectangleF; its negated offsets and this
			// layout's bounds size form the visible area used by applyOffset.
			OffsetRectangleF clipRect = (OffsetRectangleF)point;

			FloatRectangle visibleRect = new FloatRectangle(-clipRect.getOffsetX(), -clipRect.getOffsetY(), getBounds()
				.getWidth(), getBounds().getHeight());


			// The secondary offsets are negated for bars outside the axis and for reversed plot
			// order, so they follow the bar's direction.
			if (!bar.isWithinAxis())
			{
				label.setOffsetY2(-label.getOffsetY2());
			}
			if (getAxisGroup().secondaryAxis.getAxisRenderer().getAxis().isPlotOrderReversed())
			{
				label.setOffsetX2(-label.getOffsetX2());
			}


			// applyOffset adjusts the point against visibleRect, and the point it returns becomes
			// the label's final offset.
			PointD point2 = label.applyOffset(new PointD(label.getOffsetX(), label.getOffsetY()),
				visibleRect.copy()).getPoint();
			label.setOffsetX(point2.getX());
			label.setOffsetY(point2.getY());

			// For series type 0, unless the position is 3 or the chart shows labels over the
			// maximum, the label of a value outside the axis range is clamped.
			if (getChartGroup().getSeries().getType() == 0 && bar.getContext().getDataLabelLayout()
				.getPosition5() != 3 && !getChartGroup().getSeries().getChart()
					.getShowDataLabelsOverMaximum())
			{
				if (isOutOfRange(TypeCasts.cast(labels.get_Item(i), LeaderLineSeries.class).getElementLayout()))
				{
					clampToAxis(label);
				}
			}
		}
	}

	private void layoutPoints()
	{
		int i;
		// Read once before the loop; every bar in this series is placed from it.
		float categoryWidth = getCategoryWidth();
		for (i = 0; i < dataPoints.size(); i++)
		{
			ColumnBar bar = (ColumnBar) dataPoints.get_Item(i);
			// Bars outside the axis end at the value's position by subtracting their height; the
			// other bars start at it.
			if (!bar.isWithinAxis())
			{
				bar.setOffsetY(getAxisGroup().primaryAxis.valueToPosition(bar.getSize()) - dataPoints.get_Item(i)
					.getHeight());
			}
			else
			{
				bar.setOffsetY(getAxisGroup().primaryAxis.valueToPosition(bar.getSize()));
			}
			float widthOfSeries = bar.getWidth()*getOverlapRatio();

			float widthOfSubCategories = bar.getWidth()*getGapRatio();

			// Each earlier series group shifts the bar by the part of a bar width that does not
			// overlap. A width of 20 with an overlap ratio of 0.25 gives a shift of 15 per index.
			float diff = getAxisGroup().seriesGroups.indexOf(this)*(bar.getWidth() - widthOfSeries);

			// Example: a category of 90, bar width 20, gap 1.5 and getOverlapRatio() of 0 give a start
			// of 90*i + 15 + index*20.
			float coord = categoryWidth*i + widthOfSubCategories/2 + diff;
			if (TypeCasts.isInstance(getAxisGroup().secondaryAxis, AxisLayoutBase.class))
			{
				// With a NaN point index the bar keeps whatever X offset it already had.
				if (DoubleHelper.isNaN(dataPoints.get_Item(i).getContext().getPointIndex()))
				{
					continue;
				}
				coord = getAxisGroup().secondaryAxis.valueToPosition(dataPoints.get_Item(i).getContext().getPointIndex()
					) + widthOfSubCategories/2 + diff;
			}

			// When the axis does not fall between categories, bars move back by half a category.
			if (!getAxisGroup().secondaryAxis.getAxisRenderer().isBetweenCategories())
			{
				coord -= categoryWidth/2;
			}
			if (getAxisGroup().secondaryAxis.getAxisRenderer().getAxis().isPlotOrderReversed())
			{
				// Mirrors the bar within the series width: width 300, coord 15 and bar 20 give
				// 265.
				coord = getWidth() - coord - bar.getWidth();
			}
			bar.setOffsetX(coord);
		}
	}


	@Override
	protected void onApplyStyle(PointF point)
	{
		// Bars go first because layoutLabels reads their offsets; every child is marked updated
		// only after all refreshes.
		layoutPoints();
		layoutLabels(point);
		collectTree();
		resetErrorBars();
		refreshSeriesLines();

		for (SceneNode el : getChildrenArray())
		{
			el.markUpdated();
		}
	}


	/**
	 * Keeps a label of a bar beyond the value axis range inside the part of the plot that the
	 * axis range covers.
	 */
	private void clampToAxis(DataLabelLayout4 label)
	{
		ValueAxisBase axis = TypeCasts.cast(getAxisGroup().primaryAxis, ValueAxisBase.class);
		float p1 = axis.valueToPosition(axis.getMaximum());
		float p2 = axis.valueToPosition(axis.getMinimum());
		// Taking the min and max handles either axis direction. Bottom is checked first, so a
		// label taller than the range ends up aligned to the top.
		float top = Math.min(p1, p2);
		float bottom = Math.max(p1, p2);

		if (label.getOffsetY() + label.getHeight() > bottom)
		{
			label.setOffsetY(bottom - label.getHeight());
		}
		if (label.getOffsetY() < top)
		{
			label.setOffsetY(top);
		}
	}

	/**
	 * Any primary axis that is not a value axis gives false. A NaN value fails both comparisons
	 * and so counts as in range.
	 */
	private boolean isOutOfRange(ChartElementLayout2 layout)
	{
		if (TypeCasts.isInstance(getAxisGroup().primaryAxis, ValueAxisBase.class))
		{
			double maximum = TypeCasts.cast(getAxisGroup().primaryAxis, ValueAxisBase.class).getMaximum();

			double minimum = TypeCasts.cast(getAxisGroup().primaryAxis, ValueAxisBase.class).getMinimum();
			if (layout.getContext().getValue() < minimum || layout.getContext().getValue() > maximum)
			{
				return true;
			}
		}

		return false;
	}
}
