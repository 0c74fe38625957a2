package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/**
 * The outline of a glyph as the segments that draw it, in order: MoveSegment starts a contour,
 * LineSegment and AffineMatrix (a cubic curve) continue it and CloseSegment ends it.
 */
public class SegmentList {
	private final List<Transformable> segments = new List<Transformable>();

	public final List<Transformable> getSegments() {
		return segments;
	}
}
