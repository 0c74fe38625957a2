package com.aspose.slides.internal.shaping;

import com.aspose.slides.internal.fontimport.CharSource;

/**
 * Font data that adjusts glyph positions; the metrics hold one row of adjustments per glyph.
 */
public interface GlyphPositioning
{
	boolean isVertical();

	int[][] getVerticalMetrics(CharSource glyphs, String scriptTag, String languageTag, int size);
}
