package com.aspose.slides;

/**
 * Gradient fill settings: direction, shape, linear angle, scaled flag and tile flip, plus the
 * collection of stops. The scaled flag is a byte here but a boolean in
 * IGradientFormatEffectiveData.
 */
public interface IGradientFormat extends IFillParamSource
{
	int getGradientDirection();
	void setGradientDirection(int value);
	byte getGradientShape();
	void setGradientShape(byte value);
	IGradientStopCollection getGradientStops();
	float getLinearGradientAngle();
	void setLinearGradientAngle(float value);
	byte getLinearGradientScaled();
	void setLinearGradientScaled(byte value);
	int getTileFlip();
	void setTileFlip(int value);
}
