/*
 * Cell lookup by worksheet index, using row and column (optionally with a value) or a cell name,
 * plus a cell collection from a string and a flag.
 */
package com.aspose.slides;

public interface IChartDataWorkbook
{
	IChartCellCollection getCellCollection(String value, boolean value1);
	IChartDataCell getCell(int worksheetIndex, int row, int column);
	IChartDataCell getCell(int worksheetIndex, String cellName);
	IChartDataCell getCell(int worksheetIndex, int row, int column, Object value);
}
