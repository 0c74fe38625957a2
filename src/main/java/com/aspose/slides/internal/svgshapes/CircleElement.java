/*
 * Gives the circle's outline and bounds in pixels from cx, cy and r, each 0 when absent.
 */
package com.aspose.slides.internal.svgshapes;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css3.PathSegment;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.SizeF;

/**
 * The SVG circle element: centre cx, cy (default 0) and radius r.
 */
public class CircleElement extends SvgShapeElement
{
	public CircleElement()
	{
		name = "circle";
	}

	/**
	 * The square that bounds the circle, in pixels.
	 */
	@Override
	public final FloatRectangle getBounds(LengthConverter converter, SizeF size)
	{
		float cx = length("cx", "0", converter, size);
		float cy = length("cy", "0", converter, size);
		// A negative radius is clamped to 0, so cx=5 with r=-2 gives a 0 by 0 rectangle at (5, 0).
		float r = Math.max(0f, length("r", "0", converter, size));
		return new FloatRectangle(cx - r, cy - r, 2 * r, 2 * r);
	}

	@Override
	public List<PathSegment> buildGeometry(LengthConverter converter, SizeF size)
	{
		// The radius is passed unclamped, and ellipse returns an empty list for r <= 0. With r=10
		// at the origin, the segments start at (10, 0) and pass (-10, 0).
		float r = length("r", "0", converter, size);
		return ellipse(length("cx", "0", converter, size), length("cy", "0", converter, size), r, r);
	}
}
