package com.aspose.slides.internal.fonts3;

import com.aspose.slides.internal.drawing2.FontFamily;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Font families by name, made once per name and shared.
 */
public final class FontFamilyLookup
{
	private static final ConcurrentHashMap<String, FontFamily> families = new ConcurrentHashMap<String, FontFamily>();

	private FontFamilyLookup()
	{
	}

	/** The family of the name (of the installed fonts); the generic sans-serif family for a null name. */
	public static FontFamily findFamily(String familyName)
	{
		if (familyName == null)
		{
			return FontFamily.getSansSerif();
		}
		FontFamily family = families.get(familyName);
		if (family == null)
		{
			family = new FontFamily(familyName);
			FontFamily previous = families.putIfAbsent(familyName, family);
			if (previous != null)
			{
				family = previous;
			}
		}
		return family;
	}
}
