package com.aspose.slides.internal.fontlookup;

import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.fonts3.FontFamilies;

/**
 * The generic families as Windows installs them: hint 0 serif, 1 sans-serif, any other
 * monospaced.
 */
public final class DefaultFontLookup
{
	private DefaultFontLookup()
	{
	}

	/** The installed default family for the hint, or null. */
	public static FontFamily find(int hint)
	{
		switch (hint)
		{
			case 0:
				return FontFamilies.findByName("Times New Roman");
			case 1:
				return FontFamilies.findByName("Arial");
			default:
				return FontFamilies.findByName("Courier New");
		}
	}
}
