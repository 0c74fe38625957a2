/*
 * Keeps the path data in the d attribute and parses it, through the converter, each time the
 * outline is built.
 */
package com.aspose.slides.internal.svgshapes;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css3.CssValueParser;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css3.PathSegment;
import com.aspose.slides.internal.drawing2.SizeF;

/**
 * The SVG path element: the outline given by its path data (the d attribute).
 */
public class SvgPathElement extends SvgShapeElement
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
		// Setting d replaces the previous path data, and the next buildGeometry call parses the
		// new text.
		attributes.setAttribute("d", value);
	}

	@Override
	public List<PathSegment> buildGeometry(LengthConverter converter, SizeF size)
	{
		// Nothing is cached, so each call parses d again with the converter that was passed in.
		return CssValueParser.parseValues(getPathData(), converter);
	}
}
