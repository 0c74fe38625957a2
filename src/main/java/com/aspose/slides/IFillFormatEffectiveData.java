package com.aspose.slides;

/**
 * Resolved fill values: the fill type, the effective gradient, pattern and picture sub-formats,
 * and a boolean rotate-with-shape flag.
 */
public interface IFillFormatEffectiveData extends IFillParamSource
{
	int getFillType();
	IGradientFormatEffectiveData getGradientFormat();
	IPatternFormatEffectiveData getPatternFormat();
	IPictureFillFormatEffectiveData getPictureFillFormat();
	boolean getRotateWithShape();
}
