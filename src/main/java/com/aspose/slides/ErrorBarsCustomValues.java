package com.aspose.slides;

/**
 * The custom error bar values of one data point: plus and minus, for X and for Y. Each value is
 * made on first request.
 */
class ErrorBarsCustomValues
{
	private final ChartDataPoint point;
	private DoubleChartValue xPlus;
	private DoubleChartValue xMinus;
	private DoubleChartValue yPlus;
	private DoubleChartValue yMinus;

	ErrorBarsCustomValues(ChartDataPoint point)
	{
		this.point = point;
	}

	final IDoubleChartValue getXPlus()
	{
		if (xPlus == null)
		{
			xPlus = new DoubleChartValue(point);
		}
		return xPlus;
	}

	final IDoubleChartValue getXMinus()
	{
		if (xMinus == null)
		{
			xMinus = new DoubleChartValue(point);
		}
		return xMinus;
	}

	final IDoubleChartValue getYPlus()
	{
		if (yPlus == null)
		{
			yPlus = new DoubleChartValue(point);
		}
		return yPlus;
	}

	final IDoubleChartValue getYMinus()
	{
		if (yMinus == null)
		{
			yMinus = new DoubleChartValue(point);
		}
		return yMinus;
	}

	/** The Y minus amount as a number (c:minus of the Y error bars); 0 for none. */
	final double getMinusValue()
	{
		return ((DoubleChartValue)getYMinus()).toDouble();
	}

	/** The Y plus amount as a number (c:plus of the Y error bars); 0 for none. */
	final double getPlusValue()
	{
		return ((DoubleChartValue)getYPlus()).toDouble();
	}

	/** The X minus amount as a number (c:minus of the X error bars); 0 for none. */
	final double getMinusOffset()
	{
		return ((DoubleChartValue)getXMinus()).toDouble();
	}

	/** The X plus amount as a number (c:plus of the X error bars); 0 for none. */
	final double getPlusOffset()
	{
		return ((DoubleChartValue)getXPlus()).toDouble();
	}
}
