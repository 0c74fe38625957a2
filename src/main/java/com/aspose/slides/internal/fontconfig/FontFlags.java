package com.aspose.slides.internal.fontconfig;

/**
 * Process-wide switches of the text measuring. When either is set, a single character the font
 * cannot show is measured with the AWT measurer instead of the font data.
 */
public final class FontFlags
{
	/** Kerning from the font data is not to be applied. */
	public static boolean ignoreKerning;

	/** Characters the font cannot show are always measured through the fallback path. */
	public static boolean forceFallback;

	private FontFlags()
	{
	}
}
