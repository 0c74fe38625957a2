package com.aspose.slides.internal.svgfont;

import com.aspose.slides.internal.css4.SvgNumber;
import com.aspose.slides.internal.svg3.SvgStyle;

/**
 * The SVG font element: a font defined in the document by its font-face, glyph, missing-glyph
 * and kerning children.
 */
public class FontElement extends SvgStyle
{
	public FontElement()
	{
		name = "font";
	}

	/**
	 * The default horizontal advance of the font's glyphs; 0 when absent.
	 */
	public final float getHorizAdvX()
	{
		return SvgNumber.parse(attributes.getAttribute("horiz-adv-x", "0"));
	}
}
