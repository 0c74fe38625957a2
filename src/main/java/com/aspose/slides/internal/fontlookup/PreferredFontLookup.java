package com.aspose.slides.internal.fontlookup;

import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.fonts3.FontFamilies;

/**
 * The generic families as Unix systems commonly install them, metric-compatible ones first: hint
 * 0 serif, 1 sans-serif, any other monospaced.
 */
public final class PreferredFontLookup
{
	private static final String[] SERIF = { "Liberation Serif", "DejaVu Serif", "Noto Serif", "FreeSerif" };
	private static final String[] SANS_SERIF = { "Liberation Sans", "DejaVu Sans", "Noto Sans", "FreeSans" };
	private static final String[] MONOSPACED = { "Liberation Mono", "DejaVu Sans Mono", "Noto Mono", "FreeMono" };

	private PreferredFontLookup()
	{
	}

	/** The first installed family of the hint's list, or null. */
	public static FontFamily find(int hint)
	{
		String[] names = hint == 0 ? SERIF : hint == 1 ? SANS_SERIF : MONOSPACED;
		for (String name : names)
		{
			FontFamily family = FontFamilies.findByName(name);
			if (family != null)
			{
				return family;
			}
		}
		return null;
	}
}
