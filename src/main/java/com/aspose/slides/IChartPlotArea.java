/*
 * Plot area with a format and a settable layout target type.
 */
package com.aspose.slides;

public interface IChartPlotArea
{
	IFormat getFormat();
	int getLayoutTargetType();
	void setLayoutTargetType(int value);
}
