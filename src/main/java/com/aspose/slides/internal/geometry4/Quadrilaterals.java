package com.aspose.slides.internal.geometry4;

import java.awt.Shape;
import java.awt.geom.PathIterator;

/**
 * A utility class for operations related to quadrilaterals.
 */
public class Quadrilaterals {

	/**
	 * Determines whether the given shape is an axis-aligned rectangle.
	 *
	 * @param shape The shape to evaluate.
	 * @return True if the shape is an axis-aligned rectangle, false otherwise.
	 */
	public static boolean isQuadrilateral(Shape shape) {

		// The tolerance is absolute, in path units, and is not scaled to the shape's size.
		final double epsilon = 0.01;

		// Collection of the current coordinates used to monitor the path
		PathState state = new PathState();

		PathIterator iterator = shape.getPathIterator(null);
		double[] coordinates = new double[6];

		// For example, (0,0) → (10,0) → (10,5) → (0,5) → CLOSE gives edges that are y-, x-, y- and
		// x-aligned in turn. CLOSE adds (0,0) as vertex 4, which matches the start, so the result
		// is true.
		while (!iterator.isDone()) {
			switch (iterator.currentSegment(coordinates)) {
				case PathIterator.SEG_MOVETO:
					// A second MOVETO after edges starts a second subpath, which cannot be one
					// rectangle. A MOVETO before any edge just replaces the start point.
					if (state.count > 0)
						return false;

					state.xCoords[0] = coordinates[0];
					state.yCoords[0] = coordinates[1];
					break;

				case PathIterator.SEG_LINETO:
					if (!addVertex(coordinates[0], coordinates[1], state, epsilon))
						return false;
					break;

				case PathIterator.SEG_QUADTO:
				case PathIterator.SEG_CUBICTO:
					return false;

				case PathIterator.SEG_CLOSE:
					// If an explicit LINETO already returned to the start, CLOSE adds nothing;
					// otherwise it adds the closing edge as a vertex.
					if (state.count > 0) {
						if (GeometryUtil.arePointsClose(state.xCoords[state.count], state.yCoords[state.count], state.xCoords[0], state.yCoords[0], epsilon))
							break;
					}
					// If the path is closed, we need to add a line from the last point to the first point
					if (!addVertex(state.xCoords[0], state.yCoords[0], state, epsilon))
						return false;
					break;
			}

			iterator.next();
		}

		// After finishing, check if the path is a rectangle (it must have exactly 4 vertices and be closed)
		if (state.count == 4)
			return GeometryUtil.arePointsClose(state.xCoords[state.count], state.yCoords[state.count], state.xCoords[0], state.yCoords[0], epsilon);

		return false;
	}

	/**
	 * Adds a vertex to the path and checks rectangle-specific conditions.
	 *
	 * @param x       The x-coordinate of the new vertex.
	 * @param y       The y-coordinate of the new vertex.
	 * @param state   The current state of the shape.
	 * @param epsilon Tolerance value for floating-point comparisons.
	 * @return True if the vertex can be added without violating rectangle conditions, false otherwise.
	 */
	private static boolean addVertex(double x, double y, PathState state, double epsilon) {

		// Increment the vertex count
		state.count++;

		// If the number of vertices exceeds 4, it cannot be a rectangle
		if (state.count >= 5)
			return false;

		// Add the vertex coordinates to the respective arrays
		state.xCoords[state.count] = x;
		// Index 0 holds the start point and indexes 1 to 4 hold the edge ends, so count is the
		// number of edges. The bound check above keeps writes within the 5-slot arrays.
		state.yCoords[state.count] = y;

		// Check if the new edge is axis-aligned (x or y coordinates must align)
		boolean isXAligned = isXClose(state.xCoords[state.count], state.yCoords[state.count], state.xCoords[state.count - 1], state.yCoords[state.count - 1], epsilon);
		// An edge that is both x- and y-aligned, one of zero length, counts as x-aligned in the
		// alternation test.
		boolean isYAligned = isYClose(state.xCoords[state.count], state.yCoords[state.count], state.xCoords[state.count - 1], state.yCoords[state.count - 1], epsilon);

		// If the x or y coordinates are not aligned, the shape cannot be a rectangle
		if (!isXAligned && !isYAligned)
			return false;

		// If there is more than one vertex and the alignments alternate wrongly, it's not a rectangle
		if (state.count > 1 && isXAligned == state.lastXAligned)
			return false;

		// Update the last alignment for subsequent checks
		state.lastXAligned = isXAligned;

		return true;
	}


	/**
	 * Checks if the x coordinates of two points are close enough to be considered the same.
	 *
	 * @param x1      The x-coordinate of the first point.
	 * @param y1      The y-coordinate of the first point.
	 * @param x2      The x-coordinate of the second point.
	 * @param y2      The y-coordinate of the second point.
	 * @param epsilon Tolerance value for floating-point comparisons.
	 * @return True if the x coordinates of the two points are close, false otherwise.
	 */
	private static boolean isXClose(double x1, double y1, double x2, double y2, double epsilon) {
		return Math.abs(x1 - x2) <= epsilon; // Check if x-coordinates are equal
	}

	/**
	 * Checks if the y coordinates of two points are close enough to be considered the same.
	 *
	 * @param x1      The x-coordinate of the first point.
	 * @param y1      The y-coordinate of the first point.
	 * @param x2      The x-coordinate of the second point.
	 * @param y2      The y-coordinate of the second point.
	 * @param epsilon Tolerance value for floating-point comparisons.
	 * @return True if the y coordinates of the two points are close, false otherwise.
	 */
	private static boolean isYClose(double x1, double y1, double x2, double y2, double epsilon) {
		return Math.abs(y1 - y2) <= epsilon; // Check if y-coordinates are equal
	}

	/**
	 * Represents the state of the iteration through a shape.
	 */
	private static class PathState {
		int count = 0; // Number of vertices encountered
		/**
		 * This is only read once count exceeds 1, so its initial value never affects the result.
		 */
		boolean lastXAligned = false; // Tracks whether the last vertex pair was x-aligned
		double[] xCoords = new double[5]; // Array to store x coordinates of vertices
		double[] yCoords = new double[5]; // Array to store y coordinates of vertices
	}
}
