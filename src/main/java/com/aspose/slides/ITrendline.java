/*
 * Settings of one chart trendline: type, name, order, period, extensions, intercept, equation and
 * R-squared display, and its formats, text frame and legend entry.
 */
package com.aspose.slides;

public interface ITrendline
{
	double getBackward();
	void setBackward(double value);
	boolean getDisplayEquation();
	/**
	 * The display-equation, display-R-squared and order setters take Object, and setPeriod takes a
	 * byte, while their getters return boolean, boolean, int and int.
	 */
	void setDisplayEquation(Object value);
	boolean getDisplayRSquaredValue();
	void setDisplayRSquaredValue(Object value);
	IFormat getFormat();
	double getForward();
	void setForward(double value);
	double getIntercept();
	void setIntercept(double value);
	int getOrder();
	void setOrder(Object value);
	int getPeriod();
	void setPeriod(byte value);
	ILegendEntryProperties getRelatedLegendEntry();
	IChartTextFormat getTextFormat();
	ITextFrame getTextFrameForOverriding();
	String getTrendlineName();
	void setTrendlineName(String value);
	int getTrendlineType();
	void setTrendlineType(int value);
}
