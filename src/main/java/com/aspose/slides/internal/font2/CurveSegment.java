package com.aspose.slides.internal.font2;

/**
 * A cubic Bezier curve operator of a char string path: two control points and the end point, in
 * device coordinates.
 */
public class CurveSegment {
	private final double x1;
	private final double y1;
	private final double x2;
	private final double y2;
	private final double x3;
	private final double y3;

	public CurveSegment(double x1, double y1, double x2, double y2, double x3, double y3) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.x3 = x3;
		this.y3 = y3;
	}

	public final double getX1() {
		return x1;
	}

	public final double getY1() {
		return y1;
	}

	public final double getX2() {
		return x2;
	}

	public final double getY2() {
		return y2;
	}

	public final double getX3() {
		return x3;
	}

	public final double getY3() {
		return y3;
	}
}
