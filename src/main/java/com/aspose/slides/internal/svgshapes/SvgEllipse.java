/*
 * Its setters store Length values as attribute text, which getBounds and buildGeometry read back
 * and convert to pixels through the converter.
 */
package com.aspose.slides.internal.svgshapes;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css3.PathSegment;
import com.aspose.slides.internal.css4.Length;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.SizeF;

/**
 * The SVG ellipse element: centre cx, cy and radii rx, ry. An unset centre is 0, 0.
 */
public class SvgEllipse extends SvgShapeElement
{
	public SvgEllipse()
	{
		name = "ellipse";
	}

	public final void setCx(Length value)
	{
		// The Length is kept only as its string form; any later read parses that text again.
		attributes.setAttribute("cx", value.toString());
	}

	public final void setCy(Length value)
	{
		attributes.setAttribute("cy", value.toString());
	}

	public final void setRx(Length value)
	{
		attributes.setAttribute("rx", value.toString());
	}

	public final void setRy(Length value)
	{
		attributes.setAttribute("ry", value.toString());
	}

	/**
	 * The rectangle that bounds the ellipse, in pixels.
	 */
	@Override
	public final FloatRectangle getBounds(LengthConverter converter, SizeF size)
	{
		float cx = length("cx", "0", converter, size);
		float cy = length("cy", "0", converter, size);
		// Negative radii are clamped only here: cx=10 with rx=-3 gives a left edge of 10 and a
		// width of 0.
		float rx = Math.max(0f, length("rx", "0", converter, size));
		float ry = Math.max(0f, length("ry", "0", converter, size));
		return new FloatRectangle(cx - rx, cy - ry, 2 * rx, 2 * ry);
	}

	@Override
	public List<PathSegment> buildGeometry(LengthConverter converter, SizeF size)
	{
		// The radii are passed unclamped, and ellipse draws nothing if either is <= 0. So rx=5
		// with ry absent gives no outline, though getBounds still reports width 10 and height 0.
		return ellipse(length("cx", "0", converter, size), length("cy", "0", converter, size),
			length("rx", "0", converter, size), length("ry", "0", converter, size));
	}
}
