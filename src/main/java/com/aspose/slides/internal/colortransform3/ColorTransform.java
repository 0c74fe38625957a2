package com.aspose.slides.internal.colortransform3;

/**
 * A correction computed once for a colour transform: fills the per-channel scale and offset
 * arrays that the transform then applies.
 */
public interface ColorTransform
{
	void convert(float[] scale, float[] offset);
}
