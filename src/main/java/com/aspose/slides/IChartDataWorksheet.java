/*
 * Worksheet index and name, plus a cell context object.
 */
package com.aspose.slides;

public interface IChartDataWorksheet
{
	CellContext getCellContext();
	int getIndex();
	String getName();
}
