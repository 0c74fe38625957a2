package com.aspose.slides.internal.svgtext;

/**
 * Character content of an element, such as the CSS text of a style element. Raw text is written
 * to the markup as it is (for example a CDATA section); other text is escaped when written.
 */
public class CssText
{
	private final String text;
	private final boolean raw;

	public CssText(String text)
	{
		this(text, false);
	}

	public CssText(String text, boolean raw)
	{
		this.text = text;
		this.raw = raw;
	}

	public final String getText()
	{
		return text;
	}

	public final boolean isRaw()
	{
		return raw;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
