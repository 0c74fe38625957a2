/*
 * Read-only reflection settings: blur, direction, distance, fade direction, start and end alpha
 * positions and opacities, scale and skew per axis, alignment and rotation flag.
 */
package com.aspose.slides;

public interface IReflection
{
	double getBlurRadius();
	int getDirection();
	double getDistance();
	float getEndPosAlpha();
	float getEndReflectionOpacity();
	float getFadeDirection();
	byte getRectangleAlign();
	boolean getRotateShadowWithShape();
	/**
	 * Scale is returned as double here but as int in IReflectionEffectiveData.
	 */
	double getScaleHorizontal();
	double getScaleVertical();
	double getSkewHorizontal();
	double getSkewVertical();
	float getStartPosAlpha();
	float getStartReflectionOpacity();
}
