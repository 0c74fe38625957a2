/*
 * Data point with a format, label, marker, legend entry and level manager. Bubble size, colour,
 * size and X come as single-cell values, while value and Y are double values; explosion and
 * invert-if-negative have get/set pairs.
 */
package com.aspose.slides;

public interface IChartDataPoint
{
	void setBubble3D(boolean value);
	ISingleCellChartValue getBubbleSize();
	ISingleCellChartValue getColorValue();
	IChartDataPointLevelsManager getDataPointLevels();
	int getExplosion();
	void setExplosion(int value);
	IFormat getFormat();
	boolean getInvertIfNegative();
	void setInvertIfNegative(boolean value);
	IDataLabel getLabel();
	IMarker getMarker();
	ILegendEntryProperties getRelatedLegendEntry();
	ISingleCellChartValue getSizeValue();
	IDoubleChartValue getValue();
	ISingleCellChartValue getXValue();
	IDoubleChartValue getYValue();
	boolean isBubble3D();
}
