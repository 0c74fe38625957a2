package com.aspose.slides.internal.fontdata;

import com.aspose.slides.internal.font3.GlyphCache;
import com.aspose.slides.internal.font3.ShapeItem;

/**
 * The character map of a font face with advance widths: the glyph of each character it maps, and
 * the glyph used for characters it does not map.
 */
public class CharacterMap
{
	private final GlyphCache glyphs;

	public CharacterMap(GlyphCache glyphs)
	{
		this.glyphs = glyphs;
	}

	/** The glyph of the character; null when the font does not map it. */
	public final GlyphMetrics find(char c)
	{
		ShapeItem item = glyphs.getGlyph(c);
		return item == null ? null : new GlyphMetrics(item.getCode(), item.getAdvanceWidth());
	}

	/** The glyph shown for unmapped characters (glyph 0 with no width when the font names none). */
	public final GlyphMetrics getMetrics()
	{
		ShapeItem item = glyphs.getDefaultGlyph();
		return item == null ? new GlyphMetrics(0, 0) : new GlyphMetrics(item.getCode(), item.getAdvanceWidth());
	}
}
