package com.aspose.slides;

/**
 * The fill of a line: a byte fill type and a byte rotate flag, plus gradient, pattern and solid
 * color formats.
 */
public interface ILineFillFormat extends IFillParamSource
{
	byte getFillType();
	void setFillType(byte value);
	IGradientFormat getGradientFormat();
	IPatternFormat getPatternFormat();
	byte getRotateWithShape();
	void setRotateWithShape(byte value);
	IColorFormat getSolidFillColor();
}
