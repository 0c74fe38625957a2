/*
 * Turns the rect's attributes into path segments. x, y, width and height are converted to pixels
 * with 0 as the default, and the corner radii then decide between a plain four-corner outline and
 * a rounded one.
 */
package com.aspose.slides.internal.svgrect;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css3.PathSegment;
import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.svgshapes.SvgShapeElement;

/**
 * The SVG rect element: an axis-aligned rectangle at x, y of the given width and height, with
 * corners rounded by rx, ry.
 */
public class SvgRectElement extends SvgShapeElement
{
	public SvgRectElement()
	{
		name = "rect";
	}

	public final void setX(Length value)
	{
		attributes.setAttribute("x", value.toString());
	}

	public final void setY(Length value)
	{
		attributes.setAttribute("y", value.toString());
	}

	public final void setWidth(Length value)
	{
		attributes.setAttribute("width", value.toString());
	}

	public final void setHeight(Length value)
	{
		attributes.setAttribute("height", value.toString());
	}

	/**
	 * A missing corner radius takes the other one; each is at most half the side. A rectangle
	 * without width or height draws nothing.
	 */
	@Override
	public List<PathSegment> buildGeometry(LengthConverter converter, SizeF size)
	{
		List<PathSegment> result = new List<PathSegment>();
		float x = length("x", "0", converter, size);
		float y = length("y", "0", converter, size);
		float w = length("width", "0", converter, size);
		float h = length("height", "0", converter, size);
		// Zero or negative width or height returns the empty list before any radius is read.
		if (w <= 0 || h <= 0)
			return result;

		boolean hasRx = attributes.hasAttribute("rx");
		boolean hasRy = attributes.hasAttribute("ry");
		float rx = hasRx ? length("rx", "0", converter, size) : 0f;
		float ry = hasRy ? length("ry", "0", converter, size) : 0f;
		// Trace: rx="10" with ry absent gives rx=10 and ry=10; with neither set, both stay 0 and
		// the corners are sharp.
		if (!hasRx)
			rx = ry;
		if (!hasRy)
			ry = rx;
		// Clamping keeps opposite corners from overlapping: w=30 with rx=20 gives rx=15, and a
		// negative radius becomes 0.
		rx = Math.min(Math.max(0f, rx), w / 2);
		ry = Math.min(Math.max(0f, ry), h / 2);

		// If either radius ends at 0, the outline starts at (x, y), has one segment through (x+w,
		// y), (x+w, y+h) and (x, y+h), and then a closing segment.
		if (rx <= 0 || ry <= 0)
		{
			result.addItem(segment(0, x, y));
			result.addItem(segment(3, x + w, y, x + w, y + h, x, y + h));
			result.addItem(segment(2));
			return result;
		}

		// Each straight run stops rx or ry short of the corner, and a segment carrying rx and ry
		// ends on the next side, in the order top, right, bottom, left.
		result.addItem(segment(0, x + rx, y));
		result.addItem(segment(3, x + w - rx, y));
		result.addItem(segment(17, rx, ry, 0, 0, 1, x + w, y + ry));
		result.addItem(segment(3, x + w, y + h - ry));
		result.addItem(segment(17, rx, ry, 0, 0, 1, x + w - rx, y + h));
		result.addItem(segment(3, x + rx, y + h));
		result.addItem(segment(17, rx, ry, 0, 0, 1, x, y + h - ry));
		result.addItem(segment(3, x, y + ry));
		result.addItem(segment(17, rx, ry, 0, 0, 1, x + rx, y));
		result.addItem(segment(2));
		return result;
	}
}
