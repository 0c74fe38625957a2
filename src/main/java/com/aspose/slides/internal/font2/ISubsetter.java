package com.aspose.slides.internal.font2;

/**
 * A subset font: a font over another font's data that is written with only the glyphs marked as
 * used on it (and the glyphs those need).
 */
public interface ISubsetter {
	/** The glyphs the subset keeps; adding or removing one notifies the subset's tables. */
	GlyphChangeNotifier getUsedGlyphs();
}
