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
	private int type;
	private boolean endCap = true;
	private double value;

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

	/**
	 * The c:errValType: 0 custom values of the data points, 1 fixed value, 2 percentage,
	 * 3 standard deviation, 4 standard error.
	 */
	final int getValueType()
	{
		return valueType;
	}

	final void setValueType(int value)
	{
		valueType = value;
	}

	/** Which ends are drawn (c:errBarType): 0 both, 1 minus, 2 plus. */
	final int getType()
	{
		return type;
	}

	final void setType(int value)
	{
		type = value;
	}

	/** False when c:noEndCap is set: the bar ends get no cap. */
	final boolean hasEndCap()
	{
		return endCap;
	}

	final void setEndCap(boolean value)
	{
		endCap = value;
	}

	/**
	 * The c:val amount: the fixed value (value type 1), the percentage (2) or the number of
	 * standard deviations (3); the other value types do not use it.
	 */
	final double getValue()
	{
		return value;
	}

	final void setValue(double value)
	{
		this.value = value;
	}

	final IFormat getFormat()
	{
		return format;
	}
}
