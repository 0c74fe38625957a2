package com.aspose.slides.internal.font2;

/**
 * One subtable of a glyph substitution lookup, applied at a position of a glyph run.
 */
public interface RuleMatcher
{
	/**
	 * Applies the subtable at index[0] when it matches there; on success index[0] is moved past the
	 * glyphs the subtable consumed.
	 */
	boolean matchAt(GlyphSequence context, int[] index);
}
