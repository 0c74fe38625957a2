package com.aspose.slides;

public interface ILegend
{
	Object getEntries();
	IFormat getFormat();
	float getHeight();
	boolean getOverlay();
	void setOverlay(boolean value);
	int getPosition();
	void setPosition(int value);
	IChartTextFormat getTextFormat();
	float getWidth();
	float getX();
	float getY();
}
