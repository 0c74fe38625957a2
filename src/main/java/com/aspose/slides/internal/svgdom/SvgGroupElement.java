package com.aspose.slides.internal.svgdom;

import com.aspose.slides.internal.svg3.SvgStyle;

/**
 * The SVG g element: groups its children under one transform and one set of inherited styles.
 */
public class SvgGroupElement extends SvgStyle
{
	public SvgGroupElement()
	{
		name = "g";
	}

	public final void setTransform(String value)
	{
		attributes.setAttribute("transform", value);
	}
}
