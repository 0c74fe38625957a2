package com.aspose.slides.internal.font2;

/**
 * The counter control hints of a Type 1 glyph (othersubr 13): groups of horizontal and of
 * vertical stems as edge and width pairs. The edges (even entries) are in glyph space; the widths
 * (odd entries) are relative.
 */
public class BezierCurves implements Transformable {
	private final double[][] horizontal;
	private final double[][] vertical;

	public BezierCurves(double[][] horizontal, double[][] vertical) {
		this.horizontal = horizontal;
		this.vertical = vertical;
	}

	public final double[][] getHorizontalGroups() {
		return horizontal;
	}

	public final double[][] getVerticalGroups() {
		return vertical;
	}

	public final Transformable copy() {
		return new BezierCurves(copyOf(horizontal), copyOf(vertical));
	}

	/** Horizontal stem edges move by dy, vertical stem edges by dx. */
	public final void translate(double dx, double dy) {
		shiftEdges(horizontal, dy);
		shiftEdges(vertical, dx);
	}

	public final Object deepClone() {
		return copy();
	}

	private static void shiftEdges(double[][] groups, double delta) {
		for (double[] group : groups) {
			for (int j = 0; j < group.length; j += 2) {
				group[j] += delta;
			}
		}
	}

	private static double[][] copyOf(double[][] groups) {
		double[][] result = new double[groups.length][];
		for (int i = 0; i < groups.length; i++) {
			result[i] = groups[i].clone();
		}
		return result;
	}
}
