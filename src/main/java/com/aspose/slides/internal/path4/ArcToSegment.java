/*
 * Applies a custom line cap that has only a fill path. Each line segment from the walk is measured
 * from the current point against the context radius. The first segment that reaches the radius
 * sets finished, and may rotate the cap's fill path toward that segment. Each step then moves the
 * last point to the segment's end.
 */
package com.aspose.slides.internal.path4;

import com.aspose.slides.internal.geometry4.GeometryUtil;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.StrokeFillPaths;
import com.aspose.slides.internal.path2.PathItem;
import com.aspose.slides.internal.path2.PathItemList;
import com.aspose.slides.internal.style.PathStyle;

public class ArcToSegment extends PathMover {
	public ArcToSegment(PathStyle source, StrokeFillPaths scale) {
		super(source, scale);
	}

	@Override
	protected CompositeShape createPath() {
		return scale.getFillPath();
	}

	@Override
	protected void lineTo(PathCursor segment)
	{
		this.applySegment((PathContext)segment);
	}

	@Override
	protected PathContext createContext2() {
		return new PathContext();
	}

	/**
	 * Processes line segment.
	 *
	 * @param context walking context
	 */
	@Override
	protected void applySegment(PathContext context) {
		float x = context.coords[0];
		float y = context.coords[1];
		float xC = context.lastX;
		float yC = context.lastY;
		double dist = GeometryUtil.distance(context.currentX, context.currentY, x, y);
		// Segments shorter than the miter limit times the pen width change nothing. For example, a
		// miter limit of 4 and a width of 2 skip any segment shorter than 8.
		if (dist < (scale.getMiterLimit() * geometry.getWidth())) {
			// segment too short: path stays unchanged
		} else if (dist ==  context.radius) {
			context.path.clear();
			context.path.addLast(PathItem.lineTo(x, y));
			context.finished = true;
		} else if (dist > context.radius) {
			context.path.addLast(PathItem.lineTo(x, y));
			context.finished = true;
			// The angle comes from intersectCircle only when the current point differs from the
			// last point. Otherwise alpha is 0 and the fill path keeps its orientation.
			float alpha = context.currentX != xC || context.currentY != yC ? intersectCircle(context, xC, yC, x, y) : 0;
			if (alpha != 0) {
				Matrix m = new Matrix();
				m.rotate3((float)Math.toDegrees(alpha));
				scale.getFillPath().applyTransform(m);
				context.fillBounds = scale;
			}
		}
		setCurrentPoint(context, x, y);
	}

	@Override
	public Result walk(PathItemList source) {
		return super.walk(source);
	}
}
