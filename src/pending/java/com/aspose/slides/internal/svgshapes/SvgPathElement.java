package com.aspose.slides.internal.svgshapes;

import com.aspose.slides.internal.svg3.SvgStyle;

/**
 * The SVG path element: the outline given by its path data (the d attribute).
 */
public class SvgPathElement extends SvgStyle
{
	public SvgPathElement()
	{
		name = "path";
	}

	public final String getPathData()
	{
		return attributes.getAttribute("d");
	}

	public final void setPathData(String value)
	{
		attributes.setAttribute("d", value);
	}
}
