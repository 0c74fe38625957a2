package com.aspose.slides.internal.gamut;

/**
 * The boundary of a destination gamut.
 */
public interface GamutBoundary
{
	/**
	 True when the normalized Lab color lies inside the gamut.
	*/
	boolean contains(float[] lab);
}
