package com.aspose.slides;

/**
 * A chart legend with entries typed as Object, a format, a text format, an overlay flag and an int
 * position code.
 */
public interface ILegend extends ILayoutable
{
	Object getEntries();
	IFormat getFormat();
	boolean getOverlay();
	void setOverlay(boolean value);
	int getPosition();
	void setPosition(int value);
	IChartTextFormat getTextFormat();
}
