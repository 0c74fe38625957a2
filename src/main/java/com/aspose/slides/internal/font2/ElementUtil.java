package com.aspose.slides.internal.font2;

/**
 * The advances and kerning of a CFF font program, keyed by glyph id (glyph names are resolved
 * through the font's character map).
 */
public class ElementUtil extends KerningTable
{
	private final GlyphLookup font;

	public ElementUtil(GlyphLookup font)
	{
		this.font = font;
	}

	@Override
	public int indexOf(Descriptor glyph)
	{
		GlyphIndex byIndex = com.aspose.slides.internal.xmlnames.TypeCasts.cast(glyph, GlyphIndex.class);
		if (byIndex != null)
			return byIndex.getIndex();
		GlyphName byName = com.aspose.slides.internal.xmlnames.TypeCasts.cast(glyph, GlyphName.class);
		if (byName != null)
			return font.findGlyphId(byName.getName());
		return -1;
	}

	/**
	 * The font matrix that applies to the glyph: that of the font dict the glyph selects (CID
	 * fonts), else that of the top dict, else the default 1/1000 scale.
	 */
	public AxisGeometry getGlyphTransform(Descriptor glyph)
	{
		GlyphEntry entry = font.getCurrentGlyph();
		GlyphEntry[] dicts = font.getGlyphs();
		int id = indexOf(glyph);
		if (dicts != null && dicts.length != 0 && id >= 0)
		{
			int fd = font.getGlyphTable().getSubrs().readByte(id) & 0xFF;
			if (fd < dicts.length && dicts[fd].getFontInfo().fontMatrix != null)
				entry = dicts[fd];
		}
		AxisGeometry matrix = entry == null ? null : entry.getFontInfo().fontMatrix;
		return matrix != null ? matrix : FontInfo.defaultFontMatrix;
	}
}
