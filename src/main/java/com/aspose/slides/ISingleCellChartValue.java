/*
 * Chart value bound to a data cell or set as a literal double, and readable as a double.
 */
package com.aspose.slides;

public interface ISingleCellChartValue
{
	IChartDataCell getAsCell();
	void setAsCell(IChartDataCell chartDataCell);
	void setAsLiteralDouble(double value);
	double toDouble();
}
