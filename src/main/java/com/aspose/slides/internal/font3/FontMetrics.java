package com.aspose.slides.internal.font3;

import com.aspose.slides.internal.cmap2.CmapSubtable;

/**
 * Tables of a font file read for text layout and subsetting: the character map subtable used to
 * map characters to glyphs.
 */
public class FontMetrics
{
	private CmapSubtable cmap;

	/** The character map subtable chosen for the font (Unicode where it has one); null before loading. */
	public final CmapSubtable getCmap()
	{
		return cmap;
	}

	public final void setCmap(CmapSubtable value)
	{
		cmap = value;
	}

	/** Whether the character map is a Windows symbol map (platform 3, encoding 0). */
	public final boolean isFlagSet()
	{
		return cmap != null && cmap.getPlatformId() == 3 && cmap.getEncodingId() == 0;
	}
}
