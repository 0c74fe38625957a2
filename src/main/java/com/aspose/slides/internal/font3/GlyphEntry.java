package com.aspose.slides.internal.font3;

/**
 * The second glyph of a kerning (pair adjustment) pair with the value records of the first and
 * the second glyph.
 */
public class GlyphEntry {
	private final long secondGlyph;
	private final GlyphRecord firstValue;
	private final GlyphRecord secondValue;

	public GlyphEntry(long secondGlyph, GlyphRecord firstValue, GlyphRecord secondValue) {
		this.secondGlyph = secondGlyph;
		this.firstValue = firstValue;
		this.secondValue = secondValue;
	}

	/** The index of the second glyph. */
	public final long getKey() {
		return secondGlyph;
	}

	public final GlyphRecord getFirstValue() {
		return firstValue;
	}

	public final GlyphRecord getSecondValue() {
		return secondValue;
	}
}
