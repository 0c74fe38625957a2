package com.aspose.slides.internal.font2;

/**
 * The features of a font's GSUB or GPOS table, applied to glyph runs by feature index.
 */
public interface FeatureTable
{
	/** Applies every lookup of the feature at featureIndex of the feature list to the run. */
	void apply(int featureIndex, GlyphSequence glyphs);
}
