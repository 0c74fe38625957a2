/*
 * Callback that formats an SVG tspan given the text portion and text frame it comes from.
 */
package com.aspose.slides;

public interface ISvgShapeAndTextFormattingController
{
	void formatText(SvgTSpan svgTSpan, IPortion portion, ITextFrame textFrame);
}
