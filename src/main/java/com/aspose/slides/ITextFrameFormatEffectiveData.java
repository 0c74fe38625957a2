/*
 * Getters only, for ITextFrameFormat's anchoring, autofit, columns, margins, text style, vertical
 * type, centring and wrapping; the last two are booleans here.
 */
package com.aspose.slides;

public interface ITextFrameFormatEffectiveData
{
	byte getAnchoringType();
	byte getAutofitType();
	boolean getCenterText();
	int getColumnCount();
	float getColumnSpacing();
	double getMarginBottom();
	double getMarginLeft();
	double getMarginRight();
	double getMarginTop();
	ITextStyleEffectiveData getTextStyle();
	byte getTextVerticalType();
	boolean getWrapText();
}
