package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.text.CancelToken;

/**
 * A cubic Bezier segment of a layout path: a start point, two control points and an end point.
 */
public class LayoutBoxes extends Node2 implements Transformable
{
	private final PointD start;
	private final PointD control1;
	private final PointD control2;
	private final PointD end;

	public LayoutBoxes(PointD start, PointD control1, PointD control2, PointD end)
	{
		this.start = start.copy();
		this.control1 = control1.copy();
		this.control2 = control2.copy();
		this.end = end.copy();
	}

	public LayoutBoxes(CubicCurve curve)
	{
		this(curve.getStart(), curve.getControl1(), curve.getControl2(), curve.getEnd());
	}

	/**
	 * A quadratic segment (as glyph outlines give them), raised to the equal cubic: each cubic
	 * control point lies two thirds of the way from its end point to the quadratic control point.
	 */
	public LayoutBoxes(PointD start, PointD control, PointD end)
	{
		this(start, twoThirds(start, control), twoThirds(end, control), end);
	}

	private static PointD twoThirds(PointD from, PointD to)
	{
		return new PointD(from.getX() + 2f * (to.getX() - from.getX()) / 3f,
				from.getY() + 2f * (to.getY() - from.getY()) / 3f);
	}

	public final PointD getStart()
	{
		return start;
	}

	public final PointD getControl1()
	{
		return control1;
	}

	public final PointD getControl2()
	{
		return control2;
	}

	public final PointD getEnd()
	{
		return end;
	}

	/**
	 * The segment as a new CubicCurve value holding copies of its four points.
	 */
	public final CubicCurve getCurve()
	{
		CubicCurve curve = new CubicCurve();
		curve.setStart(start);
		curve.setControl1(control1);
		curve.setControl2(control2);
		curve.setEnd(end);
		return curve;
	}

	/**
	 * The curve as quadratic pieces, for writers that know only quadratic curves: each triangle
	 * holds a piece's start (A), control point (B) and end (C). The cubic is cut into four equal
	 * parameter steps, and each piece's control point is where the tangents at its two ends meet
	 * in the mean, (3 * (c1 + c2) - (p0 + p3)) / 4.
	 */
	public final Triangle[] getTriangles()
	{
		final int pieces = 4;
		Triangle[] result = new Triangle[pieces];
		PointD from = start.copy();
		for (int i = 0; i < pieces; i++)
		{
			float t0 = (float) i / pieces;
			float t1 = (float) (i + 1) / pieces;
			PointD to = pointAt(t1);
			// Control points of the sub-cubic between t0 and t1 (derivative scaled by the step).
			float h = (t1 - t0) / 3f;
			PointD d0 = derivativeAt(t0);
			PointD d1 = derivativeAt(t1);
			float c1x = from.getX() + d0.getX() * h;
			float c1y = from.getY() + d0.getY() * h;
			float c2x = to.getX() - d1.getX() * h;
			float c2y = to.getY() - d1.getY() * h;
			PointD control = new PointD((3f * (c1x + c2x) - (from.getX() + to.getX())) / 4f,
					(3f * (c1y + c2y) - (from.getY() + to.getY())) / 4f);
			Triangle triangle = new Triangle();
			triangle.copyVertexATo(from);
			triangle.copyVertexBTo(control);
			triangle.copyVertexCTo(to);
			result[i] = triangle;
			from = to;
		}
		return result;
	}

	private PointD pointAt(float t)
	{
		float it = 1f - t;
		float b0 = it * it * it;
		float b1 = 3f * it * it * t;
		float b2 = 3f * it * t * t;
		float b3 = t * t * t;
		return new PointD(b0 * start.getX() + b1 * control1.getX() + b2 * control2.getX() + b3 * end.getX(),
				b0 * start.getY() + b1 * control1.getY() + b2 * control2.getY() + b3 * end.getY());
	}

	private PointD derivativeAt(float t)
	{
		float it = 1f - t;
		float a = 3f * it * it;
		float b = 6f * it * t;
		float c = 3f * t * t;
		return new PointD(a * (control1.getX() - start.getX()) + b * (control2.getX() - control1.getX()) + c * (end.getX() - control2.getX()),
				a * (control1.getY() - start.getY()) + b * (control2.getY() - control1.getY()) + c * (end.getY() - control2.getY()));
	}

	/**
	 * Moves the four points through the matrix, as a polyline's transform moves its points.
	 */
	@Override
	public final void transform(Matrix matrix)
	{
		PointD[] points = new PointD[] {start.copy(), control1.copy(), control2.copy(), end.copy()};
		matrix.transformPoints(points);
		points[0].copyTo(start);
		points[1].copyTo(control1);
		points[2].copyTo(control2);
		points[3].copyTo(end);
	}

	@Override
	public void accept(LayoutVisitor visitor)
	{
		visitor.visit(this);
	}

	@Override
	public void accept(LayoutVisitor visitor, CancelToken engine)
	{
		visitor.visit(this);
	}
}
