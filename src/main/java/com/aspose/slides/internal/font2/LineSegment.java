package com.aspose.slides.internal.font2;

/**
 * A straight line of a glyph outline from the current point to (x, y).
 */
public class LineSegment implements Transformable {
	private double x;
	private double y;
	private FontTableCollection context;

	public LineSegment(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public final double getX() {
		return x;
	}

	public final void setX(double value) {
		x = value;
	}

	public final double getY() {
		return y;
	}

	public final void setY(double value) {
		y = value;
	}

	/** The contour group of the outline the segment was drawn in. */
	final void setContext(FontTableCollection context) {
		this.context = context;
	}

	public final Transformable copy() {
		return new LineSegment(x, y);
	}

	public final void translate(double dx, double dy) {
		x += dx;
		y += dy;
	}

	public final Object deepClone() {
		return copy();
	}
}
