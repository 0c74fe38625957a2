/*
 * Read-only text block margins, wrap, vertical type and rotation angle.
 */
package com.aspose.slides;

public interface IChartTextBlockFormat
{
	double getMarginBottom();
	double getMarginLeft();
	double getMarginRight();
	double getMarginTop();
	byte getWrapText();
	byte getTextVerticalType();
	float getRotationAngle();
}
