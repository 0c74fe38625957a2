package com.aspose.slides;

public interface IUpDownBarsManager
{
	Object getDownBarsFormat();
	Object getGapWidth();
	void setGapWidth(Object value);
	Object getUpBarsFormat();
	void setUpDownBars(boolean value);
	boolean hasUpDownBars();
}
