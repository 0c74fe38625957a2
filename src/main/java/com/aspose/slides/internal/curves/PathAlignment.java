package com.aspose.slides.internal.curves;

import com.aspose.slides.internal.outline.CurveSegments;
import com.aspose.slides.internal.outline.NormalPair;
import com.aspose.slides.internal.outline.OffsetSegments;
import com.aspose.slides.internal.vectors.Vector;

import java.util.List;

/**
 * How a stroke's outline sits about its path: the offset normals at each point and the offset
 * copies of curve segments.
 */
public interface PathAlignment
{
	/**
	 * True when the alignment is made of sub-alignments, one per band of a compound line.
	 */
	boolean isComposite();

	List<PathAlignment> getSubAlignments();

	/**
	 * True when both sides of the path are offset alike.
	 */
	boolean isMirrored();

	/**
	 * The offset normals for the direction (x, y).
	 */
	NormalPair getNormalVector(float x, float y);

	NormalPair getOffsetAt(float x, float y);

	/**
	 * The first offset normal for the direction (x, y), as a vector (inferred from the one caller,
	 * which offsets a cap point along it).
	 */
	default Vector normalAt(float x, float y) {
		NormalPair n = getNormalVector(x, y);
		return new Vector(n.firstX, n.firstY);
	}

	/**
	 * The offset copies of the quadratic Bézier whose points start at points[off].
	 */
	OffsetSegments offsetQuadSegment(float[] points, int off);

	/**
	 * The offset copies of the cubic Bézier whose points start at points[off].
	 */
	CurveSegments offsetCubicSegment(float[] points, int off);
}
