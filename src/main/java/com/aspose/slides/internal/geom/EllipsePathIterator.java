/*
 * Walks an ellipse's bounding box as a closed path: one move, four cubic Bezier quarter arcs and a
 * close, with an optional affine transform applied to each point. segmentIndex is the only
 * changing state. currentSegment reads it, next advances it, and isDone becomes true once it
 * passes the close segment at 5.
 */
package com.aspose.slides.internal.geom;

import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.PathIterator;
import java.util.NoSuchElementException;

/**
 * Ellipse Path Iterator
 * 
 */
class EllipsePathIterator implements PathIterator {
	double x;
	double y;
	double width;
	double height;
	AffineTransform transform;
	int segmentIndex;

	/**
	 * Each row holds two control points and an end point in unit-box coordinates (0..1 across
	 * width and height); the rows end at the bottom, left, top and right midpoints, so the path
	 * runs from (1, 0.5) through (0.5, 1), (0, 0.5) and (0.5, 0) back to (1, 0.5).
	 */
	private static double[][] controlPoints = { { 1.0, 0.7761423749153966,
			0.7761423749153966, 1.0, 0.5, 1.0 },
			{ 0.22385762508460333, 1.0, 0.0, 0.7761423749153966, 0.0, 0.5 },
			{ 0.0, 0.22385762508460333, 0.22385762508460333, 0.0, 0.5, 0.0 },
			{ 0.7761423749153966, 0.0, 1.0, 0.22385762508460333, 1.0, 0.5 } };

	EllipsePathIterator(Ellipse2D ellipse, AffineTransform transform) {
		this.x = ellipse.getX();
		this.y = ellipse.getY();
		this.width = ellipse.getWidth();
		this.height = ellipse.getHeight();
		this.transform = transform;
	}

	public int getWindingRule() {
		return WIND_NON_ZERO;
	}

	public boolean isDone() {
		return segmentIndex > 5;
	}

	public void next() {
		segmentIndex++;
	}

	public int currentSegment(float[] coords) {
		if (isDone()) {
			throw new NoSuchElementException("ellipse iterator out of bounds");
		}
		if (segmentIndex == 5) {
			return PathIterator.SEG_CLOSE;
		}
		// The move goes to the end point of the last arc, the right midpoint, so the four arcs
		// close the loop exactly; e.g. a box at (10, 20) sized 100 by 40 starts at (110, 40).
		if (segmentIndex == 0) {
			double[] ctrlPts = controlPoints[3];
			coords[0] = (float) (x + ctrlPts[4] * width);
			coords[1] = (float) (y + ctrlPts[5] * height);
			if (transform != null) {
				transform.transform(coords, 0, coords, 0, 1);
			}
			return PathIterator.SEG_MOVETO;
		}
		// Segments 1 to 4 map to arc rows 0 to 3, and the transform maps all three points in one
		// call.
		double[] ctrlPts = controlPoints[segmentIndex - 1];
		coords[0] = (float) (x + ctrlPts[0] * width);
		coords[1] = (float) (y + ctrlPts[1] * height);
		coords[2] = (float) (x + ctrlPts[2] * width);
		coords[3] = (float) (y + ctrlPts[3] * height);
		coords[4] = (float) (x + ctrlPts[4] * width);
		coords[5] = (float) (y + ctrlPts[5] * height);
		if (transform != null) {
			transform.transform(coords, 0, coords, 0, 3);
		}
		return PathIterator.SEG_CUBICTO;
	}

	/**
	 * Same as the float version, but without narrowing to float.
	 */
	public int currentSegment(double[] coords) {
		if (isDone()) {
			throw new NoSuchElementException("ellipse iterator out of bounds");
		}
		if (segmentIndex == 5) {
			return PathIterator.SEG_CLOSE;
		}
		if (segmentIndex == 0) {
			double[] ctrlPts = controlPoints[3];
			coords[0] = x + ctrlPts[4] * width;
			coords[1] = y + ctrlPts[5] * height;
			if (transform != null) {
				transform.transform(coords, 0, coords, 0, 1);
			}
			return PathIterator.SEG_MOVETO;
		}
		double[] ctrlPts = controlPoints[segmentIndex - 1];
		coords[0] = x + ctrlPts[0] * width;
		coords[1] = y + ctrlPts[1] * height;
		coords[2] = x + ctrlPts[2] * width;
		coords[3] = y + ctrlPts[3] * height;
		coords[4] = x + ctrlPts[4] * width;
		coords[5] = y + ctrlPts[5] * height;
		if (transform != null) {
			transform.transform(coords, 0, coords, 0, 3);
		}
		return PathIterator.SEG_CUBICTO;
	}
}
