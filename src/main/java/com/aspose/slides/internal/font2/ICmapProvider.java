package com.aspose.slides.internal.font2;

/**
 * The character map of a font: which glyph draws a character.
 */
public interface ICmapProvider {
	/** The glyph for a Unicode character code; the font's .notdef glyph when it has none. */
	Descriptor getGlyphByCode(int charCode);

	/** The glyph for a code in the font's own encoding (a byte of a simple font's string). */
	Descriptor getGlyphByEncodedChar(int code);

	/** Maps the character code to the glyph with the given index. */
	void setCharCode(int glyphIndex, char code);
}
