package com.aspose.slides.internal.fontimplementation;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The data of a registered font as the formatter measures it. Sizes are in thousandths of a
 * point and the scaled values come back in thousandths of the size (see FontMetrics2).
 */
public interface Labeled
{
	/** The name the font data was registered under. */
	String getLabel();

	int scaleAscent(int size);

	int scaleDescent(int size);

	int scaleSlant(int size);

	int scaleCapHeight(int size);

	/** The line gap at the given size. */
	int getLeading(int size);

	int getGlyphWidth(int glyphIndex, int size);

	boolean isSynthetic();

	boolean hasKerningInfo();

	/** Kerning amounts by first and second character; only read when hasKerningInfo is true. */
	Dictionary<Integer, Dictionary<Integer, Integer>> getKerningPairs();
}
