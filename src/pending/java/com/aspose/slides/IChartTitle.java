package com.aspose.slides;

public interface IChartTitle extends IChartComponent
{
	IFormat getFormat();
	boolean getOverlay();
	void setOverlay(boolean value);
	ITextFrame getTextFrameForOverriding();
}
