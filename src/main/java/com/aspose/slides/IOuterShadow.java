/*
 * Editable outer shadow: blur radius, direction, distance, horizontal and vertical scale and skew,
 * a byte rectangle alignment code, a rotate-with-shape flag and a shadow color format.
 */
package com.aspose.slides;

public interface IOuterShadow
{
	double getBlurRadius();
	void setBlurRadius(double value);
	/**
	 * Direction is a float here but an int in IOuterShadowEffectiveData.
	 */
	float getDirection();
	void setDirection(float value);
	double getDistance();
	void setDistance(double value);
	byte getRectangleAlign();
	void setRectangleAlign(byte value);
	boolean getRotateShadowWithShape();
	void setRotateShadowWithShape(boolean value);
	double getScaleHorizontal();
	void setScaleHorizontal(double value);
	double getScaleVertical();
	void setScaleVertical(double value);
	IColorFormat getShadowColor();
	double getSkewHorizontal();
	void setSkewHorizontal(double value);
	double getSkewVertical();
	void setSkewVertical(double value);
}
