/*
 * Editable text frame layout, mostly as getter and setter pairs: anchoring, autofit, centring,
 * columns, margins, rotation, vertical text, transform and wrapping, plus get-only text style, 3-D
 * format and getEffective data.
 */
package com.aspose.slides;

public interface ITextFrameFormat
{
	byte getAnchoringType();
	void setAnchoringType(byte value);
	byte getAutofitType();
	void setAutofitType(byte value);
	/**
	 * Center text and wrap text are bytes here but booleans in ITextFrameFormatEffectiveData, so a
	 * value read from one cannot be passed to the other unchanged.
	 */
	byte getCenterText();
	void setCenterText(byte value);
	int getColumnCount();
	void setColumnCount(int value);
	/**
	 * Column spacing is a double here but a float in the effective data.
	 */
	double getColumnSpacing();
	void setColumnSpacing(double value);
	ITextFrameFormatEffectiveData getEffective();
	boolean getKeepTextFlat();
	void setKeepTextFlat(boolean value);
	double getMarginBottom();
	void setMarginBottom(double value);
	double getMarginLeft();
	void setMarginLeft(double value);
	double getMarginRight();
	void setMarginRight(double value);
	double getMarginTop();
	void setMarginTop(double value);
	float getRotationAngle();
	void setRotationAngle(float value);
	ITextStyle getTextStyle();
	byte getTextVerticalType();
	void setTextVerticalType(byte value);
	IThreeDFormat getThreeDFormat();
	byte getTransform();
	void setTransform(byte value);
	byte getWrapText();
	void setWrapText(byte value);
}
