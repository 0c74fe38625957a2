package com.aspose.slides;

public interface IDoubleChartValue
{
	IChartDataCell getAsCell();
	void setAsLiteralDouble(Object value);
	int getDataSourceType();
}
