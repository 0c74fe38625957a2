package com.aspose.slides.internal.font3;

/**
 * One face listed by a font source: its family name and its PANOSE bytes (OS/2 table; byte 1 is
 * the serif style, byte 3 the proportion, 9 meaning monospaced).
 */
public class FontTableEntry
{
	private final String name;
	private final byte[] data;

	public FontTableEntry(String name, byte[] data)
	{
		this.name = name;
		this.data = data;
	}

	public final String getName()
	{
		return name;
	}

	public final byte[] getData()
	{
		return data;
	}
}
