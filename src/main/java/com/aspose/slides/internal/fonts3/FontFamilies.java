package com.aspose.slides.internal.fonts3;

import com.aspose.slides.internal.drawing2.FontFamily;

import java.awt.GraphicsEnvironment;
import java.util.Locale;
import java.util.TreeMap;

/**
 * The font families installed on the system, looked up by name without regard to case. The Java
 * logical fonts (Serif, SansSerif, Monospaced, Dialog, DialogInput) are always present.
 */
public final class FontFamilies
{
	private static final String[] LOGICAL_NAMES = { "Serif", "SansSerif", "Monospaced", "Dialog", "DialogInput" };

	/** Lower-cased name to the name as installed; read on first use. */
	private static TreeMap<String, String> installed;

	private FontFamilies()
	{
	}

	/** The installed family of the name, or null when no font of that family is installed. */
	public static FontFamily findByName(String name)
	{
		if (name == null)
		{
			return null;
		}
		String installedName = getInstalled().get(name.toLowerCase(Locale.ROOT));
		if (installedName == null)
		{
			return null;
		}
		try
		{
			return FontFamilyLookup.findFamily(installedName);
		}
		catch (RuntimeException ex)
		{
			// listed by the system but not loadable as a family: treated as not installed
			return null;
		}
	}

	/** The names of the installed families, in alphabetical order. */
	public static String[] getInstalledNames()
	{
		return getInstalled().values().toArray(new String[0]);
	}

	private static synchronized TreeMap<String, String> getInstalled()
	{
		if (installed == null)
		{
			TreeMap<String, String> names = new TreeMap<String, String>();
			for (String logical : LOGICAL_NAMES)
			{
				names.put(logical.toLowerCase(Locale.ROOT), logical);
			}
			for (String family : GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames(Locale.ROOT))
			{
				names.put(family.toLowerCase(Locale.ROOT), family);
			}
			installed = names;
		}
		return installed;
	}
}
