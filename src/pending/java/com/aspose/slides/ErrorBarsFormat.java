package com.aspose.slides;

/**
 * The X or Y error bars of a chart series: whether they are shown, the kind of value they take
 * (0 custom values from the points, other kinds computed from the series) and their format.
 */
class ErrorBarsFormat implements PresentationParent
{
	private final ChartSeries series;
	private final ShapeFormat format;
	private boolean visible;
	private int valueType;

	ErrorBarsFormat(ChartSeries series)
	{
		this.series = series;
		this.format = new ShapeFormat(this);
	}

	public final PresentationParent getParent_Immediate()
	{
		return series;
	}

	final boolean isVisible()
	{
		return visible;
	}

	final void setVisible(boolean value)
	{
		visible = value;
	}

	/** 0 when the bars take the custom values of the data points. */
	final int getValueType()
	{
		return valueType;
	}

	final void setValueType(int value)
	{
		valueType = value;
	}

	final IFormat getFormat()
	{
		return format;
	}
}
