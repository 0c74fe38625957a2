package com.aspose.slides.internal.fonts3;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FontFamily;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.font.DisplayUnits;
import com.aspose.slides.internal.fonts4.FontEntry;

/**
 * Vertical metrics of a font at its size (in the font's unit), from its family's design metrics
 * for a style: value * size / em size.
 */
public final class FontMetricsHelper
{
	private FontMetricsHelper()
	{
	}

	public static float getAscent(ManagedFont font, int style)
	{
		return scale(font, style, font.getFamily().getAscent2(style));
	}

	public static float getDescent(ManagedFont font, int style)
	{
		return scale(font, style, font.getFamily().getDescent2(style));
	}

	/** The line spacing (distance between baselines). */
	public static float getSpacing(ManagedFont font, int style)
	{
		return scale(font, style, font.getFamily().getLineHeight(style));
	}

	/** The spacing less ascent and descent (not below 0). */
	public static float getLineGap(ManagedFont font, int style)
	{
		return Math.max(0f, getSpacing(font, style) - getAscent(font, style) - getDescent(font, style));
	}

	/** Whether the font's face maps every character of the text that is not a control character. */
	public static boolean supportsText(ManagedFont font, String text)
	{
		FontEntry entry = font.getFamily().getGlyphInfo(font.getStyle() & 3);
		if (entry == null || entry.getSeparator() == null)
		{
			return false;
		}
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (!Character.isISOControl(c) && entry.getSeparator().find(c) == null)
			{
				return false;
			}
		}
		return true;
	}

	/** A size in the given unit (GraphicsUnit numbering) in pixels of the canvas. */
	public static float measureFontUnit(float size, int unit, Canvas canvas)
	{
		return (float) DisplayUnits.convertUnitsWithResolution(unit, 2, size, canvas.getDpiY(), canvas.getDpiY());
	}

	private static float scale(ManagedFont font, int style, int value)
	{
		FontFamily family = font.getFamily();
		int em = family.getEmSize(style);
		return em == 0 ? 0f : value * font.getSize() / em;
	}
}
