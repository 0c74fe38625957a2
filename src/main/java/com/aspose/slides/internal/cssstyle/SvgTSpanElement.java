package com.aspose.slides.internal.cssstyle;

/**
 * The SVG tspan element: one run of text with its own position and font properties.
 */
public class SvgTSpanElement extends CssTextStyle
{
	public SvgTSpanElement()
	{
		name = "tspan";
	}
}
