/*
 * A chart value that is either a cell or a literal double; the literal setter takes an Object.
 */
package com.aspose.slides;

public interface IDoubleChartValue extends ISingleCellChartValue
{
	IChartDataCell getAsCell();
	void setAsLiteralDouble(Object value);
	int getDataSourceType();
}
