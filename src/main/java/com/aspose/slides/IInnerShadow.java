package com.aspose.slides;

/**
 * Inner shadow settings: blur radius, int direction, distance and shadow color.
 */
public interface IInnerShadow
{
	double getBlurRadius();
	int getDirection();
	double getDistance();
	IColorFormat getShadowColor();
}
