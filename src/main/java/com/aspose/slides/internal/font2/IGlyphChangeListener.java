package com.aspose.slides.internal.font2;

/**
 * Told when a glyph is added to the used glyphs of a subset.
 */
public interface IGlyphChangeListener {
	void invalidate(Object sender, GlyphChangeEvent e);
}
