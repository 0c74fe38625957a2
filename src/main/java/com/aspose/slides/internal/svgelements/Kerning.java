package com.aspose.slides.internal.svgelements;

import com.aspose.slides.internal.css4.SvgNumber;
import com.aspose.slides.internal.svg3.SvgStyle;

/**
 * The SVG hkern or vkern element: the kerning k between the glyphs of the first set (u1 by
 * character, g1 by glyph name) and those of the second set (u2, g2).
 */
public class Kerning extends SvgStyle
{
	public final String getU1()
	{
		return attributes.getAttribute("u1");
	}

	public final String getU2()
	{
		return attributes.getAttribute("u2");
	}

	public final String getG1()
	{
		return attributes.getAttribute("g1");
	}

	public final String getG2()
	{
		return attributes.getAttribute("g2");
	}

	/**
	 * The amount the glyphs move together, in font units; 0 when absent.
	 */
	public final float getK()
	{
		return SvgNumber.parse(attributes.getAttribute("k", "0"));
	}
}
