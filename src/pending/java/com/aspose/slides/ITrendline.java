package com.aspose.slides;

public interface ITrendline
{
	double getBackward();
	void setBackward(double value);
	Object getDisplayEquation();
	void setDisplayEquation(Object value);
	Object getDisplayRSquaredValue();
	void setDisplayRSquaredValue(Object value);
	IFormat getFormat();
	double getForward();
	void setForward(double value);
	double getIntercept();
	void setIntercept(double value);
	Object getOrder();
	void setOrder(Object value);
	Object getPeriod();
	void setPeriod(byte value);
	ILegendEntryProperties getRelatedLegendEntry();
	IChartTextFormat getTextFormat();
	ITextFrame getTextFrameForOverriding();
	String getTrendlineName();
	void setTrendlineName(String value);
	int getTrendlineType();
	void setTrendlineType(int value);
}
