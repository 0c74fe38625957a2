package com.aspose.slides.internal.fonts3;

import java.awt.Font;
import java.util.Locale;

/**
 * The family to try when a family name is not installed: the family Java resolves the name to
 * (a logical family such as Dialog for unknown names).
 */
public final class FontSubstitution
{
	private FontSubstitution()
	{
	}

	/** The substitute family name; the name itself when Java resolves it to itself. */
	public static String getSubstitute(String familyName)
	{
		if (familyName == null)
		{
			return null;
		}
		String resolved = new Font(familyName, Font.PLAIN, 1).getFamily(Locale.ROOT);
		return resolved == null || resolved.length() == 0 ? familyName : resolved;
	}
}
