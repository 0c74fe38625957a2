package com.aspose.slides;

public interface IChartTitle extends IFormattedTextContainer
{
	IFormat getFormat();
	boolean getOverlay();
	void setOverlay(boolean value);
	ITextFrame getTextFrameForOverriding();
}
