package com.aspose.slides.internal.gamut;

/**
 * What a gamut mapper learns of the destination gamut in lightness/chroma terms, per hue.
 */
public interface GamutMappingContext
{
	/**
	 The lightness at which the gamut reaches its largest chroma (the cusp) for the hue in degrees.
	*/
	float cuspLightness(float hue);

	/**
	 The largest chroma inside the gamut at the hue in degrees and the lightness; negative when
	 there is none.
	*/
	float chromaAt(float hue, float lightness);
}
