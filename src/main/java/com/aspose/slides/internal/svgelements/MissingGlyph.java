package com.aspose.slides.internal.svgelements;

import com.aspose.slides.internal.svgfont.Glyph;

/**
 * The SVG missing-glyph element: the glyph drawn for a character that the font lacks.
 */
public class MissingGlyph extends Glyph
{
	public MissingGlyph()
	{
		name = "missing-glyph";
	}
}
