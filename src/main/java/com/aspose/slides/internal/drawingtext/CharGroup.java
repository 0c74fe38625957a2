package com.aspose.slides.internal.drawingtext;

/**
 * A run of characters that are all lowercase or all not lowercase, as WordEnumerator builds it.
 */
public class CharGroup
{
	private final boolean lowerCase;
	private final StringBuilder text = new StringBuilder();

	public CharGroup(boolean lowerCase)
	{
		this.lowerCase = lowerCase;
	}

	public final boolean isLowerCase()
	{
		return lowerCase;
	}

	public final void add(char ch)
	{
		text.append(ch);
	}

	public final String getText()
	{
		return text.toString();
	}
}
