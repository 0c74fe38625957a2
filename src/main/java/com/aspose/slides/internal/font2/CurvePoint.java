package com.aspose.slides.internal.font2;

/**
 * A vertical stem hint of a Type 1 glyph (vstem): the stem's left edge x and its width, with the
 * left side bearing point's x already added.
 */
public class CurvePoint implements Transformable {
	private double x;
	private final double width;

	public CurvePoint(double x, double width) {
		this.x = x;
		this.width = width;
	}

	public final double getX() {
		return x;
	}

	public final double getWidth() {
		return width;
	}

	public final Transformable copy() {
		return new CurvePoint(x, width);
	}

	/** A vertical stem moves with horizontal shifts only. */
	public final void translate(double dx, double dy) {
		x += dx;
	}

	public final Object deepClone() {
		return copy();
	}
}
