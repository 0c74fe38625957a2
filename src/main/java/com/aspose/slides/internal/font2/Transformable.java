package com.aspose.slides.internal.font2;

/**
 * A segment of a glyph outline (move, line, curve or close) that can be copied and moved.
 */
public interface Transformable {
	Transformable copy();

	/** Moves every point of the segment by (dx, dy). */
	void translate(double dx, double dy);

	Object deepClone();
}
