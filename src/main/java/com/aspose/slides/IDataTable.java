/*
 * Settings of a chart data table. The three border flags and the legend key flag are set through
 * Object parameters but read back as booleans, through has- or get-prefixed methods.
 */
package com.aspose.slides;

public interface IDataTable
{
	void setBorderHorizontal(Object value);
	void setBorderOutline(Object value);
	void setBorderVertical(Object value);
	IFormat getFormat();
	boolean getShowLegendKey();
	void setShowLegendKey(Object value);
	IChartTextFormat getTextFormat();
	boolean hasBorderHorizontal();
	boolean hasBorderOutline();
	boolean hasBorderVertical();
}
