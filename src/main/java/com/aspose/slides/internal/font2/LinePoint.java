package com.aspose.slides.internal.font2;

/**
 * A horizontal stem hint of a Type 1 glyph (hstem): the stem's bottom edge y and its height, with
 * the left side bearing point's y already added.
 */
public class LinePoint implements Transformable {
	private double y;
	private final double height;

	public LinePoint(double y, double height) {
		this.y = y;
		this.height = height;
	}

	public final double getY() {
		return y;
	}

	public final double getHeight() {
		return height;
	}

	public final Transformable copy() {
		return new LinePoint(y, height);
	}

	/** A horizontal stem moves with vertical shifts only. */
	public final void translate(double dx, double dy) {
		y += dy;
	}

	public final Object deepClone() {
		return copy();
	}
}
