/*
 * Read-only entry point to chart data: primary and secondary categories, series, series groups,
 * workbook, source type and a secondary-category flag.
 */
package com.aspose.slides;

public interface IChartData
{
	IChartCategoryCollection getCategories();
	IChartDataWorkbook getChartDataWorkbook();
	int getDataSourceType();
	IChartCategoryCollection getSecondaryCategories();
	IChartSeriesCollection getSeries();
	IChartSeriesGroupCollection getSeriesGroups();
	boolean getUseSecondaryCategories();
}
