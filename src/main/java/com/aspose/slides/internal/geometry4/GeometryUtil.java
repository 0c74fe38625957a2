package com.aspose.slides.internal.geometry4;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.Matrix;

import java.awt.geom.Point2D;

/**
 * Plane geometry helpers on points, lines, triangles and curves.
 */
public final class GeometryUtil
{
	private GeometryUtil()
	{
	}

	public static double distance(double x1, double y1, double x2, double y2)
	{
		double dx = x2 - x1;
		double dy = y2 - y1;
		return Math.sqrt(dx * dx + dy * dy);
	}

	public static double distance(PointD p1, PointD p2)
	{
		return distance(p1.getX(), p1.getY(), p2.getX(), p2.getY());
	}

	public static float pointDistance(PointD p1, PointD p2)
	{
		return (float) distance(p1, p2);
	}

	public static PointD midpoint(PointD p1, PointD p2)
	{
		return new PointD((p1.getX() + p2.getX()) / 2.0f, (p1.getY() + p2.getY()) / 2.0f);
	}

	/**
	 * True when both coordinates differ by at most epsilon.
	 */
	public static boolean arePointsClose(double x1, double y1, double x2, double y2, double epsilon)
	{
		return Math.abs(x1 - x2) <= epsilon && Math.abs(y1 - y2) <= epsilon;
	}

	public static boolean pointsEqual(PointD p1, PointD p2, float epsilon)
	{
		return arePointsClose(p1.getX(), p1.getY(), p2.getX(), p2.getY(), epsilon);
	}

	public static boolean nearlyEquals(PointD p1, PointD p2, float epsilon)
	{
		return arePointsClose(p1.getX(), p1.getY(), p2.getX(), p2.getY(), epsilon);
	}

	/**
	 * True when the points are within epsilon of each other.
	 */
	public static boolean isNear(PointD p1, PointD p2, float epsilon)
	{
		return distance(p1, p2) <= epsilon;
	}

	/**
	 * True when both coordinates are finite numbers.
	 */
	public static boolean isValidPoint(PointD point)
	{
		return !Float.isNaN(point.getX()) && !Float.isInfinite(point.getX())
				&& !Float.isNaN(point.getY()) && !Float.isInfinite(point.getY());
	}

	/**
	 * The angle in radians, 0 to pi, between the vectors (x1, y1) and (x2, y2).
	 */
	public static float angleBetween(float x1, float y1, float x2, float y2)
	{
		double cross = x1 * y2 - y1 * x2;
		double dot = x1 * x2 + y1 * y2;
		return (float) Math.atan2(Math.abs(cross), dot);
	}

	/**
	 * The real roots of a·x² + b·x + c = 0: null when there are none, one root when the
	 * discriminant is zero, else the two roots, smaller first. With a = 0 the single root of
	 * b·x + c = 0 is given.
	 */
	public static double[] solveQuadratic(double a, double b, double c)
	{
		if (a == 0.0)
		{
			if (b == 0.0)
				return null;
			return new double[] { -c / b };
		}
		double disc = b * b - 4.0 * a * c;
		if (disc < 0.0)
			return null;
		if (disc == 0.0)
			return new double[] { -b / (2.0 * a) };
		double sq = Math.sqrt(disc);
		double r1 = (-b - sq) / (2.0 * a);
		double r2 = (-b + sq) / (2.0 * a);
		return r1 <= r2 ? new double[] { r1, r2 } : new double[] { r2, r1 };
	}

	/**
	 * The point of the quadratic Bézier (x0, y0), (x1, y1), (x2, y2) at parameter t.
	 */
	public static PointD quadPoint(double t, float x0, float y0, float x1, float y1, float x2, float y2)
	{
		double u = 1.0 - t;
		return new PointD((float) (u * u * x0 + 2 * u * t * x1 + t * t * x2),
				(float) (u * u * y0 + 2 * u * t * y1 + t * t * y2));
	}

	/**
	 * The point of the cubic Bézier (x0, y0) ... (x3, y3) at parameter t.
	 */
	public static PointD cubicPoint(double t, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3)
	{
		double u = 1.0 - t;
		double b0 = u * u * u;
		double b1 = 3 * u * u * t;
		double b2 = 3 * u * t * t;
		double b3 = t * t * t;
		return new PointD((float) (b0 * x0 + b1 * x1 + b2 * x2 + b3 * x3),
				(float) (b0 * y0 + b1 * y1 + b2 * y2 + b3 * y3));
	}

	/**
	 * The point at the given distance from start towards end along the line; a negative distance
	 * goes the other way. Equal start and end give start.
	 */
	public static PointD interpolate(Line line, PointD start, PointD end, float distance)
	{
		double length = distance(start, end);
		if (length == 0.0)
			return start.copy();
		double k = distance / length;
		return new PointD((float) (start.getX() + (end.getX() - start.getX()) * k),
				(float) (start.getY() + (end.getY() - start.getY()) * k));
	}

	/**
	 * The anchor moved by skew along the normal (a, b) of the line, which runs from anchor to
	 * point.
	 */
	public static PointD skewPoint(Line line, PointD anchor, PointD point, float skew)
	{
		double length = Math.sqrt(line.a * line.a + line.b * line.b);
		if (length == 0.0)
			return anchor.copy();
		return new PointD((float) (anchor.getX() + line.a / length * skew),
				(float) (anchor.getY() + line.b / length * skew));
	}

	/**
	 * The distance from p to the line through a and b; equal a and b give the distance to a.
	 */
	public static double distanceToLine(PointD p, PointD a, PointD b)
	{
		double dx = b.getX() - a.getX();
		double dy = b.getY() - a.getY();
		double length = Math.sqrt(dx * dx + dy * dy);
		if (length == 0.0)
			return distance(p, a);
		return Math.abs(dx * (a.getY() - p.getY()) - dy * (a.getX() - p.getX())) / length;
	}

	/**
	 * The points where the circle of the radius around (cx, cy) crosses the segment (x1, y1) -
	 * (x2, y2). Crossings of the segment's line outside the segment are given only when the
	 * segment itself has none; a line that misses the circle gives the segment end.
	 */
	public static PointD[] intersectCircleSegment(float radius, float cx, float cy, float x1, float y1, float x2, float y2)
	{
		double dx = x2 - x1;
		double dy = y2 - y1;
		double fx = x1 - cx;
		double fy = y1 - cy;
		double[] t = solveQuadratic(dx * dx + dy * dy, 2 * (fx * dx + fy * dy), fx * fx + fy * fy - (double) radius * radius);
		if (t == null)
			return new PointD[] { new PointD(x2, y2) };
		java.util.ArrayList<PointD> inside = new java.util.ArrayList<PointD>();
		java.util.ArrayList<PointD> all = new java.util.ArrayList<PointD>();
		for (double ti : t)
		{
			PointD p = new PointD((float) (x1 + ti * dx), (float) (y1 + ti * dy));
			all.add(p);
			if (ti >= -1e-6 && ti <= 1.0 + 1e-6)
				inside.add(p);
		}
		return (inside.isEmpty() ? all : inside).toArray(new PointD[0]);
	}

	/**
	 * True when the end tangent (ex, ey) runs back along the start tangent (sx, sy): the two are
	 * parallel and point in opposite directions.
	 */
	public static boolean intersectTangents(float sx, float sy, float ex, float ey)
	{
		double cross = sx * ey - sy * ex;
		double dot = sx * ex + sy * ey;
		double scale = Math.sqrt((sx * sx + sy * sy) * (ex * ex + ey * ey));
		return scale > 0 && Math.abs(cross) <= 1e-6 * scale && dot < 0;
	}

	/**
	 * The point transformed by the matrix.
	 */
	public static PointD transformPoint(PointD point, Matrix matrix)
	{
		Point2D.Float p = new Point2D.Float(point.getX(), point.getY());
		matrix.getTransform().transform(p, p);
		return new PointD(p.x, p.y);
	}

	/**
	 * The bounds of the triangle.
	 */
	public static FloatRectangle triangleBounds(PointD a, PointD b, PointD c)
	{
		float left = Math.min(a.getX(), Math.min(b.getX(), c.getX()));
		float top = Math.min(a.getY(), Math.min(b.getY(), c.getY()));
		float right = Math.max(a.getX(), Math.max(b.getX(), c.getX()));
		float bottom = Math.max(a.getY(), Math.max(b.getY(), c.getY()));
		return new FloatRectangle(left, top, right - left, bottom - top);
	}

	/**
	 * True when (x, y) lies inside the triangle or on its edges.
	 */
	public static boolean triangleContains(PointD a, PointD b, PointD c, double x, double y)
	{
		double d1 = side(x, y, a, b);
		double d2 = side(x, y, b, c);
		double d3 = side(x, y, c, a);
		boolean negative = d1 < 0 || d2 < 0 || d3 < 0;
		boolean positive = d1 > 0 || d2 > 0 || d3 > 0;
		return !(negative && positive);
	}

	private static double side(double x, double y, PointD p1, PointD p2)
	{
		return (x - p2.getX()) * (double) (p1.getY() - p2.getY()) - (p1.getX() - p2.getX()) * (y - p2.getY());
	}
}
