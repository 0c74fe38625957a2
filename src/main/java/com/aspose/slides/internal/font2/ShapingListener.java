package com.aspose.slides.internal.font2;

/**
 * Told, while glyphs are shaped, which output position a glyph was written at.
 */
public interface ShapingListener {
	/** The glyph recorded at lastIndex now stands at output position. */
	void setIndex(int position, int lastIndex);
}
