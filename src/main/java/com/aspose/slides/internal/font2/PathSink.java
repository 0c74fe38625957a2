package com.aspose.slides.internal.font2;

/**
 * Receives a glyph outline as drawing commands, in order: a move starts a contour, lines and
 * cubic curves continue it from the pen position, and close ends it.
 */
public interface PathSink {
	void moveTo(MoveSegment args);

	void lineTo(LineSegment args);

	/**
	 * A cubic curve whose six matrix elements are the first control point (A, B), the second
	 * control point (C, D) and the end point (E, F).
	 */
	void cubicTo(AffineMatrix args);

	void close();
}
