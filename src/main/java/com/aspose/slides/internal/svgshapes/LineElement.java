/*
 * Gives the line's outline in pixels from its two end points.
 */
package com.aspose.slides.internal.svgshapes;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css3.PathSegment;
import com.aspose.slides.internal.drawing2.SizeF;

/**
 * The SVG line element: from x1, y1 to x2, y2, each 0 by default.
 */
public class LineElement extends SvgShapeElement
{
	public LineElement()
	{
		name = "line";
	}

	@Override
	public List<PathSegment> buildGeometry(LengthConverter converter, SizeF size)
	{
		List<PathSegment> result = new List<PathSegment>();
		// There are just two segments, one at x1, y1 and one to x2, y2, with no closing segment.
		// Equal end points still give both.
		result.addItem(segment(0, length("x1", "0", converter, size), length("y1", "0", converter, size)));
		result.addItem(segment(3, length("x2", "0", converter, size), length("y2", "0", converter, size)));
		return result;
	}
}
