/*
 * Per-level point part that exposes only a format and a data label.
 */
package com.aspose.slides;

public interface IChartDataPointLevel
{
	IFormat getFormat();
	IDataLabel getLabel();
}
