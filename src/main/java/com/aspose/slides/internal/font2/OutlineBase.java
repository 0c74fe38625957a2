package com.aspose.slides.internal.font2;

/**
 * The program a glyph's outline is built from. The base outline has no contours; subclasses add
 * their segments to the path this gives.
 */
public abstract class OutlineBase
{
	/** The outline as path segments (move, line, curve and close). */
	public SegmentList toPath()
	{
		return new SegmentList();
	}
}
