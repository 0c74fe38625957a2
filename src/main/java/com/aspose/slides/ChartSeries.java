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
	private int bar3DShape = -1; // -1: no shape set, none written
	private int explosion;
	private boolean invertIfNegative = true;
	private boolean smooth;
	private int order;
	private int parentLabelLayout;
	private int quartileMethod;
	private boolean showConnectorLines;
	private String layoutGapWidth;
	private boolean showInnerPoints;
	private boolean showMeanLine;
	private boolean showMeanMarkers = true;
	private boolean showOutlierPoints = true;
	private int doughnutHoleSize = 50;
	private int firstSliceAngle;
	private int ofPieType;
	private int splitType;
	private double splitPos;
	private int[] customSplitPoints = new int[0];
	private int secondPieSize = 75;
	private boolean seriesLines;
	private boolean showNegativeBubbles;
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
		if (ChartTypeCharacterizer.requiresSeriesAdjustment(type))
			adjustForChartType();
		this.trendLines = new TrendlineCollection(this);
		this.name = new StringChartValue(chartData, new ChartCellCollection(), false);
		this.name.setCachedTexts(nameValues);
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
		// a type drawn without markers shows none, as after drawing (see ChartSeriesWrapper)
		if (ChartTypeCharacterizer.requiresSeriesAdjustment(value))
			adjustForChartType();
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

	/**
	 * The bar shape as the renderers read it: 0 box, 1 cone, 2 cone to max, 3 cylinder, 4 pyramid,
	 * 5 pyramid to max. A series without a shape of its own takes the one its chart type names.
	 */
	public final int getBar3DShape()
	{
		int code = bar3DShape != -1 ? bar3DShape : ChartPartSerialization.getBar3DShape(getType());
		switch (code)
		{
			case 1:
			case 2:
				return code;
			case 4:
				return 3;
			case 5:
			case 6:
				return code - 1;
			default:
				return 0;
		}
	}

	public final void setBar3DShape(int value)
	{
		bar3DShape = new int[] { 3, 1, 2, 4, 5, 6 }[value];
	}

	/** The c:shape code of the series (1 cone, 2 cone to max, 3 box, 4 cylinder, 5 pyramid, 6 pyramid to max), or -1. */
	final int getBar3DShapeCode()
	{
		return bar3DShape;
	}

	final void setBar3DShapeCode(int value)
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

	/**
	 * The depth (series axis) coordinate of each point of a series with a series axis: the
	 * series' order, the same for all its points.
	 */
	final double[] getZValues()
	{
		double[] zValues = new double[dataPoints.size()];
		java.util.Arrays.fill(zValues, order);
		return zValues;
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

	/**
	 * The layout properties of a chart-extension series whose settings are kept as read and
	 * written back unchanged (sunburst, funnel and region map series); null when none were read.
	 */
	private com.aspose.slides.internal.odf.SeriesLayoutProperties layoutProperties;

	final com.aspose.slides.internal.odf.SeriesLayoutProperties getLayoutProperties()
	{
		return layoutProperties;
	}

	final void setLayoutProperties(com.aspose.slides.internal.odf.SeriesLayoutProperties value)
	{
		layoutProperties = value;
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

	/**
	 * Gap between the bars of a chart-ex series (waterfall, funnel, histogram) as written in the
	 * file, a ratio of the bar width such as "0.5"; null when the file gives none.
	 */
	final String getLayoutGapWidth()
	{
		return layoutGapWidth;
	}

	final void setLayoutGapWidth(String value)
	{
		layoutGapWidth = value;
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

	/**
	 * The automatic color of the series: the chart palette color at the series index, as the
	 * fills of markers drawn without a color of their own take it.
	 */
	final com.aspose.slides.internal.drawing2.ArgbColor getAutoColor()
	{
		return ((Chart)getChart()).getColorSchemes()[(int)getSeriesState().getIndex()];
	}

	/**
	 * Fits the series to a type drawn without markers: an automatic (-1) marker symbol becomes
	 * none (4).
	 */
	final void adjustForChartType()
	{
		if (marker.getSymbol() == -1)
		{
			marker.setSymbol(4);
		}
	}

	/** The bubble size scale of the series' group in percent; 100 without a group. */
	final int getBubbleSizeScale()
	{
		return parentSeriesGroup instanceof ChartSeriesGroup ? ((ChartSeriesGroup)parentSeriesGroup).getBubbleSizeScale() : 100;
	}

	/** Whether the series' group draws drop lines. */
	final boolean hasLines()
	{
		return parentSeriesGroup instanceof ChartSeriesGroup && ((ChartSeriesGroup)parentSeriesGroup).hasDropLines();
	}

	/** Whether the series' group draws high-low lines. */
	final boolean hasBoundsAnimation()
	{
		return parentSeriesGroup instanceof ChartSeriesGroup && ((ChartSeriesGroup)parentSeriesGroup).hasHiLowLines();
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
	/** c:overlap of the series' bar or column group in percent; 0 without a group. */
	final int getOverlap()
	{
		return parentSeriesGroup instanceof ChartSeriesGroup ? ((ChartSeriesGroup)parentSeriesGroup).getOverlap() : 0;
	}

	/** c:gapWidth of the series' group: the gap between the two pies of a pie-of-pie, in percent. */
	final int getGapWidth()
	{
		return parentSeriesGroup != null ? parentSeriesGroup.getGapWidth() : 150;
	}

	/** c:ofPieType: OF_PIE_TYPE_PIE or OF_PIE_TYPE_BAR. */
	final int getOfPieType()
	{
		return ofPieType;
	}

	final void setOfPieType(int value)
	{
		ofPieType = value;
	}

	static final int OF_PIE_TYPE_PIE = 0;
	static final int OF_PIE_TYPE_BAR = 1;

	/** c:splitType of a pie-of-pie, one of the SPLIT_BY_ codes (ECMA-376 ST_SplitType order). */
	final int getSplitType()
	{
		return splitType;
	}

	final void setSplitType(int value)
	{
		splitType = value;
	}

	static final int SPLIT_BY_AUTO = 0;
	static final int SPLIT_BY_CUSTOM = 1;
	static final int SPLIT_BY_PERCENT = 2;
	static final int SPLIT_BY_POSITION = 3;
	static final int SPLIT_BY_VALUE = 4;

	/** c:splitPos: the count of last points, the value or the percentage that splits the points. */
	final double getSplitPos()
	{
		return splitPos;
	}

	final void setSplitPos(double value)
	{
		splitPos = value;
	}

	/** c:custSplit: the indices (c:secondPiePt) of the points drawn in the second pie. */
	final int[] getCustomSplitPoints()
	{
		return customSplitPoints;
	}

	final void setCustomSplitPoints(int[] value)
	{
		customSplitPoints = value != null ? value : new int[0];
	}

	/** c:secondPieSize: size of the second pie in percent of the first (5 to 200). */
	final int getSecondPieSize()
	{
		return secondPieSize;
	}

	final void setSecondPieSize(int value)
	{
		secondPieSize = value;
	}

	/** Whether c:serLines is present: lines joining the first pie to the second. */
	final boolean hasSeriesLines()
	{
		return seriesLines;
	}

	final void setSeriesLines(boolean value)
	{
		seriesLines = value;
	}

	/**
	 * Whether the point at index with the given value goes to the second pie. For the position
	 * split the last splitPos points go; for value and percent the points below splitPos (percent
	 * of total); a custom split lists the indices. Auto splits by position.
	 */
	final boolean isInSecondPie(int index, int count, double value, double total)
	{
		switch (splitType)
		{
			case SPLIT_BY_CUSTOM:
				for (int i : customSplitPoints)
				{
					if (i == index)
					{
						return true;
					}
				}
				return false;
			case SPLIT_BY_PERCENT:
				return total > 0 && Math.abs(value) / total * 100 < splitPos;
			case SPLIT_BY_VALUE:
				return Math.abs(value) < splitPos;
			default:
				return index >= count - (int)splitPos;
		}
	}
	/**
	 * c:showNegBubbles of a bubble series' group: negative bubble sizes are drawn, at their
	 * absolute size, instead of being left out.
	 */
	final boolean isReversed()
	{
		return showNegativeBubbles;
	}

	final void setReversed(boolean value)
	{
		showNegativeBubbles = value;
	}
}
