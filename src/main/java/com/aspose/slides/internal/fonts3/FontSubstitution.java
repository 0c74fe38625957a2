package com.aspose.slides.internal.fonts3;

import java.awt.Font;
import java.util.Locale;

/**
 * The family to try when a family name is not installed: the family Java resolves the name to,
 * or for a name Java does not know the system sans family.
 */
public final class FontSubstitution
{
	private FontSubstitution()
	{
	}

	/** The substitute family name; the name itself when nothing else is found. */
	public static String getSubstitute(String familyName)
	{
		if (familyName == null)
		{
			return null;
		}
		String resolved = new Font(familyName, Font.PLAIN, 1).getFamily(Locale.ROOT);
		if (resolved == null || resolved.length() == 0)
		{
			return familyName;
		}
		// A name Java does not know resolves to its logical Dialog family, while the text is drawn
		// in the system sans family (the last resort of font3.FontSource): it is measured in that
		// family too, so words are placed by the widths they are drawn with.
		if (Font.DIALOG.equals(resolved) && !Font.DIALOG.equalsIgnoreCase(familyName))
		{
			String sans = com.aspose.slides.internal.drawing2.FontFamily.getSansSerif().getName4();
			if (sans != null && !sans.equalsIgnoreCase(familyName))
			{
				return sans;
			}
		}
		return resolved;
	}
}
