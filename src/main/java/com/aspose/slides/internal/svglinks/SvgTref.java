package com.aspose.slides.internal.svglinks;

import com.aspose.slides.internal.cssstyle.CssTextStyle;

/**
 * The SVG tref element: shows the character data of the element its href refers to.
 */
public class SvgTref extends CssTextStyle
{
	public SvgTref()
	{
		name = "tref";
	}

	public final String getHref()
	{
		return attributes.getAttribute("xlink:href");
	}
}
