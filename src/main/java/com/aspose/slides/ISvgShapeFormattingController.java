/*
 * Callback that formats an SVG shape given the slide shape it comes from.
 */
package com.aspose.slides;

public interface ISvgShapeFormattingController
{
	void formatShape(SvgShape svgShape, IShape shape);
}
