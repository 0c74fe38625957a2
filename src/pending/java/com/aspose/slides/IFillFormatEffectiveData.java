package com.aspose.slides;

public interface IFillFormatEffectiveData
{
	int getFillType();
	IGradientFormatEffectiveData getGradientFormat();
	IPatternFormatEffectiveData getPatternFormat();
	IPictureFillFormat getPictureFillFormat();
	boolean getRotateWithShape();
}
