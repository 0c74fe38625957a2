package com.aspose.slides.internal.font2;

/**
 * A line-to operator of a char string path: the point the line goes to, in device coordinates.
 */
public class LineData {
	private final double x;
	private final double y;

	public LineData(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public final double getX() {
		return x;
	}

	public final double getY() {
		return y;
	}
}
