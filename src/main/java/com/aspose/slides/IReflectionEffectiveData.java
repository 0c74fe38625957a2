/*
 * Resolved reflection values with the same getters as IReflection; only horizontal and vertical
 * scale differ, being returned as int instead of double.
 */
package com.aspose.slides;

public interface IReflectionEffectiveData
{
	double getBlurRadius();
	int getDirection();
	double getDistance();
	float getEndPosAlpha();
	float getEndReflectionOpacity();
	float getFadeDirection();
	byte getRectangleAlign();
	boolean getRotateShadowWithShape();
	int getScaleHorizontal();
	int getScaleVertical();
	double getSkewHorizontal();
	double getSkewVertical();
	float getStartPosAlpha();
	float getStartReflectionOpacity();
}
