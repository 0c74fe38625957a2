package com.aspose.slides;

public interface IChartDataWorkbook
{
	IChartCellCollection getCellCollection(String value, boolean value1);
}
