package com.aspose.slides.internal.bounds;

/**
 * One entry of a selector's key stack: the key being filled, the trackers of its fields, and the
 * depth at which the selected element closes.
 */
public class CurveSegment
{
	public int depth;
	public ShapeStyleSource styleSource;
	public FieldState[] entries;

	public CurveSegment(ShapeStyleSource styleSource, int count)
	{
		this.styleSource = styleSource;
		this.entries = new FieldState[count];
	}
}
