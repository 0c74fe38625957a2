package com.aspose.slides;

public interface IFillFormatEffectiveData
{
	boolean equals(IFillFormatEffectiveData fillFormatEffectiveData);
	int getFillType();
	IGradientFormat getGradientFormat();
	IPatternFormat getPatternFormat();
	PictureFillFormat getPictureFillFormat();
	boolean getRotateWithShape();
}
