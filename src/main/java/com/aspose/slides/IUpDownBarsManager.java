/*
 * Chart up and down bars: their presence through hasUpDownBars and setUpDownBars, a format for
 * each kind of bar, and a gap width that is read as an int but set as an Object.
 */
package com.aspose.slides;

public interface IUpDownBarsManager
{
	IFormat getDownBarsFormat();
	int getGapWidth();
	void setGapWidth(Object value);
	IFormat getUpBarsFormat();
	void setUpDownBars(boolean value);
	boolean hasUpDownBars();
}
