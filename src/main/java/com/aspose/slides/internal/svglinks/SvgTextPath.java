package com.aspose.slides.internal.svglinks;

import com.aspose.slides.internal.cssstyle.CssTextStyle;

/**
 * The SVG textPath element: text laid out along the path its href refers to.
 */
public class SvgTextPath extends CssTextStyle
{
	public SvgTextPath()
	{
		name = "textPath";
	}

	public final String getHref()
	{
		return attributes.getAttribute("xlink:href");
	}
}
