package com.aspose.slides;

/**
 * A resolved gradient stop that exposes only its position.
 */
public interface IGradientStopEffectiveData
{
	float getPosition();
}
