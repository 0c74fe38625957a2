package com.aspose.slides.internal.svgtext;

/**
 * Values of the text-anchor property.
 */
public final class TextAnchor
{
	private TextAnchor()
	{
	}

	/**
	 * 0 start (also for unknown values), 1 middle, 2 end.
	 */
	public static int parse(String value)
	{
		if (value == null)
			return 0;
		String text = value.trim();
		if ("middle".equalsIgnoreCase(text))
			return 1;
		if ("end".equalsIgnoreCase(text))
			return 2;
		return 0;
	}
}
