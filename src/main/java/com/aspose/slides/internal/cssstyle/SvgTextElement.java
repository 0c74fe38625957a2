package com.aspose.slides.internal.cssstyle;

/**
 * The SVG text element: a block of text whose runs are its tspan children.
 */
public class SvgTextElement extends CssTextStyle
{
	public SvgTextElement()
	{
		name = "text";
	}
}
