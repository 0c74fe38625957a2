package com.aspose.slides;

/**
 * Fill settings of a shape: an int fill type next to gradient, pattern, picture and solid color
 * sub-formats, with getEffective returning the resolved values.
 */
public interface IFillFormat extends IFillParamSource
{
	IFillFormatEffectiveData getEffective();
	int getFillType();
	void setFillType(int value);
	IGradientFormat getGradientFormat();
	IPatternFormat getPatternFormat();
	IPictureFillFormat getPictureFillFormat();
	IColorFormat getSolidFillColor();
}
