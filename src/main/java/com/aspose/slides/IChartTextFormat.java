/*
 * Chart text paragraph, portion and block formats, plus copyTo into a text frame.
 */
package com.aspose.slides;

public interface IChartTextFormat
{
	void copyTo(ITextFrame textFrame);
	IChartParagraphFormat getParagraphFormat();
	IChartPortionFormat getPortionFormat();
	IChartTextBlockFormat getTextBlockFormat();
}
