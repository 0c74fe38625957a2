package com.aspose.slides.internal.fontutils;

/**
 * Font name comparison.
 */
public final class FontNames
{
	private FontNames()
	{
	}

	/**
	 * True when both names denote one font: case and spaces, hyphens and underscores are ignored,
	 * so "Times New Roman" matches "TimesNewRoman". Null matches nothing.
	 */
	public static boolean isSameFont(String name1, String name2)
	{
		if (name1 == null || name2 == null)
		{
			return false;
		}
		return normalize(name1).equals(normalize(name2));
	}

	private static String normalize(String name)
	{
		StringBuilder sb = new StringBuilder(name.length());
		for (int i = 0; i < name.length(); i++)
		{
			char c = name.charAt(i);
			if (c != ' ' && c != '-' && c != '_')
			{
				sb.append(Character.toLowerCase(c));
			}
		}
		return sb.toString();
	}
}
