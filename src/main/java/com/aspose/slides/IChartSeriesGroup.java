/*
 * Series group with read-only gaps, type, axis flag, series and up-down bars.
 */
package com.aspose.slides;

public interface IChartSeriesGroup
{
	int getGapDepth();
	int getGapWidth();
	boolean getPlotOnSecondAxis();
	IChartSeriesCollection getSeries();
	byte getType();
	IUpDownBarsManager getUpDownBars();
}
