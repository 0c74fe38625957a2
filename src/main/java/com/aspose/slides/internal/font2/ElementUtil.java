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
}
