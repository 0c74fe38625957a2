package com.aspose.slides.internal.font2;

/**
 * A rectangle in font units given by its lower-left (xMin, yMin) and upper-right (xMax, yMax)
 * corners, as the head table and the FontBBox entry store it.
 */
public class BoundingBox {
	private double xMin;
	private double yMin;
	private double xMax;
	private double yMax;

	public BoundingBox() {
	}

	public BoundingBox(double xMin, double yMin, double xMax, double yMax) {
		this.xMin = xMin;
		this.yMin = yMin;
		this.xMax = xMax;
		this.yMax = yMax;
	}

	public final double getXMin() {
		return xMin;
	}

	public final void setXMin(double value) {
		xMin = value;
	}

	public final double getYMin() {
		return yMin;
	}

	public final void setYMin(double value) {
		yMin = value;
	}

	public final double getXMax() {
		return xMax;
	}

	public final void setXMax(double value) {
		xMax = value;
	}

	public final double getYMax() {
		return yMax;
	}

	public final void setYMax(double value) {
		yMax = value;
	}

	/** The corners in the order of a FontBBox array: xMin, yMin, xMax, yMax. */
	public final double[] getValues() {
		return new double[] { xMin, yMin, xMax, yMax };
	}

	public final void setValues(double[] values) {
		xMin = values[0];
		yMin = values[1];
		xMax = values[2];
		yMax = values[3];
	}

	public final double getWidth() {
		return xMax - xMin;
	}

	public final double getHeight() {
		return yMax - yMin;
	}
}
