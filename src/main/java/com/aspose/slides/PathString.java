package com.aspose.slides;

/**
 * The drawing path of an ODP custom shape (draw:enhanced-path), as written.
 */
class PathString
{
	private final String text;

	PathString(String text)
	{
		this.text = text == null ? "" : text;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
