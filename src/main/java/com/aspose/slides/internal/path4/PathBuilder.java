/*
 * Builds a PathGeometry by running the start cap and then the end cap over a path. Each cap runs
 * through a walker chosen from the pen's cap code. The end walk receives the start walk's items in
 * absolute form, and its own output becomes the geometry's path.
 */
package com.aspose.slides.internal.path4;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2d.StrokeFillPaths;
import com.aspose.slides.internal.path2.PathGeometry;
import com.aspose.slides.internal.path2.PathItemList;
import com.aspose.slides.internal.style.PathStyle;

public class PathBuilder  {
	public PathBuilder() {
	}

	public PathGeometry buildOutline(final PathStyle style, final PathItemList original) {
		PathGeometry geometry = new PathGeometry();
		PathSegment.Result head = createStartSegment(style, original);
		geometry.setFillBounds(head.fillBounds);
		PathSegment.Result fill = createEndSegment(style, head.items);
		geometry.setStrokeBounds(fill.fillBounds);
		geometry.setPath(fill.items);
		// The start walk's point and tangent go to setStart and setEnd. The end walk's point and
		// tangent go to setStartTangent and setEndTangent.
		geometry.setStart(head.point);
		geometry.setEnd(head.tangent);
		geometry.setStartTangent(fill.point);
		geometry.setEndTangent(fill.tangent);
		return geometry;
	}

	private PathSegment.Result createStartSegment(PathStyle source, PathItemList original) {
		StrokeFillPaths scale = null;
		// 255: custom cap
		if (source.getPen().getStartCap() == 255) {
			// An ArgumentException leaves scale null, so createSegmentByType returns null and the
			// path passes through unchanged.
			try {
				scale = source.getPen().getCustomStartCap();
			} catch (ArgumentException ignored) {
			}
		}
		return createSegment(source, source.getPen().getStartCap(), scale, original);
	}

	private PathSegment.Result createEndSegment(PathStyle source, PathItemList original) {
		PathItemList absolutePath = original.toAbsolute();
		StrokeFillPaths scale = null;
		// 255: custom cap
		if (source.getPen().getEndCap() == 255) {
			try {
				scale = source.getPen().getCustomEndCap();
			} catch (ArgumentException ignored) {
			}
		}
		PathSegment.Result claim = createSegment(source, source.getPen().getEndCap(), scale, absolutePath);
		claim.items = claim.items.toAbsolute();
		// The end tangent is negated component-wise; a null tangent is left as it is.
		if (claim.tangent != null) {
			claim.tangent.setX(-claim.tangent.getX());
			claim.tangent.setY(-claim.tangent.getY());
		}
		return claim;
	}

	private PathSegment.Result createSegment(PathStyle source, int lineCap, StrokeFillPaths scale,
	                                     PathItemList original) {
		PathSegment f = createSegmentByType(source, lineCap, scale);
		if (f == null) {
			// With no walker, only items is filled, with the input list.
			PathSegment.Result r = new PathSegment.Result();
			r.items = original;
			return r;
		}
		return f.walk(original);
	}

	private PathSegment createSegmentByType(PathStyle source, int lineCap, StrokeFillPaths scale) {
		switch (lineCap) {
		// For a custom cap, a stroke path selects CurveFlattener and otherwise ArcToSegment. Any
		// code other than 17 to 20 and 255 leaves the path as it is.
		case 255:
			if (scale != null) {
				return scale.hasStrokePath() ? new CurveFlattener(source, scale)
						: new ArcToSegment(source, scale);
			}
			return null;
		case 20:
		case 19:
		case 18:
		case 17:
			return new CurveSegment(source, lineCap);
		default:
			return null;
		}
	}
}
