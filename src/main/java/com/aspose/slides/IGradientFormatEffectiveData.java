package com.aspose.slides;

/**
 * A read-only resolved gradient that mirrors the getters of IGradientFormat and returns its stops
 * in effective form.
 */
public interface IGradientFormatEffectiveData extends IFillParamSource
{
	int getGradientDirection();
	byte getGradientShape();
	IGradientStopCollectionEffectiveData getGradientStops();
	float getLinearGradientAngle();
	boolean getLinearGradientScaled();
	int getTileFlip();
}
