package com.aspose.slides;

/**
 * One data point of a chart series: its values, and the format, marker, label and other
 * settings by which it differs from its series. Own format and marker are made on first
 * request; until then the point has none of its own.
 */
public class ChartDataPoint implements IChartDataPoint, PresentationParent
{
	private final ChartDataPointCollection parentCollection;
	private final DataPointExtras extras = new DataPointExtras();
	private ShapeFormat format;
	private Marker marker;
	private DataLabel label;
	private ChartDataPointLevelsManager dataPointLevels;
	private DoubleChartValue value;
	private StringOrDoubleChartValue xValue;
	private DoubleChartValue yValue;
	private DoubleChartValue bubbleSize;
	private DoubleChartValue sizeValue;
	private DoubleChartValue colorValue;
	private final DataPointValue xValueData = new DataPointValue();
	private final DataPointValue yValueData = new DataPointValue();
	private final DataPointValue bubbleSizeData = new DataPointValue();
	private final DataPointValue valueData = new DataPointValue();
	private final DataPointValue sizeValueData = new DataPointValue();
	private final DataPointValue colorValueData = new DataPointValue();
	private final DataPointValue extraValueData = new DataPointValue();
	private final DataPointValue customValueData = new DataPointValue();
	private final DataPointValue alternateValueData = new DataPointValue();
	private final DataPointValue fallbackValueData = new DataPointValue();
	private int explosion = -1;
	private boolean invertIfNegative = true;
	private boolean bubble3D;
	private boolean autoCreated;
	private boolean setAsTotal;
	private ErrorBarsCustomValues errorBarsCustomValues;

	ChartDataPoint(ChartDataPointCollection parentCollection)
	{
		this.parentCollection = parentCollection;
	}

	final ChartDataPointCollection getParentCollection()
	{
		return parentCollection;
	}

	public final PresentationParent getParent_Immediate()
	{
		return parentCollection;
	}

	/** Parts of the point element kept as read. */
	final DataPointExtras getExtras()
	{
		return extras;
	}

	public final IFormat getFormat()
	{
		if (format == null)
		{
			format = new ShapeFormat(this);
		}
		return format;
	}

	/** The point's own format, or null while it has none. */
	final IFormat getFormatOverride()
	{
		return format;
	}

	/**
	 * A point with a format of its own is written part by part, with the series format for the parts it leaves undefined.
	 * The format made on first request (as drawing and the legend read it) counts only once it carries formatting.
	 */
	final boolean isCustomFormat()
	{
		return format != null && FormatApplier.hasFormatting(format, null);
	}

	/** The format of the point's series. */
	final IFormat getSeriesFormat()
	{
		return parentCollection.getParentSeries().getFormat();
	}

	public final IMarker getMarker()
	{
		if (marker == null)
		{
			marker = new Marker(this);
		}
		return marker;
	}

	/** The point's own marker, or null while it has none. */
	final IMarker getMarkerOverride()
	{
		return marker;
	}

	public final IDataLabel getLabel()
	{
		if (label == null)
		{
			label = new DataLabel((IChartDataPoint)this);
		}
		return label;
	}

	public final IChartDataPointLevelsManager getDataPointLevels()
	{
		if (dataPointLevels == null)
		{
			dataPointLevels = new ChartDataPointLevelsManager(this);
		}
		return dataPointLevels;
	}

	/** The legend entry of the point's series. */
	public final ILegendEntryProperties getRelatedLegendEntry()
	{
		// A pie or a single series with varied colors has a legend entry for each point.
		IChart chart = parentCollection.getParentSeries().getChart();
		int index = parentCollection.indexOfPoint(this);
		Legend.EntryCollection entries = ((Legend) chart.getLegend()).getEntries();
		if (chart.getChartData().getSeries().size() == 1 && (ChartLegendLayouter.hasVariedSeriesColors((Chart) chart)
				|| ChartTypeCharacterizer.isChartTypePie(parentCollection.getParentSeries().getType())))
			return index >= 0 && index < entries.getCount() ? entries.get_Item(index) : null;
		return parentCollection.getParentSeries().getRelatedLegendEntry();
	}

	public final IDoubleChartValue getValue()
	{
		if (value == null)
		{
			value = new DoubleChartValue(this, valueData);
		}
		return value;
	}

	public final ISingleCellChartValue getXValue()
	{
		if (xValue == null)
		{
			xValue = new StringOrDoubleChartValue(this, xValueData);
		}
		return xValue;
	}

	public final IDoubleChartValue getYValue()
	{
		if (yValue == null)
		{
			yValue = new DoubleChartValue(this, yValueData);
		}
		return yValue;
	}

	public final ISingleCellChartValue getBubbleSize()
	{
		if (bubbleSize == null)
		{
			bubbleSize = new DoubleChartValue(this, bubbleSizeData);
		}
		return bubbleSize;
	}

	public final ISingleCellChartValue getSizeValue()
	{
		if (sizeValue == null)
		{
			sizeValue = new DoubleChartValue(this, sizeValueData);
		}
		return sizeValue;
	}

	public final ISingleCellChartValue getColorValue()
	{
		if (colorValue == null)
		{
			colorValue = new DoubleChartValue(this, colorValueData);
		}
		return colorValue;
	}

	/** The cached data of the X value. */
	final DataPointValue getXValueData()
	{
		return xValueData;
	}

	/** The cached data of the Y value. */
	final DataPointValue getYValueData()
	{
		return yValueData;
	}

	/** The cached data of the bubble size. */
	final DataPointValue getBubbleSizeData()
	{
		return bubbleSizeData;
	}

	/** The cached data of the value. */
	final DataPointValue getValueData()
	{
		return valueData;
	}

	/** The cached data of the size value. */
	final DataPointValue getSizeValueData()
	{
		return sizeValueData;
	}

	/** The cached data of the color value. */
	final DataPointValue getColorValueData()
	{
		return colorValueData;
	}

	/** The cached data of the extra value. */
	final DataPointValue getExtraValueData()
	{
		return extraValueData;
	}

	/** The cached data of the custom value. */
	final DataPointValue getCustomValueData()
	{
		return customValueData;
	}

	/** The cached data of the value of field 8 (bubble sizes of a chart-extension series). */
	final DataPointValue getAlternateValueData()
	{
		return alternateValueData;
	}

	/** The cached data of the value of field 9 (categories of a chart-extension series). */
	final DataPointValue getFallbackValueData()
	{
		return fallbackValueData;
	}

	/** The explosion in percent of the radius; -1 when the point sets none. */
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

	public final boolean isBubble3D()
	{
		return bubble3D;
	}

	public final void setBubble3D(boolean value)
	{
		bubble3D = value;
	}

	/**
	 * A point made only because a point element or label of a higher index was read, not by the
	 * series' data; such points are not drawn from default chart data.
	 */
	final boolean isAutoCreated()
	{
		return autoCreated;
	}

	final void setAutoCreated(boolean value)
	{
		autoCreated = value;
	}

	/** The custom error bar values of the point; made on first request. */
	final ErrorBarsCustomValues getErrorBarsCustomValues()
	{
		if (errorBarsCustomValues == null)
		{
			errorBarsCustomValues = new ErrorBarsCustomValues(this);
		}
		return errorBarsCustomValues;
	}

	/** Whether a waterfall point shows the running total instead of adding its own value. */
	final boolean getSetAsTotal()
	{
		return setAsTotal;
	}

	final void setSetAsTotal(boolean value)
	{
		setAsTotal = value;
	}

	/**
	 * Where the chart layout last placed the point's element: its offset from the chart's
	 * top-left corner and its size, in points.
	 */
	private float layoutX;
	private float layoutY;
	private float layoutWidth;
	private float layoutHeight;

	final void setOffsetX2(float value)
	{
		layoutX = value;
	}

	final void setOffsetY2(float value)
	{
		layoutY = value;
	}

	final void setWidth2(float value)
	{
		layoutWidth = value;
	}

	final void setHeight2(float value)
	{
		layoutHeight = value;
	}

	/**
	 * The color the point is filled with when its fill is automatic: the point's own palette color
	 * in a series with varied colors, otherwise the series color.
	 */
	final com.aspose.slides.internal.drawing2.ArgbColor getAutomaticFillColor()
	{
		ChartSeries series = parentCollection.getParentSeries();
		if (series.isColorVaried())
		{
			Chart chart = (Chart)series.getChart();
			com.aspose.slides.internal.drawing2.ArgbColor[] colors = ChartColorPalette.createColorsForCount(chart, chart.getStyle() + 1, parentCollection.size());
			return colors[parentCollection.indexOfPoint(this)];
		}
		return series.getAutoColor();
	}
}
