package com.aspose.slides;

/**
 * A chart component that exposes a chart text format.
 */
public interface IFormattedTextContainer extends IChartComponent
{
	IChartTextFormat getTextFormat();
}
