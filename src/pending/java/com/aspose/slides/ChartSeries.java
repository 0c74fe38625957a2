package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * One series of a chart's data: its type, data points, name, number formats, labels, marker,
 * trend lines and the series group it is drawn in. It is made by the chart data's series
 * collection.
 */
public class ChartSeries implements IChartSeries, IChartSerie, PresentationParent
{
	private final ChartData chartData;
	private int type;
	private IChartSeriesGroup parentSeriesGroup;
	private final ChartDataPointCollection dataPoints;
	private final ShapeFormat format;
	private final ColorFormatImpl invertedSolidFillColor;
	private final DataLabelCollection labels;
	private final Marker marker;
	private final TrendlineCollection trendLines;
	private final SeriesState seriesState = new SeriesState();
	private final SeriesFormat seriesFormat = new SeriesFormat();
	private final ErrorBarsFormat errorBarsXFormat = new ErrorBarsFormat(this);
	private final ErrorBarsFormat errorBarsYFormat = new ErrorBarsFormat(this);
	/** The elements of a series that draws groups of values (type 76), such as histogram bins, in order. */
	private final List<SeriesGroupElement> groupElements = new List<SeriesGroupElement>();
	private StringChartValue name;
	private String nameFormula = "";
	private String nameText;
	/** The cached texts of the name reference, in point order. */
	final List<Object> nameValues = new List<Object>();
	private String numberFormatOfValues = "";
	private String numberFormatOfXValues = "";
	private String numberFormatOfYValues = "";
	private String numberFormatOfBubbleSizes = "";
	private String numberFormatOfCategories = "";
	private int bar3DShape;
	private int explosion;
	private boolean invertIfNegative = true;
	private boolean smooth;
	private int order;
	private int parentLabelLayout;
	private int quartileMethod;
	private boolean showConnectorLines;
	private boolean showInnerPoints;
	private boolean showMeanLine;
	private boolean showMeanMarkers = true;
	private boolean showOutlierPoints = true;
	private int doughnutHoleSize = 50;
	private int firstSliceAngle;
	private boolean colorVaried;
	private boolean plotOnSecondAxis;

	ChartSeries(ChartData chartData, int type)
	{
		this.chartData = chartData;
		this.type = type;
		this.dataPoints = new ChartDataPointCollection(this);
		this.format = new ShapeFormat(this);
		this.invertedSolidFillColor = new ColorFormatImpl(this);
		this.labels = new DataLabelCollection(this);
		this.marker = new Marker(this);
		this.trendLines = new TrendlineCollection(this);
		this.name = new StringChartValue(chartData, new ChartCellCollection(), false);
	}

	final ChartData getChartData()
	{
		return chartData;
	}

	public final IChart getChart()
	{
		return chartData.getChart();
	}

	public final IBaseSlide getSlide()
	{
		return getChart().getSlide();
	}

	public final IPresentation getPresentation()
	{
		return getChart().getPresentation();
	}

	public final PresentationParent getParent_Immediate()
	{
		return chartData;
	}

	public final int getType()
	{
		return type;
	}

	/**
	 * A new type may no longer fit the series' group, so the series is placed anew among the
	 * groups of the chart data.
	 */
	final void setType(int value)
	{
		if (type == value)
		{
			return;
		}
		type = value;
		if (parentSeriesGroup != null)
		{
			((ChartSeriesGroupCollectionImpl)chartData.getSeriesGroups()).addSeries(this);
		}
	}

	public final IChartSeriesGroup getParentSeriesGroup()
	{
		return parentSeriesGroup;
	}

	final void setParentSeriesGroup(IChartSeriesGroup value)
	{
		parentSeriesGroup = value;
	}

	/** Whether the series is plotted on the secondary axes; its group follows this. */
	public final boolean getPlotOnSecondAxis()
	{
		return plotOnSecondAxis;
	}

	/** Moving the series to the other axes places it anew among the groups of the chart data. */
	final void setPlotOnSecondAxis(boolean value)
	{
		if (plotOnSecondAxis == value)
		{
			return;
		}
		plotOnSecondAxis = value;
		if (parentSeriesGroup != null)
		{
			((ChartSeriesGroupCollectionImpl)chartData.getSeriesGroups()).addSeries(this);
		}
	}

	public final IChartDataPointCollection getDataPoints()
	{
		return dataPoints;
	}

	public final IFormat getFormat()
	{
		return format;
	}

	/** Fill color of the bars of negative values when getInvertIfNegative is set. */
	public final IColorFormat getInvertedSolidFillColor()
	{
		return invertedSolidFillColor;
	}

	public final IDataLabelCollection getLabels()
	{
		return labels;
	}

	public final IMarker getMarker()
	{
		return marker;
	}

	public final ITrendlineCollection getTrendLines()
	{
		return trendLines;
	}

	/** Index and preserved source element of the series, as read from and written to the chart part. */
	final SeriesState getSeriesState()
	{
		return seriesState;
	}

	final SeriesFormat getSeriesFormat()
	{
		return seriesFormat;
	}

	final ErrorBarsFormat getErrorBarsXFormat()
	{
		return errorBarsXFormat;
	}

	final ErrorBarsFormat getErrorBarsYFormat()
	{
		return errorBarsYFormat;
	}

	final List<SeriesGroupElement> getGroupElements()
	{
		return groupElements;
	}

	public final StringChartValue getName()
	{
		return name;
	}

	final void setName(StringChartValue value)
	{
		name = value;
	}

	/** The formula of the name reference; empty when the name is not a reference. */
	final String getNameFormula()
	{
		return nameFormula;
	}

	final void setNameFormula(String value)
	{
		nameFormula = value == null ? "" : value;
	}

	/**
	 * The literal name text: the first cached name value of a name reference, else the text set
	 * for the series; null when there is neither.
	 */
	final String getNameText()
	{
		if (nameValues.size() > 0 && nameValues.get_Item(0) != null)
		{
			return nameValues.get_Item(0).toString();
		}
		return nameText;
	}

	final void setNameText(String value)
	{
		nameText = value;
	}

	public final String getNumberFormatOfValues()
	{
		return numberFormatOfValues;
	}

	public final void setNumberFormatOfValues(String value)
	{
		numberFormatOfValues = value == null ? "" : value;
	}

	public final String getNumberFormatOfXValues()
	{
		return numberFormatOfXValues;
	}

	public final void setNumberFormatOfXValues(String value)
	{
		numberFormatOfXValues = value == null ? "" : value;
	}

	public final String getNumberFormatOfYValues()
	{
		return numberFormatOfYValues;
	}

	public final void setNumberFormatOfYValues(String value)
	{
		numberFormatOfYValues = value == null ? "" : value;
	}

	final String getNumberFormatOfBubbleSizes()
	{
		return numberFormatOfBubbleSizes;
	}

	public final void setNumberFormatOfBubbleSizes(String value)
	{
		numberFormatOfBubbleSizes = value == null ? "" : value;
	}

	final String getNumberFormatOfCategories()
	{
		return numberFormatOfCategories;
	}

	final void setNumberFormatOfCategories(String value)
	{
		numberFormatOfCategories = value == null ? "" : value;
	}

	public final int getBar3DShape()
	{
		return bar3DShape;
	}

	public final void setBar3DShape(int value)
	{
		bar3DShape = value;
	}

	public final int getExplosion()
	{
		return explosion;
	}

	public final void setExplosion(int value)
	{
		explosion = value;
	}

	public final boolean getInvertIfNegative()
	{
		return invertIfNegative;
	}

	public final void setInvertIfNegative(boolean value)
	{
		invertIfNegative = value;
	}

	public final boolean getSmooth()
	{
		return smooth;
	}

	public final void setSmooth(boolean value)
	{
		smooth = value;
	}

	public final int getOrder()
	{
		return order;
	}

	/** Kept as the low 32 bits, so 4294967295 reads back as -1. */
	public final void setOrder(long value)
	{
		order = (int)value;
	}

	/** 0 overlapping, 1 banner, 2 none (as read from the parent label layout element). */
	final int getParentLabelLayout()
	{
		return parentLabelLayout;
	}

	final void setParentLabelLayout(int value)
	{
		parentLabelLayout = value;
	}

	/** 0 inclusive, 1 exclusive median of a box and whisker series. */
	final int getQuartileMethod()
	{
		return quartileMethod;
	}

	final void setQuartileMethod(int value)
	{
		quartileMethod = value;
	}

	final boolean getShowConnectorLines()
	{
		return showConnectorLines;
	}

	final void setShowConnectorLines(boolean value)
	{
		showConnectorLines = value;
	}

	final boolean getShowInnerPoints()
	{
		return showInnerPoints;
	}

	final void setShowInnerPoints(boolean value)
	{
		showInnerPoints = value;
	}

	final boolean getShowMeanLine()
	{
		return showMeanLine;
	}

	final void setShowMeanLine(boolean value)
	{
		showMeanLine = value;
	}

	final boolean getShowMeanMarkers()
	{
		return showMeanMarkers;
	}

	final void setShowMeanMarkers(boolean value)
	{
		showMeanMarkers = value;
	}

	final boolean getShowOutlierPoints()
	{
		return showOutlierPoints;
	}

	final void setShowOutlierPoints(boolean value)
	{
		showOutlierPoints = value;
	}

	public final int getDoughnutHoleSize()
	{
		return doughnutHoleSize;
	}

	final void setDoughnutHoleSize(int value)
	{
		doughnutHoleSize = value;
	}

	final int getFirstSliceAngle()
	{
		return firstSliceAngle;
	}

	final void setFirstSliceAngle(int value)
	{
		firstSliceAngle = value;
	}

	public final boolean isColorVaried()
	{
		return colorVaried;
	}

	final void setColorVaried(boolean value)
	{
		colorVaried = value;
	}

	/** Whether the series' group draws up and down bars. */
	final boolean hasUpDownBars()
	{
		return parentSeriesGroup != null && parentSeriesGroup.getUpDownBars().hasUpDownBars();
	}

	/** The legend entry at this series' position in the chart data, or null past the entries. */
	public final ILegendEntryProperties getRelatedLegendEntry()
	{
		int index = indexInChartData();
		Legend.EntryCollection entries = ((Legend)getChart().getLegend()).getEntries();
		return index >= 0 && index < entries.getCount() ? entries.get_Item(index) : null;
	}

	private int indexInChartData()
	{
		IChartSeriesCollection all = chartData.getSeries();
		for (int i = 0; i < all.size(); i++)
		{
			if (all.get_Item(i) == this)
			{
				return i;
			}
		}
		return -1;
	}
}
