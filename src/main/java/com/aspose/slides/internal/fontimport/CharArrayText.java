package com.aspose.slides.internal.fontimport;

/**
 * A read-only text over a char array, as the bidi level resolution reads it.
 */
public class CharArrayText
{
	private final char[] chars;

	public CharArrayText(char[] chars)
	{
		this.chars = chars;
	}

	public final char charAt(int index)
	{
		return chars[index];
	}

	public final int length()
	{
		return chars.length;
	}

	/** The characters themselves (not a copy). */
	public final char[] getChars()
	{
		return chars;
	}
}
