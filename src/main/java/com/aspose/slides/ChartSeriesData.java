package com.aspose.slides;

import com.aspose.slides.internal.odf.PivotSourceData;
import com.aspose.slides.internal.odf.PlotAreaElementData;

/**
 * What the reading of one chart part shares: the shape registry of the slide the chart is on
 * (and through it the load state), and for a classic chart the plot area and the pivot source
 * read from the chart space.
 */
class ChartSeriesData
{
	private final ShapeRegistry context;
	private PlotAreaElementData plotArea;
	private PivotSourceData pivotSource;

	ChartSeriesData(ShapeRegistry context)
	{
		this.context = context;
	}

	final ShapeRegistry getContext()
	{
		return context;
	}

	/** The plot area of a classic chart; null until set by the chart part reader. */
	final PlotAreaElementData getPlotArea()
	{
		return plotArea;
	}

	final void setPlotArea(PlotAreaElementData value)
	{
		plotArea = value;
	}

	final PivotSourceData getPivotSource()
	{
		return pivotSource;
	}

	final void setPivotSource(PivotSourceData value)
	{
		pivotSource = value;
	}
}
