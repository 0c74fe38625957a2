package com.aspose.slides.internal.font2;

/**
 * A close-path operator of a char string path: the start point of the subpath it closes, in device coordinates.
 */
public class ClosedPath {
	private final double x;
	private final double y;

	public ClosedPath(double x, double y) {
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
