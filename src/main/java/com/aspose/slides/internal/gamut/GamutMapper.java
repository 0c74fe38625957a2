package com.aspose.slides.internal.gamut;

/**
 * Maps a colour that lies outside a destination gamut onto that gamut.
 */
public interface GamutMapper
{
	/**
	 Maps the given normalized Lab color into the given destination gamut, in place.
	*/
	void mapToGamut(float[] lab, GamutBoundary gamut, GamutMappingContext gamutMappingContext);
}
