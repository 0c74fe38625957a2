package com.aspose.slides;

/**
 * A chart data label: the position and size it inherits, the actual computed geometry and text,
 * its format, an optional source cell, and calls to hide it or check whether it is visible.
 */
public interface IDataLabel extends ILayoutable, IOverridableText
{
	float getActualHeight();
	String getActualLabelText();
	float getActualWidth();
	float getActualX();
	float getActualY();
	IDataLabelFormat getDataLabelFormat();
	IChartDataCell getValueFromCell();
	void setValueFromCell(IChartDataCell value);
	void hide();
	boolean isVisible();
}
