/*
 * Single getter that returns the related IChart.
 */
package com.aspose.slides;

public interface IChartComponent
{
	IChart getChart();
}
