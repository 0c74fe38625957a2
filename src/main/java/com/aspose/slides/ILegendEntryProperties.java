package com.aspose.slides;

/**
 * A legend entry whose hide flag is set as an Object, plus its text format.
 */
public interface ILegendEntryProperties
{
	void setHide(Object value);
	IChartTextFormat getTextFormat();
}
