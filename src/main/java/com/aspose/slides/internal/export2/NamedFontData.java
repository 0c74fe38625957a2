package com.aspose.slides.internal.export2;

import com.aspose.slides.internal.fonts.FontInfo;

/**
 * Holds a font, its text and its bytes. The byte array is stored and returned as given, without
 * copying.
 */
public class NamedFontData
{
	private final String text;
	private final FontInfo font;
	private final byte[] data;

	public NamedFontData(String text, FontInfo font, byte[] data)
	{
		this.text = text;
		this.font = font;
		this.data = data;
	}

	public final String getText()
	{
		return text;
	}

	public final FontInfo getFont()
	{
		return font;
	}

	public final byte[] getData()
	{
		return data;
	}
}
