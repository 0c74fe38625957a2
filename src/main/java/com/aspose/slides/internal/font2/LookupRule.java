package com.aspose.slides.internal.font2;

/**
 * One subtable of a glyph positioning lookup, applied at a position of a glyph run.
 */
public interface LookupRule
{
	/**
	 * Adjusts the glyphs at glyphPos[0] when the subtable covers them; glyphPos[0] is moved to the
	 * next position to try.
	 */
	boolean apply(GlyphSequence context, int[] glyphPos);
}
