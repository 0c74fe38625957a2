package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.drawing2.ManagedFont;

/**
 * Gives the font family that math text is measured and drawn with ("Cambria Math"), made once and
 * shared.
 */
final class MathFontProvider
{
	private static final String MATH_FONT_NAME = "Cambria Math";
	private static final MathFontProvider INSTANCE = new MathFontProvider();

	private FontFamily fontFamily;

	private MathFontProvider()
	{
	}

	static MathFontProvider getInstance()
	{
		return INSTANCE;
	}

	synchronized FontFamily getFontFamily()
	{
		// Resolved as a font of that name is, so a system without the font gets its substitute.
		if (fontFamily == null)
			fontFamily = new ManagedFont(MATH_FONT_NAME, 1f).getFamily();
		return fontFamily;
	}
}
