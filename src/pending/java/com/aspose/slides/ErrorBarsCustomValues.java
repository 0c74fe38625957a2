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
}
