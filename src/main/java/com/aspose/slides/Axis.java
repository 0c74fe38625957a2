package com.aspose.slides;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.ByteBoxing;

/**
 * One axis of a chart: its scale (automatic or fixed minimum, maximum and units, logarithmic
 * base, date units, histogram bins), where it crosses its cross axis, its tick marks and labels,
 * grid lines, title, number format and format. Setting a fixed scale value turns the matching
 * automatic flag off.
 */
class Axis implements IAxis, IChartComponent, PresentationParent
{
	private final Chart chart;
	private final AxisFormat format;
	private final ChartLinesFormat majorGridLinesFormat;
	private final ChartLinesFormat minorGridLinesFormat;
	private final DrawingState drawingState = new DrawingState();
	private ChartTextFormat textFormat;
	private IChartTitle title;
	private AxisTitle displayUnitsLabel;
	private boolean hasTitle;
	private boolean visible = true;
	private boolean logarithmic;
	private boolean plotOrderReversed;
	private boolean numberFormatLinkedToSource = true;
	private boolean overflowBinEnabled;
	private boolean underflowBinEnabled;
	private boolean baseUnitScaleAutomatic = true;
	private boolean categoryAxisTypeAutomatic;
	private boolean axisBetweenCategories = true;
	private String numberFormat = "";
	private int aggregationType = 0;
	private int baseUnitScale = 0;
	private double binWidth = 0;
	private int categoryAxisType = 0;
	private double crossAt = 0;
	private int crossType = 0;
	private int displayUnit = 0;
	private int labelOffset = 100;
	private double logBase = 10;
	private int majorTickMark = 0;
	private double majorUnit = 0;
	private int majorUnitScale = 0;
	private double maxValue = 0;
	private int minorTickMark = 0;
	private double minorUnit = 0;
	private int minorUnitScale = 0;
	private double minValue = 0;
	private int numberOfBins = 0;
	private double overflowBin = 0;
	private double underflowBin = 0;
	private int position = 0;
	private int tickLabelPosition = 2;
	private int tickLabelSpacing = 1;
	private int tickMarksSpacing = 1;
	private boolean automaticMajorUnit = true;
	private boolean automaticMaxValue = true;
	private boolean automaticMinorUnit = true;
	private boolean automaticMinValue = true;
	private boolean automaticOverflowBin = true;
	private boolean automaticTickLabelSpacing = true;
	private boolean automaticTickMarksSpacing = true;
	private boolean automaticUnderflowBin = true;

	Axis(Chart chart)
	{
		this.chart = chart;
		this.format = new AxisFormat(this);
		this.majorGridLinesFormat = new ChartLinesFormat(this);
		this.minorGridLinesFormat = new ChartLinesFormat(this);
		// A new axis has no minor gridlines: no fill, as the reader gives an axis without the element.
		this.minorGridLinesFormat.getLine().getFillFormat().setFillType(FillType.NoFill);
	}

	public final IChart getChart()
	{
		return chart;
	}

	public final PresentationParent getParent_Immediate()
	{
		return chart;
	}

	/** State of the axis element kept as read (axis id, line ends and the like). */
	final DrawingState getDrawingState()
	{
		return drawingState;
	}

	public final IAxisFormat getFormat()
	{
		return format;
	}

	/** Made on first request. */
	public final IChartTextFormat getTextFormat()
	{
		if (textFormat == null)
		{
			textFormat = new ChartTextFormat(this);
		}
		return textFormat;
	}

	public final IChartLinesFormat getMajorGridLinesFormat()
	{
		return majorGridLinesFormat;
	}

	public final IChartLinesFormat getMinorGridLinesFormat()
	{
		return minorGridLinesFormat;
	}

	/** Grid lines are shown unless their line has no fill (fill type 0). */
	public final boolean getShowMajorGridLines()
	{
		return majorGridLinesFormat.getLine().getFillFormat().getFillType() != 0;
	}

	public final boolean getShowMinorGridLines()
	{
		return minorGridLinesFormat.getLine().getFillFormat().getFillType() != 0;
	}

	public final boolean hasTitle()
	{
		return hasTitle;
	}

	/** The title, made on first request. */
	public final IChartTitle getTitle()
	{
		if (title == null)
		{
			title = new AxisTitle(this);
		}
		return title;
	}

	/**
	 * Whether the labels of a category axis show every level of multi-level categories (the
	 * opposite of c:noMultiLvlLbl); true by default.
	 */
	private boolean multiLevelLabels = true;

	final boolean hasMultiLevelLabels()
	{
		return multiLevelLabels;
	}

	final void setMultiLevelLabels(boolean value)
	{
		multiLevelLabels = value;
	}

	/**
	 * The label of the display unit (as "Thousands"), made on first request; it stays hidden
	 * until it is made visible.
	 */
	final AxisTitle getDisplayUnitsLabel()
	{
		if (displayUnitsLabel == null)
		{
			displayUnitsLabel = new AxisTitle(this);
		}
		return displayUnitsLabel;
	}

	/** Sets the title; a null title removes it. */
	public final void setTitle(IChartTitle chartTitle)
	{
		title = chartTitle;
		hasTitle = chartTitle != null;
	}

	public final boolean isVisible()
	{
		return visible;
	}

	public final void setVisible(boolean value)
	{
		visible = value;
	}

	public final boolean isLogarithmic()
	{
		return logarithmic;
	}

	public final void setLogarithmic(boolean value)
	{
		logarithmic = value;
	}

	public final boolean isPlotOrderReversed()
	{
		return plotOrderReversed;
	}

	public final void setPlotOrderReversed(boolean value)
	{
		plotOrderReversed = value;
	}

	public final String getNumberFormat()
	{
		return numberFormat;
	}

	/** A number format of its own unlinks the labels from the source format. */
	public final void setNumberFormat(String value)
	{
		numberFormat = value == null ? "" : value;
		numberFormatLinkedToSource = false;
	}

	public final boolean isNumberFormatLinkedToSource()
	{
		return numberFormatLinkedToSource;
	}

	public final void setNumberFormatLinkedToSource(boolean value)
	{
		numberFormatLinkedToSource = value;
	}

	public final boolean isOverflowBin()
	{
		return overflowBinEnabled;
	}

	public final boolean isUnderflowBin()
	{
		return underflowBinEnabled;
	}

	/**
	 * Turns the overflow bin on or off without changing its value.
	 */
	public final void setOverflowBin(boolean value)
	{
		overflowBinEnabled = value;
	}

	public final void setUnderflowBin(boolean value)
	{
		underflowBinEnabled = value;
	}

	final boolean isBaseUnitScaleAutomatic()
	{
		return baseUnitScaleAutomatic;
	}

	final void setBaseUnitScaleAutomatic(boolean value)
	{
		baseUnitScaleAutomatic = value;
	}

	/**
	 * Marks the category axis type as chosen automatically from the data (the auto flag of a
	 * category or date axis); the current type is kept.
	 */
	public final void setCategoryAxisTypeAutomatically()
	{
		categoryAxisTypeAutomatic = true;
	}

	/** Whether the value axis crosses between categories rather than at their midpoints. */
	final boolean getAxisBetweenCategories()
	{
		return axisBetweenCategories;
	}

	final void setAxisBetweenCategories(boolean value)
	{
		axisBetweenCategories = value;
	}

	final boolean isCategoryAxisTypeAutomatic()
	{
		return categoryAxisTypeAutomatic;
	}

	public final int getAggregationType()
	{
		return aggregationType;
	}

	public final void setAggregationType(int value)
	{
		aggregationType = value;
	}

	/** Base unit of a date axis; set from a boxed number. */
	public final int getBaseUnitScale()
	{
		return baseUnitScale;
	}

	public final void setBaseUnitScale(Object value)
	{
		baseUnitScale = ByteBoxing.toInt32(value);
		baseUnitScaleAutomatic = false;
	}

	public final double getBinWidth()
	{
		return binWidth;
	}

	public final void setBinWidth(Object value)
	{
		binWidth = ByteBoxing.toDouble(value, CultureInfo.getInvariantCulture());
	}

	public final int getCategoryAxisType()
	{
		return categoryAxisType;
	}

	public final void setCategoryAxisType(int value)
	{
		categoryAxisType = value;
		categoryAxisTypeAutomatic = false;
	}

	public final double getCrossAt()
	{
		return crossAt;
	}

	public final void setCrossAt(double value)
	{
		crossAt = value;
	}

	public final int getCrossType()
	{
		return crossType;
	}

	public final void setCrossType(int value)
	{
		crossType = value;
	}

	public final int getDisplayUnit()
	{
		return displayUnit;
	}

	public final void setDisplayUnit(int value)
	{
		displayUnit = value;
	}

	/** Distance of the labels from the axis, in percent of the default. */
	public final int getLabelOffset()
	{
		return labelOffset;
	}

	public final void setLabelOffset(Object value)
	{
		labelOffset = ByteBoxing.toInt32(value);
	}

	public final double getLogBase()
	{
		return logBase;
	}

	public final void setLogBase(Object value)
	{
		logBase = ByteBoxing.toDouble(value, CultureInfo.getInvariantCulture());
	}

	public final int getMajorTickMark()
	{
		return majorTickMark;
	}

	public final void setMajorTickMark(int value)
	{
		majorTickMark = value;
	}

	public final double getMajorUnit()
	{
		return majorUnit;
	}

	public final void setMajorUnit(double value)
	{
		majorUnit = value;
		automaticMajorUnit = false;
	}

	public final int getMajorUnitScale()
	{
		return majorUnitScale;
	}

	public final void setMajorUnitScale(int value)
	{
		majorUnitScale = value;
	}

	public final double getMaxValue()
	{
		return maxValue;
	}

	public final void setMaxValue(double value)
	{
		maxValue = value;
		automaticMaxValue = false;
	}

	public final int getMinorTickMark()
	{
		return minorTickMark;
	}

	public final void setMinorTickMark(int value)
	{
		minorTickMark = value;
	}

	public final double getMinorUnit()
	{
		return minorUnit;
	}

	public final void setMinorUnit(double value)
	{
		minorUnit = value;
		automaticMinorUnit = false;
	}

	public final int getMinorUnitScale()
	{
		return minorUnitScale;
	}

	public final void setMinorUnitScale(int value)
	{
		minorUnitScale = value;
	}

	public final double getMinValue()
	{
		return minValue;
	}

	public final void setMinValue(double value)
	{
		minValue = value;
		automaticMinValue = false;
	}

	public final int getNumberOfBins()
	{
		return numberOfBins;
	}

	public final void setNumberOfBins(Object value)
	{
		numberOfBins = ByteBoxing.toInt32(value);
	}

	public final double getOverflowBin()
	{
		return overflowBin;
	}

	public final void setOverflowBin(double value)
	{
		overflowBin = value;
		automaticOverflowBin = false;
		overflowBinEnabled = true;
	}

	public final double getUnderflowBin()
	{
		return underflowBin;
	}

	public final void setUnderflowBin(double value)
	{
		underflowBin = value;
		automaticUnderflowBin = false;
		underflowBinEnabled = true;
	}

	public final int getPosition()
	{
		return position;
	}

	public final void setPosition(Object value)
	{
		position = ByteBoxing.toInt32(value);
	}

	public final int getTickLabelPosition()
	{
		return tickLabelPosition;
	}

	public final void setTickLabelPosition(int value)
	{
		tickLabelPosition = value;
	}

	public final int getTickLabelSpacing()
	{
		return tickLabelSpacing;
	}

	public final void setTickLabelSpacing(long value)
	{
		tickLabelSpacing = (int)value;
		automaticTickLabelSpacing = false;
	}

	public final int getTickMarksSpacing()
	{
		return tickMarksSpacing;
	}

	public final void setTickMarksSpacing(long value)
	{
		tickMarksSpacing = (int)value;
		automaticTickMarksSpacing = false;
	}

	public final boolean isAutomaticMajorUnit()
	{
		return automaticMajorUnit;
	}

	public final void setAutomaticMajorUnit(boolean value)
	{
		automaticMajorUnit = value;
	}

	public final boolean isAutomaticMaxValue()
	{
		return automaticMaxValue;
	}

	public final void setAutomaticMaxValue(boolean value)
	{
		automaticMaxValue = value;
	}

	public final boolean isAutomaticMinorUnit()
	{
		return automaticMinorUnit;
	}

	public final void setAutomaticMinorUnit(boolean value)
	{
		automaticMinorUnit = value;
	}

	public final boolean isAutomaticMinValue()
	{
		return automaticMinValue;
	}

	public final void setAutomaticMinValue(boolean value)
	{
		automaticMinValue = value;
	}

	public final boolean isAutomaticOverflowBin()
	{
		return automaticOverflowBin;
	}

	public final void setAutomaticOverflowBin(boolean value)
	{
		automaticOverflowBin = value;
	}

	public final boolean isAutomaticTickLabelSpacing()
	{
		return automaticTickLabelSpacing;
	}

	public final void setAutomaticTickLabelSpacing(boolean value)
	{
		automaticTickLabelSpacing = value;
	}

	public final boolean isAutomaticTickMarksSpacing()
	{
		return automaticTickMarksSpacing;
	}

	public final void setAutomaticTickMarksSpacing(boolean value)
	{
		automaticTickMarksSpacing = value;
	}

	public final boolean isAutomaticUnderflowBin()
	{
		return automaticUnderflowBin;
	}

	public final void setAutomaticUnderflowBin(boolean value)
	{
		automaticUnderflowBin = value;
	}
}
