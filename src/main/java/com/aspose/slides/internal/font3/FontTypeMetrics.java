package com.aspose.slides.internal.font3;

/**
 * Letter heights of a face as fractions of its em: the cap height (uppercase) and the x-height
 * (lowercase), for showing lowercase as small capitals.
 */
public final class FontTypeMetrics
{
	private FontTypeMetrics()
	{
	}

	/** The cap height over the em size; 0 when the face gives none. */
	public static float getTypeMax(FontFile font)
	{
		return toEm(font, heights(font)[1]);
	}

	/** The x-height over the em size; 0 when the face gives none. */
	public static float getTypeMin(FontFile font)
	{
		return toEm(font, heights(font)[0]);
	}

	private static int[] heights(FontFile font)
	{
		return font.getGlyphs() == null ? new int[] { 0, 0 } : LookupBuilder.readTypeHeights(font);
	}

	private static float toEm(FontFile font, int value)
	{
		// getAscent() holds the em size (see FontMetrics2)
		return font.getAscent() == 0 ? 0f : value / (float) font.getAscent();
	}
}
