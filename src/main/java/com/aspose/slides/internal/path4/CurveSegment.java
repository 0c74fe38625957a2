/*
 * Trims the start of a path for the built-in caps 17 to 20. It cuts away the part lying within a
 * cap-specific radius of the last moveTo point, and records the direction there as the tangent.
 * Segments ending inside the circle are dropped and only update the tangent. The first segment
 * that crosses the circle is split where it meets it, led by a moveTo at the possibly skewed
 * start, and the walk is marked finished so later items pass through unchanged. currentX/currentY
 * stay at that point as the circle's center, while lastX/lastY track the previous vertex.
 */
package com.aspose.slides.internal.path4;

import com.aspose.slides.internal.curves.CurveSplitter;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.geometry4.GeometryUtil;
import com.aspose.slides.internal.geometry4.Line;
import com.aspose.slides.internal.path2.PathItem;
import com.aspose.slides.internal.style.PathStyle;

public class CurveSegment extends PathSegmentWalker<PathCursor> {
	public CurveSegment(PathStyle source, int lineCap) {
		super(source);
		this.kind = lineCap;
	}

	private int kind;

	/**
	 * The radius is a multiple of the pen width per cap kind. With width 2 this gives 1.45 for 17,
	 * 2 for 18 and 19, about 3.46 for 20, and 0 for any other kind.
	 */
	protected float getRadius() {
		switch (this.kind) {
		case 17:
			return 0.725f * this.geometry.getWidth();
		case 18:
			return this.geometry.getWidth();
		case 19:
			return this.geometry.getWidth();
		case 20:
			return (float)Math.sqrt(3) * this.geometry.getWidth();
		}
		return 0;
	}

	protected float getSkew() {
		switch (this.kind) {
		case 17:
			return 0;
		case 18:
			return 0;
		case 19:
			return 0;
		// Only kind 20 skews, by half its radius; with width 2 the skew is about 1.73.
		case 20:
			return this.getRadius() / 2;
		}
		return 0;
	}

	@Override
	protected PathCursor createContext() {
		PathCursor context = new PathCursor();
		context.radius = getRadius();
		return context;
	}

	@Override
	protected void lineTo(PathCursor context) {
		float x = context.coords[0];
		float y = context.coords[1];
		float xC = context.lastX;
		float yC = context.lastY;
		double dist = GeometryUtil.distance(context.currentX, context.currentY, x, y);
		float sk = this.getSkew();
		// If the endpoint is still inside the circle, no item is emitted. Only the tangent is
		// updated, from the first two values the interpolator returns for start to endpoint.
		if (dist < context.radius && Math.abs(sk) < context.radius) {
			float[] p = this.interpolator.interpolate(context.currentX, context.currentY, x, y);
			context.tangent = new PointD(p[0], p[1]);
		} else {
			PointD anchor = new PointD(context.currentX, context.currentY);
			// The circle is intersected with the segment from the previous vertex to the endpoint.
			// With two hits, the one nearer the endpoint is kept.
			PointD point = findIntersection(context.radius, context.currentX, context.currentY, xC, yC, x, y);
			PointD q = anchor;
			if (sk != 0) {
				q = GeometryUtil.skewPoint(new Line(anchor, point), anchor, point, sk);
			}
			// When the start and the previous vertex coincide, the line to the intersection is
			// omitted and the moveTo leads straight to the endpoint.
			if (context.currentX != xC || context.currentY != yC) {
				context.path.addLast(PathItem.moveTo(q.getX(), q.getY()));
				context.path.addLast(PathItem.lineTo(point.getX(), point.getY()));
				context.path.addLast(PathItem.lineTo(x, y));
			} else {
				context.path.addLast(PathItem.moveTo(q.getX(), q.getY()));
				context.path.addLast(PathItem.lineTo(x, y));
			}
			float[] p = this.interpolator.interpolate(context.currentX, context.currentY, point.getX(), point.getY());
			context.tangent = new PointD(p[0], p[1]);
			context.finished = true;
		}
		this.setCurrentPoint(context, x, y);
	}

	@Override
	protected void quadTo(PathCursor context) {
		float x1 = context.coords[0];
		float y1 = context.coords[1];
		float x2 = context.coords[2];
		float y2 = context.coords[3];
		double dist = GeometryUtil.distance(context.currentX, context.currentY, x2, y2);
		float sk = this.getSkew();
		if (dist < context.radius && Math.abs(sk) < context.radius) {
			float[] p = this.interpolator.interpolate(context.currentX, context.currentY, x2, y2);
			context.tangent = new PointD(p[0], p[1]);
		} else {
			// Bisection finds the parameter where the curve reaches the radius. The curve is split
			// at t0, and the ot values become the curve that continues from the intersection.
			float t0 = bisectQuadParameter(context.radius, context.currentX, context.currentY, context.lastX, context.lastY, x1, y1, x2, y2);
			PointD point = GeometryUtil.quadPoint(t0, context.lastX, context.lastY, x1, y1, x2, y2);
			PointD anchor = new PointD(context.currentX, context.currentY);
			PointD q = anchor;
			if (sk != 0) {
				q = GeometryUtil.skewPoint(new Line(anchor, point), anchor, point, sk);
			}
			context.path.addLast(PathItem.moveTo(q.getX(), q.getY()));
			context.path.addLast(PathItem.lineTo(point.getX(), point.getY()));
			float[] hot = new float[8];
			float[] ot = new float[8];
			CurveSplitter.subdivide(t0, new float[]{context.lastX, context.lastY, x1, y1, x2, y2}, 0, hot, 0, ot, 0);
			x1 = ot[2];
			y1 = ot[3];
			x2 = ot[4];
			y2 = ot[5];
			context.path.addLast(PathItem.quadTo(x1, y1, x2, y2));
			float[] p = this.interpolator.interpolate(context.currentX, context.currentY, point.getX(), point.getY());
			context.tangent = new PointD(p[0], p[1]);
			context.finished = true;
		}
		this.setCurrentPoint(context, x2, y2);
	}

	@Override
	protected void cubicTo(PathCursor context) {
		float x1 = context.coords[0];
		float y1 = context.coords[1];
		float x2 = context.coords[2];
		float y2 = context.coords[3];
		float x3 = context.coords[4];
		float y3 = context.coords[5];
		double dist = GeometryUtil.distance(context.currentX, context.currentY, x3, y3);
		float sk = this.getSkew();
		if (dist < context.radius && Math.abs(sk) < context.radius) {
			float[] p = this.interpolator.interpolate(context.currentX, context.currentY, x3, y3);
			context.tangent = new PointD(p[0], p[1]);
		} else {
			float t0 = bisectCubicParameter(context.radius, context.currentX, context.currentY, context.lastX, context.lastY, x1, y1, x2, y2, x3, y3);
			PointD point = GeometryUtil.cubicPoint(t0, context.lastX, context.lastY, x1, y1, x2, y2, x3, y3);
			PointD anchor = new PointD(context.currentX, context.currentY);
			PointD q = anchor;
			if (sk != 0) {
				q = GeometryUtil.skewPoint(new Line(anchor, point), anchor, point, sk);
			}
			context.path.addLast(PathItem.moveTo(q.getX(), q.getY()));
			context.path.addLast(PathItem.lineTo(point.getX(), point.getY()));
			float[] hot = new float[8];
			float[] ot = new float[8];
			CurveSplitter.subdivide(t0, new float[]{context.lastX, context.lastY, x1, y1, x2, y2, x3, y3}, 0, hot, 0, ot, 0);
			x1 = ot[2];
			y1 = ot[3];
			x2 = ot[4];
			y2 = ot[5];
			x3 = ot[6];
			y3 = ot[7];
			context.path.addLast(PathItem.cubicTo(x1, y1, x2, y2, x3, y3));
			float[] p = this.interpolator.interpolate(context.currentX, context.currentY, point.getX(), point.getY());
			context.tangent = new PointD(p[0], p[1]);
			context.finished = true;
		}
		// Moves the previous vertex directly, with the same effect as the base setCurrentPoint.
		context.lastX = x3;
		context.lastY = y3;
	}
}
