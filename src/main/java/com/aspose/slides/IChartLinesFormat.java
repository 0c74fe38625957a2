/*
 * Read-only effect and line formats for chart lines.
 */
package com.aspose.slides;

public interface IChartLinesFormat
{
	IEffectFormat getEffect();
	ILineFormat getLine();
}
