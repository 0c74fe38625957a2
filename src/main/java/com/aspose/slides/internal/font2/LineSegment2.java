package com.aspose.slides.internal.font2;

/**
 * A move-to operator of a char string path: the point a new subpath starts at, in device coordinates.
 */
public class LineSegment2 {
	private final double x;
	private final double y;

	public LineSegment2(double x, double y) {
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
