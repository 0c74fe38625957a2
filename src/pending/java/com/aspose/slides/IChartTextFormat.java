package com.aspose.slides;

public interface IChartTextFormat
{
	void copyTo(TextFrame textFrame);
	IChartParagraphFormat getParagraphFormat();
	IChartPortionFormat getPortionFormat();
	IChartTextBlockFormat getTextBlockFormat();
}
