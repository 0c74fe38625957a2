package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The trend lines of one chart series, in the order they were added.
 */
class TrendlineCollection implements ITrendlineCollection, PresentationParent
{
	private final ChartSeries series;
	private final List<ITrendline> items = new List<ITrendline>();

	TrendlineCollection(ChartSeries series)
	{
		this.series = series;
	}

	/** Adds a trend line of the given type (0 exponential ... 5 power) to the series. */
	public final ITrendline add(int trendlineType)
	{
		Trendline trendline = new Trendline(series, trendlineType);
		items.addItem(trendline);
		return trendline;
	}

	public final int getCount()
	{
		return items.size();
	}

	public final ITrendline get_Item(int index)
	{
		return items.get_Item(index);
	}

	public final IGenericEnumerator<ITrendline> iterator()
	{
		return items.iterator();
	}

	public final IGenericEnumerator<ITrendline> iteratorJava()
	{
		return items.iteratorJava();
	}

	public final PresentationParent getParent_Immediate()
	{
		return series;
	}
}
