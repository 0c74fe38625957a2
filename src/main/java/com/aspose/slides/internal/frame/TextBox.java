package com.aspose.slides.internal.frame;

import com.aspose.slides.internal.measure.BorderPackageName;

/**
 * The hyphenation properties of a block: size holds the hyphenate keyword (code 149 for true).
 */
public class TextBox
{
	/** The hyphenate keyword. */
	public final BorderPackageName size;

	public TextBox(BorderPackageName hyphenate)
	{
		this(hyphenate, '\u2010');
	}

	/** hyphenationCharacter is the character shown at a hyphenation break (hyphenation-character). */
	public TextBox(BorderPackageName hyphenate, char hyphenationCharacter)
	{
		this.size = hyphenate;
		this.hyphenationCharacter = hyphenationCharacter;
	}

	/** The character shown at a hyphenation break. */
	private final char hyphenationCharacter;

	public final char getHyphenationCharacter()
	{
		return hyphenationCharacter;
	}

	/**
	 * The width of the hyphenation character in the font, in millipoints; a font without the
	 * character shows a '-' instead.
	 */
	public final int measure(com.aspose.slides.internal.fontimplementation.FontMetrics2 font)
	{
		return font.getCharWidth(font.hasGlyph(hyphenationCharacter) ? hyphenationCharacter : '-');
	}
}
