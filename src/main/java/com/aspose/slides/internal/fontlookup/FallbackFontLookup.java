package com.aspose.slides.internal.fontlookup;

import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.fonts3.FontFamilies;

import java.util.Locale;

/**
 * Any installed family whose name tells its kind: for hint 0 a serif one (a name with "serif" but
 * not "sans"), for 1 a sans-serif one (a name with "sans" but not "mono"), for any other a
 * monospaced one (a name with "mono"). The Java logical fonts are not taken.
 */
public final class FallbackFontLookup
{
	private FallbackFontLookup()
	{
	}

	/** The first such family in alphabetical order, or null. */
	public static FontFamily find(int hint)
	{
		for (String name : FontFamilies.getInstalledNames())
		{
			String lower = name.toLowerCase(Locale.ROOT);
			if ("serif".equals(lower) || "sansserif".equals(lower) || "monospaced".equals(lower))
			{
				continue;
			}
			boolean matches;
			switch (hint)
			{
				case 0:
					matches = lower.contains("serif") && !lower.contains("sans");
					break;
				case 1:
					matches = lower.contains("sans") && !lower.contains("mono");
					break;
				default:
					matches = lower.contains("mono");
					break;
			}
			if (matches)
			{
				return FontFamilies.findByName(name);
			}
		}
		return null;
	}
}
