package com.aspose.slides.internal.font2;

/**
 * The bounding box of a whole Type 1 font (FontBBox) as an outline entry: the lower left and upper
 * right corners in glyph space.
 */
public class FontBoundingBox implements Transformable {
	private double xMin;
	private double yMin;
	private double xMax;
	private double yMax;

	public FontBoundingBox(double xMin, double yMin, double xMax, double yMax) {
		this.xMin = xMin;
		this.yMin = yMin;
		this.xMax = xMax;
		this.yMax = yMax;
	}

	public final double getXMin() {
		return xMin;
	}

	public final double getYMin() {
		return yMin;
	}

	public final double getXMax() {
		return xMax;
	}

	public final double getYMax() {
		return yMax;
	}

	public final Transformable copy() {
		return new FontBoundingBox(xMin, yMin, xMax, yMax);
	}

	public final void translate(double dx, double dy) {
		xMin += dx;
		xMax += dx;
		yMin += dy;
		yMax += dy;
	}

	public final Object deepClone() {
		return copy();
	}
}
