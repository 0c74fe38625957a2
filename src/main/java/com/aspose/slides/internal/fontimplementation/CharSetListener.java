package com.aspose.slides.internal.fontimplementation;

/**
 * Told when a font request resolves to another font and when a glyph source first uses a
 * character.
 */
public interface CharSetListener
{
	void fontSubstituted(FontCache source, FontKey requested, FontKey actual);

	void onCharAdded(GlyphSource source, char c, String label);
}
