package com.aspose.slides.internal.shaping;

import com.aspose.slides.internal.fontimport.CharSource;

/**
 * Font data that can replace glyphs (ligatures, contextual forms) for a script and language.
 */
public interface GlyphSubstitution
{
	boolean supportsSubstitution();

	CharSource substituteGlyphs(CharSource glyphs, String scriptTag, String languageTag);

	CharSource substituteGlyphsWithTable(CharSource glyphs, int[][] substitutionTable, String scriptTag, String languageTag);
}
