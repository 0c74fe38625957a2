package com.aspose.slides.internal.fontdata;

/**
 * The glyph a character maps to and its advance width, in font units.
 */
public class GlyphMetrics
{
	private final int index;
	private final int advance;

	public GlyphMetrics(int index, int advance)
	{
		this.index = index;
		this.advance = advance;
	}

	/** The glyph index. */
	public final int getIndex()
	{
		return index;
	}

	/** The advance width. */
	public final int getAdvance()
	{
		return advance;
	}
}
