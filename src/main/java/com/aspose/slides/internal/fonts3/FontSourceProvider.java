package com.aspose.slides.internal.fonts3;

import com.aspose.slides.internal.fontcollection.FontSourceBase;

/**
 * The font source that font families are looked up in when none is given; while none is set,
 * families come from the installed fonts.
 */
public final class FontSourceProvider
{
	private static volatile FontSourceBase defaultSource;

	private FontSourceProvider()
	{
	}

	/** The font source set with setDefault, or null. */
	public static FontSourceBase getDefault()
	{
		return defaultSource;
	}

	public static void setDefault(FontSourceBase value)
	{
		defaultSource = value;
	}
}
