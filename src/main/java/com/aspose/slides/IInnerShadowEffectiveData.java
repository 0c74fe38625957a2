package com.aspose.slides;

/**
 * A resolved inner shadow; its direction is a float here but an int in IInnerShadow.
 */
public interface IInnerShadowEffectiveData
{
	double getBlurRadius();
	float getDirection();
	double getDistance();
}
