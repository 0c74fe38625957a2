package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * The fonts preferred as replacements for one base font, in order of preference. The rule is
 * known by the name of its base font.
 */
class FontConformityRule
{
	private final FontFallBackFont baseFont;

	private final List<FontFallBackFont> fonts = new List<FontFallBackFont>();

	FontConformityRule(FontFallBackFont baseFont, FontFallBackFont firstFont)
	{
		if (baseFont == null)
			throw new ArgumentNullException("baseFont", "The base font doesn't specified!");
		this.baseFont = baseFont;
		if (firstFont != null)
			fonts.addItem(firstFont);
	}

	final String getName()
	{
		return baseFont.getFontName();
	}

	final FontFallBackFont getBaseFont()
	{
		return baseFont;
	}

	/**
	 * The live list of the preferred fonts.
	 */
	final List<FontFallBackFont> getFonts()
	{
		return fonts;
	}

	/**
	 * With avoidDuplication a font already in the list (the same object) is not added again.
	 */
	final void addFont(FontFallBackFont font, boolean avoidDuplication)
	{
		if (font == null)
			throw new ArgumentNullException("font", "Font's context doesn't specified!");
		if (avoidDuplication && fonts.containsItem(font))
			return;
		fonts.addItem(font);
	}

	/**
	 * Appends the fonts of other after this rule's own ones.
	 */
	final void merge(FontConformityRule other, boolean avoidDuplication)
	{
		if (other == null || other == this)
			return;
		for (int i = 0; i < other.fonts.size(); i++)
			addFont(other.fonts.get_Item(i), avoidDuplication);
	}
}
