package com.aspose.slides.internal.svgshapes;

/**
 * The SVG polygon element: a polyline closed back to its first point.
 */
public class PolygonElement extends PolylineElement
{
	public PolygonElement()
	{
		name = "polygon";
	}

	@Override
	protected boolean isClosed()
	{
		return true;
	}
}
