package com.aspose.slides.internal.font2;

/**
 * The predefined CFF ISOAdobe charset (charset offset 0): glyph i has SID i, for the 229 glyphs
 * .notdef to zcaron.
 */
public class MetricsCache
{
	private static final int GLYPH_COUNT = 229;

	/** The SID of the glyph with the given id; 0 past the charset. */
	public final int lookup(byte index)
	{
		int i = index & 0xFF;
		return i < GLYPH_COUNT ? i : 0;
	}
}
