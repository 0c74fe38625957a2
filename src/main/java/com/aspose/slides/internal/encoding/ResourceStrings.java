package com.aspose.slides.internal.encoding;

import com.aspose.slides.ms.System.StringHelper;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Message texts of the encoding classes. Patterns use .NET composite formatting ({0}, {1:X4}).
 */
public final class ResourceStrings
{
	/**
	 * Name of the optional resource bundle that holds texts by key, such as localized code page
	 * names under "Globalization_cp_&lt;code page&gt;".
	 */
	private static final String BUNDLE_NAME = "com.aspose.slides.internal.encoding.ResourceStrings";

	private ResourceStrings()
	{
	}

	/**
	 * Replaces the format items of pattern with the arguments, as StringHelper.format does.
	 */
	public static String format(String pattern, Object... args)
	{
		return StringHelper.format(pattern, args);
	}

	/**
	 * The text stored under key in the resource bundle, or null when no bundle is present or it
	 * has no such key; callers then use their built-in text.
	 */
	public static String getString(String key)
	{
		ResourceBundle bundle = BundleHolder.BUNDLE;
		if (bundle == null || key == null || !bundle.containsKey(key))
		{
			return null;
		}
		return bundle.getString(key);
	}

	/**
	 * Loads the bundle once, on first use.
	 */
	private static final class BundleHolder
	{
		static final ResourceBundle BUNDLE = load();

		private static ResourceBundle load()
		{
			try
			{
				return ResourceBundle.getBundle(BUNDLE_NAME);
			}
			catch (MissingResourceException e)
			{
				return null;
			}
		}
	}
}
