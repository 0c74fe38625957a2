package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * All series of a chart's data, in the order they were added. Each new series is also placed in
 * a series group of the chart data.
 */
class ChartSeriesCollection implements IChartSeriesCollection, PresentationParent
{
	private final ChartData chartData;
	private final List<IChartSeries> series = new List<IChartSeries>();

	ChartSeriesCollection(ChartData chartData)
	{
		this.chartData = chartData;
	}

	public final IChartSeries get_Item(int index)
	{
		return series.get_Item(index);
	}

	public final int size()
	{
		return series.size();
	}

	public final IGenericEnumerator<IChartSeries> iterator()
	{
		return series.iterator();
	}

	public final IGenericEnumerator<IChartSeries> iteratorJava()
	{
		return series.iteratorJava();
	}

	public final PresentationParent getParent_Immediate()
	{
		return chartData;
	}

	/**
	 * Adds a series of the given type. A standalone series gets a group of its own; any other is
	 * placed in the first group that fits it, or in a new one.
	 */
	final IChartSeries addSeries(int type, boolean standalone)
	{
		ChartSeries s = newSeries(type);
		ChartSeriesGroupCollectionImpl groups = (ChartSeriesGroupCollectionImpl)chartData.getSeriesGroups();
		if (standalone)
		{
			groups.createGroup(s);
		}
		else
		{
			groups.addSeries(s);
		}
		return s;
	}

	/**
	 * Adds a series of the given type to the given group, without checking that it fits there. A
	 * standalone series still gets a group of its own.
	 */
	final IChartSeries addSeriesToGroup(int type, ChartSeriesGroup group, boolean standalone)
	{
		if (standalone || group == null)
		{
			return addSeries(type, standalone);
		}
		ChartSeries s = newSeries(type);
		((ChartSeriesListImpl)group.getSeries()).addSeries(s);
		return s;
	}

	/**
	 * A new series at the end of the collection, with an index (c:idx, which also picks its
	 * automatic color) and an order one above those of the series already there. A series read
	 * from a chart part then takes the index and order written there.
	 */
	private ChartSeries newSeries(int type)
	{
		long index = 0;
		int order = 0;
		for (int i = 0; i < series.size(); i++)
		{
			ChartSeries other = (ChartSeries)series.get_Item(i);
			index = Math.max(index, other.getSeriesState().getIndex() + 1);
			order = Math.max(order, other.getOrder() + 1);
		}
		ChartSeries s = new ChartSeries(chartData, type);
		s.getSeriesState().setIndex(index);
		s.setOrder(order);
		series.addItem(s);
		return s;
	}

	/** Removes the series at the index from the collection and from its series group. */
	final void removeAt(int index)
	{
		ChartSeries s = (ChartSeries)series.get_Item(index);
		series.removeAt(index);
		if (s.getParentSeriesGroup() != null)
		{
			((ChartSeriesGroupCollectionImpl)chartData.getSeriesGroups()).removeSeries(s);
		}
	}
}
