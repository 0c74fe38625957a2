package com.aspose.slides.internal.fonts4;

/**
 * A face listed in a font index: its name and the data it was read from.
 */
public class FontInfo
{
	private final String name;
	private final FontDataSource source;

	public FontInfo(String name, FontDataSource source)
	{
		this.name = name;
		this.source = source;
	}

	public final String getName()
	{
		return name;
	}

	public final FontDataSource getSource()
	{
		return source;
	}
}
