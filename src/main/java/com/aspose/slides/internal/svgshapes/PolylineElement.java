package com.aspose.slides.internal.svgshapes;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css3.LengthConverter;
import com.aspose.slides.internal.css3.PathSegment;
import com.aspose.slides.internal.css4.FloatList;
import com.aspose.slides.internal.drawing2.SizeF;

/**
 * The SVG polyline element: straight lines through the coordinate pairs of its points
 * attribute. A trailing odd coordinate is ignored.
 */
public class PolylineElement extends SvgShapeElement
{
	public PolylineElement()
	{
		name = "polyline";
	}

	/**
	 * Whether the outline returns to the first point.
	 */
	protected boolean isClosed()
	{
		return false;
	}

	@Override
	public List<PathSegment> buildGeometry(LengthConverter converter, SizeF size)
	{
		List<PathSegment> result = new List<PathSegment>();
		FloatList points = FloatList.parse(attributes.getAttribute("points", ""));
		if (points == null)
			return result;
		int count = points.size() / 2;
		if (count == 0)
			return result;
		// The points are user units, like path data: they go through the converter.
		result.addItem(segment(0, converter.pointsToPixels(points.get_Item(0)), converter.pointsToPixels(points.get_Item(1))));
		for (int i = 1; i < count; i++)
		{
			result.addItem(segment(3, converter.pointsToPixels(points.get_Item(2 * i)), converter.pointsToPixels(points.get_Item(2 * i + 1))));
		}
		if (isClosed())
			result.addItem(segment(2));
		return result;
	}
}
