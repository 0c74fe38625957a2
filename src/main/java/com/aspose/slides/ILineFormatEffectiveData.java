package com.aspose.slides;

/**
 * Read-only resolved line values that mirror the getters of ILineFormat, with the fill and sketch
 * formats in their effective forms and no setters or equality method.
 */
public interface ILineFormatEffectiveData
{
	byte getAlignment();
	byte getBeginArrowheadLength();
	byte getBeginArrowheadStyle();
	byte getBeginArrowheadWidth();
	byte getCapStyle();
	float[] getCustomDashPattern();
	byte getDashStyle();
	byte getEndArrowheadLength();
	byte getEndArrowheadStyle();
	byte getEndArrowheadWidth();
	ILineFillFormatEffectiveData getFillFormat();
	byte getJoinStyle();
	float getMiterLimit();
	ISketchFormatEffectiveData getSketchFormat();
	byte getStyle();
	double getWidth();
}
