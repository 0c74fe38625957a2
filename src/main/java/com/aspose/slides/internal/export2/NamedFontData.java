/*
 * Holds a text string, a byte array, and an ImageInfo built from the given font string and that
 * same array; the getters return the stored objects themselves.
 */
package com.aspose.slides.internal.export2;

import com.aspose.slides.internal.images.ImageInfo;

public class NamedFontData
{
	private final String text;
	private final ImageInfo font;
	private final byte[] data;

	public NamedFontData(String text, String font, byte[] data)
	{
		this.text = text;
		this.font = new ImageInfo(font, data);
		this.data = data;
	}

	public final String getText()
	{
		return text;
	}

	public final ImageInfo getFont()
	{
		return font;
	}

	public final byte[] getData()
	{
		return data;
	}
}
