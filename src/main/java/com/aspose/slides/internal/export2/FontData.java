package com.aspose.slides.internal.export2;

import com.aspose.slides.internal.font2.Descriptor;
import com.aspose.slides.internal.font2.Font2;
import com.aspose.slides.internal.font2.GlyphChangeNotifier;
import com.aspose.slides.internal.font2.ISubsetter;

/**
 * A font of an export with the subset that is written out for it: the glyphs of a text come from
 * the whole font, and the glyph set is the set of glyphs that the subset keeps.
 */
public class FontData
{
	private final Font2 font;
	private final ISubsetter subset;

	public FontData(Font2 font)
	{
		this.font = font;
		this.subset = font.createSubsetFont();
	}

	/** The glyphs that draw text, one per character. */
	public final Descriptor[] getDescriptorsFor(String text)
	{
		return font.getGlyphs(text);
	}

	/** The glyphs kept in the subset; adding one keeps it in the written font. */
	public final GlyphChangeNotifier getGlyphSet()
	{
		return subset.getUsedGlyphs();
	}

	/** The subset font that is written out. */
	public final ISubsetter getSubset()
	{
		return subset;
	}
}
