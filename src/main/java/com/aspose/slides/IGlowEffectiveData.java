package com.aspose.slides;

/**
 * A resolved glow that exposes only its radius.
 */
public interface IGlowEffectiveData
{
	double getRadius();
}
