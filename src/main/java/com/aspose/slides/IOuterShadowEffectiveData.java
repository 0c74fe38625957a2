/*
 * Read-only outer shadow values mirroring the getters of IOuterShadow, without setters and without
 * the shadow color.
 */
package com.aspose.slides;

public interface IOuterShadowEffectiveData
{
	double getBlurRadius();
	int getDirection();
	double getDistance();
	byte getRectangleAlign();
	boolean getRotateShadowWithShape();
	double getScaleHorizontal();
	double getScaleVertical();
	double getSkewHorizontal();
	double getSkewVertical();
}
