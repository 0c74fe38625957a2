package com.aspose.slides.internal.entries;

import com.aspose.slides.internal.font3.FontManager;
import com.aspose.slides.internal.fontimplementation.FontCache;
import com.aspose.slides.internal.fontimplementation.FontGlyphSource;
import com.aspose.slides.internal.fontimplementation.FontMetrics2;
import com.aspose.slides.internal.fontimplementation.TableEntry;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The base entry of a font table: the default font that a family matching no font falls back to
 * (the "any" family of FontCache), in its four styles. Each style is registered under the next
 * alias from the offset, so offset 1 gives F1 to F4 and returns 5.
 */
public class SimpleTableEntry implements TableEntry
{
	private static final String DEFAULT_FONT = "Arial";

	private final boolean ready;

	/**
	 * ready tells that the table writer has set up its tables already, so the cache holds this
	 * entry's fonts and nothing is added again.
	 */
	public SimpleTableEntry(boolean ready)
	{
		this.ready = ready;
	}

	public int write(int offset, FontCache fontCache)
	{
		if (ready)
		{
			return offset;
		}

		// Style bit 1 is bold and bit 2 italic, as FontCache counts them.
		for (int style = 0; style < 4; style++)
		{
			String alias = StringHelper.concat("F", String.valueOf(offset++));
			com.aspose.slides.internal.drawingtext.FontMetrics2 metrics = FontManager.getInstance()
					.createFontInstance(DEFAULT_FONT, 1.0F, style, DEFAULT_FONT);
			fontCache.registerFontFile(alias, new FontGlyphSource(metrics, DEFAULT_FONT));
			fontCache.registerTriplet(alias, FontCache.createTriplet("any",
					(style & 2) != 0 ? FontMetrics2.styleItalic : FontMetrics2.styleNormal,
					(style & 1) != 0 ? FontMetrics2.weightBold : FontMetrics2.weightNormal,
					FontMetrics2.defaultCharCode));
		}
		return offset;
	}
}
