package com.aspose.slides.internal.fonts3;

/**
 * Scales widths in font units to a font size.
 */
public final class WidthAdjuster
{
	private WidthAdjuster()
	{
	}

	/** width (font units) * fontSize / emSize; the width itself when emSize is 0. */
	public static float adjust(float fontSize, float emSize, float width)
	{
		return emSize == 0 ? width : width * fontSize / emSize;
	}
}
