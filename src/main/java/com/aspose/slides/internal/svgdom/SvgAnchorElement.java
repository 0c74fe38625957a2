package com.aspose.slides.internal.svgdom;

import com.aspose.slides.internal.svg3.SvgStyle;

/**
 * The SVG a element: its children are the active area of a hyperlink.
 */
public class SvgAnchorElement extends SvgStyle
{
	public SvgAnchorElement()
	{
		name = "a";
	}

	public final String getHref()
	{
		return attributes.getAttribute("xlink:href");
	}

	public final void setHref(String value)
	{
		attributes.setAttribute("xlink:href", value);
	}
}
