/*
 * Builds the closed contours of a ring and all of its nested holes, then reshapes their edges and
 * points in a fixed order inside the constructor. Each step works on the shared contour list and
 * depends on the results of the step before it. Median spacing sets the tolerances, crossings are
 * pulled apart, long edges are clamped and the contours are relaxed. Points are then placed
 * between computed min and max positions, and finally shrunk until no crossings or overlaps
 * remain. Two private enumerator pairs flatten the edges (faces) or points (edges) of every
 * contour into one sequence.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.text2.Debug;

/**
 * After construction it enumerates the contours it built, in the order they were collected.
 */
class ProcessedContour implements IGenericEnumerable<ContourBuilder> {

	/**
	 * Filled only by collectContours, depth-first: the outer ring comes first if closed, then each
	 * hole and its own holes.
	 */
	private List<ContourBuilder> contours = new List<ContourBuilder>();

	/**
	 * Each call makes a new enumerable that walks the faces of every contour in turn, reading the
	 * list live so edits to edges made during a loop are seen.
	 */
	public final IGenericEnumerable<Edge> getSegments() {
		return new SegmentEnumerable(contours);
	}

	public final IGenericEnumerable<EdgeGroup> getPoints() {
		return new PointEnumerable(contours);
	}

	/**
	 * The order matters: both tolerances come from the median spacing taken before any edge is
	 * changed, and point refinement runs only after edges are resolved and clamped.
	 */
	public ProcessedContour(Ring input, float scale) {
		collectContours(input, scale);
		// Check for valid input
		if (contours.size() == 0) {
			// Reached when neither the ring nor any nested hole is closed.
			throw new InvalidOperationException("Invalid data in the ProcessedContour.");
		}
		float avgSpacing = computeMedianSpacing();
		// Example: a median spacing of 50 gives a margin of 0.5 used by every later step.
		float minSpacing = avgSpacing / 100f;

		// Resolve segment intersections
		resolveIntersections(minSpacing);

		// Clamp overly long segments
		clampSegments(avgSpacing);

		resetContours();

		// Initialize points
		refinePoints();

		// Relax positions
		relaxPoints(minSpacing);

		// Remove overlaps
		removeOverlaps(minSpacing);
	}

	/**
	 * Holes are visited even when their parent ring is open, so a closed hole inside an open ring
	 * is still kept.
	 */
	private void collectContours(Ring input, float scale) {
		if (input.isClosed()) {
			contours.addItem(new ContourBuilder(input, scale));
		}
		for (Ring inner : input.getHoles()) {
			collectContours(inner, scale);
		}
	}

	private void resetContours() {
		for (ContourBuilder contour : contours) {
			contour.relax();
		}
	}

	/**
	 * In the first pass, each edge end is tested, pushed out by the margin, against the line
	 * between the starts of every consecutive face pair it is not part of. In the second pass,
	 * chains of face starts are tested against chains of face ends.
	 */
	private void resolveIntersections(float minSpacing) {
		final float errorMargin = minSpacing;

		// Intersect segments of the contour with the rest
		for (Edge s1 : getSegments()) {
			for (ContourBuilder contour : contours) {
				List<Edge> sc = contour.getFaces();
				for (int i = 0; i < sc.size(); i++) {
					Edge s2 = sc.get_Item(i);
					Edge s3 = sc.get_Item((i + 1) % sc.size());
					if ((s1 == s2) || (s1 == s3)) {
						continue;
					}
					// Intersect segments
					Vector2 p1 = new Vector2();
					// Example: direction (1,0) and margin 0.5 give xDir (0.5,0), so the test
					// segment runs half a unit past the current end.
					Vector2 xDir = Vector2.multiply(s1.getDirection(), errorMargin).copy();
					Vector2[] xRefp1 = { p1 };
					boolean intersects = Intersector.intersect(s1.getStart().copy(),
							Vector2.add(s1.getEnd(), xDir).copy(), s2.getStart().copy(), s3.getStart().copy(),
							xRefp1);
					// The intersection point comes back through the one-element array.
					xRefp1[0].copyTo(p1);
					if (intersects) {
						// On a hit the end stops one margin short of the crossing; later tests use
						// this shorter end, so the edge only gets shorter.
						s1.setEnd(Vector2.subtract(p1, xDir).copy());
					}
				}
			}
		}
		// Intersect contours with themselves
		for (ContourBuilder contour : contours) {
			// Each pair of consecutive faces in this contour defines a segment from one start to
			// the next.
			List<Edge> sq = contour.getFaces();
			for (int i = 0; i < sq.size(); i++) {
				Edge s1 = sq.get_Item(i);
				Edge s2 = sq.get_Item((i + 1) % sq.size());
				for (ContourBuilder contourRef : contours) {
					List<Edge> contour1 = contourRef.getFaces();
					for (int j = 0; j < contour1.size(); j++) {
						Edge r1 = contour1.get_Item(j);
						Edge r2 = contour1.get_Item((j + 1) % contour1.size());
						if ((s1 == r1) || (s1 == r2) || (s2 == r1) || (s2 == r2)) {
							continue;
						}
						// Try to intersect the segments
						Vector2 p1 = new Vector2();
						Vector2[] xRefp1 = { p1 };
						// Each loop shortens the longer of r1 and r2 by the margin and tests
						// again. It stops when they no longer cross, or when the longer face is
						// shorter than the margin.
						while (Intersector.intersect(r1.getEnd().copy(), r2.getEnd().copy(), s1.getStart().copy(),
								s2.getStart().copy(), xRefp1)) {
							p1 = xRefp1[0];
							// The segments intersect, shorten the longer one
							Edge sm = r1.getLength() > r2.getLength() ? r1 : r2;
							float span = sm.getLength() - errorMargin;
							if (span < 0) {
								break;
							}
							sm.setEnd(Vector2.add(sm.getStart(), Vector2.multiply(sm.getDirection(), span)).copy());
						}
					}
				}
			}
		}
	}

	/**
	 * Runs two passes. Each pass clips a min and then a max position for every point, and moves
	 * the point's edges to a blend of the two, so the second pass starts from the moved points.
	 */
	private void refinePoints() {
		// Init points
		IGenericEnumerable<EdgeGroup> pointCollection = getPoints();
		for (int pass = 0; pass < 2; pass++) {
			for (EdgeGroup point : pointCollection) {
				Debug.assertTrue(point.hasEdges());

				// Init min
				point.setMin(point.getMedianEdge().getEnd().copy());

				for (ContourBuilder contour : contours) {
					List<EdgeGroup> pointc = contour.getEdges();
					for (int i = 0; i < pointc.size(); i++) {
						EdgeGroup point1 = pointc.get_Item(i);
						EdgeGroup point2 = pointc.get_Item((i + 1) % pointc.size());
						if ((point == point1) || (point == point2)) {
							continue;
						}
						Vector2 xp1 = new Vector2();

						Vector2[] xRefp1 = { xp1 };
						// The ray from the median edge start to the current min is tested against
						// the line joining the median ends of two neighbouring points. A hit
						// replaces min, so later tests see the shorter ray.
						boolean intersects = Intersector.intersect(point.getMedianEdge().getStart().copy(),
								point.getMin().copy(), point1.getMedianEdge().getEnd().copy(),
								point2.getMedianEdge().getEnd().copy(), xRefp1);
						xRefp1[0].copyTo(xp1);
						if (intersects) {
							point.setMin(xp1.copy());
						}
					}
				}
			}

			// Max is clipped against lines between the other points' mins, so every min must be
			// set before this loop starts.
			for (EdgeGroup point : pointCollection) {
				Debug.assertTrue(point.hasEdges());

				// Init max
				point.setMax(point.getMedianEdge().getEnd().copy());

				for (ContourBuilder contour : contours) {
					List<EdgeGroup> pointc = contour.getEdges();
					for (int i = 0; i < pointc.size(); i++) {
						EdgeGroup point1 = pointc.get_Item(i);
						EdgeGroup point2 = pointc.get_Item((i + 1) % pointc.size());
						if ((point == point1) || (point == point2)) {
							continue;
						}
						Vector2 xp1 = new Vector2();

						Vector2[] xRefp1 = { xp1 };
						boolean intersects = Intersector.intersect(point.getMedianEdge().getStart().copy(),
								point.getMax().copy(), point1.getMin().copy(), point2.getMin().copy(), xRefp1);
						xRefp1[0].copyTo(xp1);
						if (intersects) {
							point.setMax(xp1.copy());
						}
					}
				}
			}
			for (EdgeGroup point : pointCollection) {
				// Example: min (0,0) and max (10,0) move the edges to (6,0).
				final float weight = 0.6f;
				point.moveEdges((Vector2.add(Vector2.multiply(point.getMin(), 1.0f - weight),
						Vector2.multiply(point.getMax(), weight)).copy()).copy());
			}
		}
	}

	/**
	 * Clears all dirty flags, then marks each point whose median edge crosses the chain of median
	 * ends of other points. shiftPoints shrinks the marked points, and the rounds repeat until no
	 * point was moved.
	 */
	private void relaxPoints(float minSpacing) {
		// Prepare to relax the points
		for (EdgeGroup point : getPoints()) {
			point.setDirty(false);
		}

		// Relax points while they are dirty
		for (boolean relax = true; relax; relax = shiftPoints(minSpacing)) {
			for (EdgeGroup point : getPoints()) {
				Edge s1 = point.getMedianEdge();

				for (ContourBuilder contour : contours) {
					List<EdgeGroup> pointc = contour.getEdges();
					for (int i = 0; i < pointc.size(); i++) {
						EdgeGroup point1 = pointc.get_Item(i);
						EdgeGroup point2 = pointc.get_Item((i + 1) % pointc.size());
						if ((point == point1) || (point == point2)) {
							continue;
						}

						Edge s2 = point1.getMedianEdge();
						Edge s3 = point2.getMedianEdge();

						Vector2 xp1 = new Vector2();

						Vector2[] xRefp1 = { xp1 };
						boolean intersects = Intersector.intersect(s1.getStart().copy(), s1.getEnd().copy(),
								s2.getEnd().copy(), s3.getEnd().copy(), xRefp1);
						xRefp1[0].copyTo(xp1);
						if (intersects) {
							point.setDirty(true);
							// One crossing is enough to mark the point; this break only ends the
							// scan of the current contour.
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Tests every link between neighbouring points' median ends against every other link that
	 * shares no point with it. All four points of a crossing are marked for shrinking.
	 */
	private void removeOverlaps(float minSpacing) {
		for (EdgeGroup point : getPoints()) {
			point.setDirty(false);
		}

		for (boolean relax = true; relax; relax = shiftPoints(minSpacing)) {
			for (ContourBuilder contour : contours) {
				List<EdgeGroup> pointc = contour.getEdges();
				for (int i = 0; i < pointc.size(); i++) {
					EdgeGroup point1 = pointc.get_Item(i);
					EdgeGroup point2 = pointc.get_Item((i + 1) % pointc.size());
					// A link whose two ends are both marked will be shrunk this round anyway, so
					// it is not tested again.
					if (point1.isDirty() && point2.isDirty()) {
						continue;
					}
					Edge s1 = point1.getMedianEdge();
					Edge s2 = point2.getMedianEdge();

					boolean isDirty = false;
					for (ContourBuilder contour2 : contours) {
						List<EdgeGroup> pointc2 = contour2.getEdges();
						for (int j = 0; j < pointc2.size(); j++) {
							EdgeGroup point3 = pointc2.get_Item(j);
							EdgeGroup point4 = pointc2.get_Item((j + 1) % pointc2.size());
							if ((point1 == point3) || (point1 == point4) || (point2 == point3) || (point2 == point4)) {
								continue;
							}

							Edge s3 = point3.getMedianEdge();
							Edge s4 = point4.getMedianEdge();

							Vector2 xp1 = new Vector2();

							Vector2[] xRefp1 = { xp1 };
							boolean intersects = Intersector.intersect(s1.getEnd().copy(), s2.getEnd().copy(),
									s3.getEnd().copy(), s4.getEnd().copy(), xRefp1);
							xRefp1[0].copyTo(xp1);
							if (intersects) {
								point1.setDirty(true);
								point2.setDirty(true);
								point3.setDirty(true);
								point4.setDirty(true);
								isDirty = true;
								break;
							}
						}

						// After the first crossing, the remaining contours are skipped for this
						// link.
						if (isDirty) {
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Each marked point is unmarked, and its median edge is cut back by minSpacing through
	 * moveEdges. Returns true if at least one point moved, which keeps the caller's loop going.
	 */
	private boolean shiftPoints(float minSpacing) {
		boolean dirty = false;

		for (EdgeGroup point : getPoints()) {
			if (!point.isDirty()) {
				continue;
			}

			point.setDirty(false);

			Edge s1 = point.getMedianEdge();
			// Example: length 2 and spacing 0.5 give a span of 1.5. An edge no longer than the
			// spacing is unmarked but left in place.
			float span = s1.getLength() - minSpacing;
			if (span > 0) {
				Vector2 p1 = (Vector2.add(s1.getStart(), Vector2.multiply(s1.getDirection(), span))).copy();

				point.moveEdges(p1.copy());
				dirty = true;
			}
		}

		return dirty;
	}

	/**
	 * Casts a long ray from each edge start along its direction and clips it at each crossing with
	 * another face pair. The clipped ray lengths are gathered and their median is returned.
	 */
	private float computeMedianSpacing() {
		List<Float> lengths = new List<Float>();

		for (Edge s1 : getSegments()) {
			Vector2 p1 = Vector2.add(s1.getStart(), Vector2.multiply(s1.getDirection(), 99999.99f)).copy();

			// Intersect segments of the contour with the rest
			for (ContourBuilder contour : contours) {
				List<Edge> sc = contour.getFaces();
				for (int i = 0; i < sc.size(); i++) {
					Edge s2 = sc.get_Item(i);
					Edge s3 = sc.get_Item((i + 1) % sc.size());
					if ((s1 == s2) || (s1 == s3)) {
						continue;
					}
					// Intersect the ray from the segment start with the other segment
					Vector2 xp1 = new Vector2();

					Vector2[] xRefp1 = { xp1 };
					boolean intersects = Intersector.intersect(s1.getStart().copy(), p1.copy(), s2.getStart().copy(),
							s3.getStart().copy(), xRefp1);
					xRefp1[0].copyTo(xp1);
					if (intersects) {
						// The hit becomes the new ray end, so only closer crossings can clip it
						// further; with no hit the length stays near 99999.99.
						xp1.copyTo(p1);
					}
				}
			}

			float xSize = Vector2.subtract(p1, s1.getStart()).length();
			lengths.addItem(xSize);
		}

		// Example: sorted lengths [1,2,3,4] give index 2 and (3+2)/2 = 2.5; three lengths return
		// the middle one.
		lengths.sort();
		int medianID = lengths.size() / 2;
		if (lengths.size() % 2 == 1) {
			return lengths.get_Item(medianID);
		}
		return (lengths.get_Item(medianID) + lengths.get_Item(medianID - 1)) / 2f;
	}

	/**
	 * Any edge longer than maxSpacing keeps its start and direction but has its end moved to
	 * exactly that length.
	 */
	private void clampSegments(float maxSpacing) {
		for (Edge s : getSegments()) {
			if (s.getLength() > maxSpacing) {
				s.setEnd(Vector2.add(s.getStart(), Vector2.multiply(s.getDirection(), maxSpacing)).copy());
			}
		}
	}

	@Override
	public final IGenericEnumerator<ContourBuilder> iterator() {
		return this.contours.iterator();
	}

	public final RegionBuilder getFirstContourValue() {
		// Returns the mode of the first contour's polygon, or null when there are no contours.
		return ((contours.size() > 0) ? this.contours.get_Item(0).getPolygon().getMode() : null);
	}

	public final boolean isEmpty() {
		return this.contours.size() == 0;
	}

	// PointEnumerable
	private static class PointEnumerable implements IGenericEnumerable<EdgeGroup> {
		private IGenericEnumerable<ContourBuilder> contours;

		public PointEnumerable(IGenericEnumerable<ContourBuilder> contourCollection) {
			this.contours = contourCollection;
		}

		@Override
		public final IGenericEnumerator<EdgeGroup> iterator() {
			// A new enumerator is made for each loop, so nested loops over points do not share
			// position.
			return new PointEnumerator(contours);
		}
	}

	// SegmentEnumerable
	private static class SegmentEnumerable implements IGenericEnumerable<Edge> {
		private IGenericEnumerable<ContourBuilder> contours;

		public SegmentEnumerable(IGenericEnumerable<ContourBuilder> contourCollection) {
			this.contours = contourCollection;
		}

		@Override
		public final IGenericEnumerator<Edge> iterator() {
			return new SegmentEnumerator(contours);
		}
	}

	// SegmentEnumerator
	private static class SegmentEnumerator implements IGenericEnumerator {
		/**
		 * Iterator over the faces of the contour currently being walked; null until the first
		 * hasNext call.
		 */
		private IGenericEnumerator<Edge> current;
		private IGenericEnumerator<ContourBuilder> contourEnumerator;

		public SegmentEnumerator(IGenericEnumerable<ContourBuilder> contourCollection) {
			if (contourCollection == null) {
				throw new ArgumentNullException("contourCollection");
			}

			this.contourEnumerator = contourCollection.iterator();
		}

		@Override
		public final boolean hasNext() {
			// First tries the current contour's faces, then moves on to the next contour's faces.
			if (this.current != null) {
				if (this.current.hasNext()) {
					return true;
				}
			}

			if (this.contourEnumerator.hasNext()) {
				this.current = this.contourEnumerator.next().getFaces().iterator();
				this.current.hasNext();
				return true;
			}

			return false;
		}

		@Override
		public final void reset() {
			this.current = null;
			this.contourEnumerator.reset();
		}

		public final Edge getNextSegment() {
			// Returns null if hasNext has not yet been called, so callers must call hasNext first,
			// as a for-each loop does.
			return this.current != null ? this.current.next() : null;
		}

		@Override
		public final void dispose() {
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}

		@Override
		public Object next() {
			return getNextSegment();
		}
	}

	// PointEnumerator
	private static class PointEnumerator implements IGenericEnumerator {
		/**
		 * Iterator over the points of the current contour; it follows the same rules as the
		 * segment enumerator but reads getEdges.
		 */
		private IGenericEnumerator<EdgeGroup> current;
		private IGenericEnumerator<ContourBuilder> contourEnumerator;

		public PointEnumerator(IGenericEnumerable<ContourBuilder> contourCollection) {
			if (contourCollection == null) {
				throw new ArgumentNullException("contourCollection");
			}

			this.contourEnumerator = contourCollection.iterator();
		}

		@Override
		public final boolean hasNext() {
			if (this.current != null) {
				if (this.current.hasNext()) {
					return true;
				}
			}

			if (this.contourEnumerator.hasNext()) {
				// Moves to the next contour's points once the current contour is used up.
				this.current = this.contourEnumerator.next().getEdges().iterator();
				this.current.hasNext();
				return true;
			}

			return false;
		}

		@Override
		public final void reset() {
			this.current = null;
			this.contourEnumerator.reset();
		}

		public final EdgeGroup getNextPoint() {
			// Returns null before the first hasNext call.
			return this.current != null ? this.current.next() : null;
		}

		@Override
		public final void dispose() {
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}

		@Override
		public Object next() {
			return getNextPoint();
		}
	}
}
