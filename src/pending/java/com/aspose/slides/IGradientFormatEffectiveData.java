package com.aspose.slides;

public interface IGradientFormatEffectiveData
{
	int getGradientDirection();
	byte getGradientShape();
	IGradientStopCollectionEffectiveData getGradientStops();
	float getLinearGradientAngle();
	boolean getLinearGradientScaled();
	int getTileFlip();
}
