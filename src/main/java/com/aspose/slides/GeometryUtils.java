/*
 * Static 2D helpers over PointD and FloatRectangle that keep no state. They cover point
 * offsetting, keeping a box inside a bounding rectangle, points on a circle, running bounding
 * boxes, a segment–circle hit test, rectangle union, and an 11-point sampling of a cubic Bezier
 * joining two segments. Out-values travel through single-element arrays that the caller allocates
 * and reads back. adjustPointWithSize and adjustPointAgainstRect build on getOverlapOffsets and
 * offsetPoint, and sampleBezierCurve builds on the private vector helpers and cubicBezierPoint.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.SystemMath;

class GeometryUtils
{
	/**
	 * Returns the same instance when both offsets are zero, otherwise a new point.
	 */
	public static com.aspose.slides.internal.drawing2.PointD offsetPoint(com.aspose.slides.internal.drawing2.PointD point, float dx, float dy)
	{
		return ((dx == 0) && (dy == 0)) ? point : new com.aspose.slides.internal.drawing2.PointD(point.getX() + dx,
				point.getY() + dy);
	}

	/**
	 * Computes how far rect2 must move to lie inside rect1, assuming non-negative sizes. Both
	 * offsets are reset first. The right and bottom checks run after the left and top ones, so
	 * when rect2 is larger than rect1 they win and the right and bottom edges line up. Example:
	 * rect1 (0, 0, 100, 100) and rect2 (90, 10, 20, 20) give xOffset −10, yOffset 0 and true.
	 */
	public static boolean getOverlapOffsets(com.aspose.slides.internal.drawing2.FloatRectangle rect1,
			com.aspose.slides.internal.drawing2.FloatRectangle rect2, float[] xOffset, float[] yOffset)
	{
		yOffset[0] = 0;
		xOffset[0] = 0;
		float d;
		d = rect1.getLeft() - rect2.getLeft();
		if ((d > 0))
		{
			xOffset[0] = d;
		}

		d = rect1.getRight() - rect2.getRight();
		if ((d < 0))
		{
			xOffset[0] = d;
		}

		d = rect1.getTop() - rect2.getTop();
		if ((d > 0))
		{
			yOffset[0] = d;
		}

		d = rect1.getBottom() - rect2.getBottom();
		if ((d < 0))
		{
			yOffset[0] = d;
		}

		return xOffset[0] != 0 || yOffset[0] != 0;
	}

	/**
	 * Converts degrees to radians, wraps at 2π and adds the cosine and sine offsets to the center,
	 * rounding each coordinate to float. Example: 90°, radius 10 and center (5, 5) give about (5,
	 * 15); y grows with the angle.
	 */
	public static com.aspose.slides.internal.drawing2.PointD pointOnCircle(double angleDegrees, double radius,
			com.aspose.slides.internal.drawing2.PointD center)
	{
		final double toRadians =  3.1415926535897932384626433832795 / 180;
		final double TWO_PI = 2 * 3.1415926535897932384626433832795;
		double rads = (angleDegrees * toRadians) % TWO_PI;
		return new com.aspose.slides.internal.drawing2.PointD((float)(radius * SystemMath.cos(rads) + center.getX()),
				(float)(radius * SystemMath.sin(rads) + center.getY()));
	}

	/**
	 * Widens the four accumulators in place to include the point. Seed them from the first point,
	 * or with opposite extremes, before the first call.
	 */
	public static void updateBounds(com.aspose.slides.internal.drawing2.PointD point, float[] minX, float[] minY,
			float[] maxX, float[] maxY)
	{
		minX[0] = SystemMath.min(minX[0], point.getX());
		maxX[0] = SystemMath.max(maxX[0], point.getX());
		minY[0] = SystemMath.min(minY[0], point.getY());
		maxY[0] = SystemMath.max(maxY[0], point.getY());
	}

	/**
	 * Solves |p1 + t·(p2 − p1) − c|² = r² for t and reports whether a root lies in [0, 1], that
	 * is, whether the segment crosses or touches the circle's edge. A segment wholly inside the
	 * circle has both roots outside [0, 1] and returns false. Example: p1 (0, 0), p2 (10, 0), c
	 * (5, 0) and r 1 give a 100, b −100, c_ 24, discriminant 400 and roots 0.4 and 0.6, so true.
	 */
	public static boolean segmentIntersectsCircle(com.aspose.slides.internal.drawing2.PointD p1,
			com.aspose.slides.internal.drawing2.PointD p2, com.aspose.slides.internal.drawing2.PointD c, double r)
	{
		Vector2D d = new Vector2D(p2.getX() - p1.getX(), p2.getY() - p1.getY());
		Vector2D f = new Vector2D(p1.getX() - c.getX(), p1.getY() - c.getY());

		double a = d.dot(d.copy());
		double b = 2 * f.dot(d.copy());
		double c_ = f.dot(f.copy()) - (r * r);

		double discriminant = (b * b) - (4 * a * c_);
		// A negative discriminant means the infinite line misses the circle. A zero-length segment
		// makes a and b zero, so the roots below come out NaN and the method returns false.
		if (discriminant < 0)
			return false;

		double sqrtDisc = SystemMath.sqrt(discriminant);
		double t1 = (-b - sqrtDisc) / (2 * a);
		double t2 = (-b + sqrtDisc) / (2 * a);

		if (t1 >= 0 && t1 <= 1)
			return true;
		if (t2 >= 0 && t2 <= 1)
			return true;

		return false;
	}

	/**
	 * Empty input returns FloatRectangle.empty and a single rectangle is returned as given;
	 * otherwise the result is the bounding box of all edges. Example: (0, 0, 10, 10) and (5, −5,
	 * 10, 10) give (0, −5, 15, 15).
	 */
	public static com.aspose.slides.internal.drawing2.FloatRectangle unionRects(
			com.aspose.slides.internal.drawing2.FloatRectangle[] rects)
	{
		if (rects.length == 0)
			return com.aspose.slides.internal.drawing2.FloatRectangle.empty;
		else if (rects.length == 1)
			return rects[0];
		else
		{
			com.aspose.slides.internal.drawing2.FloatRectangle firstRect = rects[0].copy();

			float unionLeft = firstRect.getLeft();
			float unionRight = firstRect.getRight();
			float unionTop = firstRect.getTop();
			float unionBottom = firstRect.getBottom();
			for (int i = 1; i < rects.length; i++)
			{
				com.aspose.slides.internal.drawing2.FloatRectangle r = rects[i].copy();
				unionLeft = SystemMath.min(r.getLeft(), unionLeft);
				unionRight = SystemMath.max(r.getRight(), unionRight);
				unionTop = SystemMath.min(r.getTop(), unionTop);
				unionBottom = SystemMath.max(r.getBottom(), unionBottom);
			}

			return new com.aspose.slides.internal.drawing2.FloatRectangle(unionLeft, unionTop, unionRight - unionLeft,
					unionBottom - unionTop);
		}
	}

	/**
	 * Treats the point as the top-left corner of a w × h box and returns that corner, moved so the
	 * box stays inside rect as far as possible.
	 */
	public static com.aspose.slides.internal.drawing2.PointD adjustPointWithSize(com.aspose.slides.internal.drawing2.PointD point, float w, float h,
			com.aspose.slides.internal.drawing2.FloatRectangle rect)
	{
		return adjustPointAgainstRect(
				new com.aspose.slides.internal.drawing2.FloatRectangle(point.getX(), point.getY(), w, h), rect.copy());
	}

	public static com.aspose.slides.internal.drawing2.PointD adjustPointAgainstRect(
			com.aspose.slides.internal.drawing2.FloatRectangle rect1, com.aspose.slides.internal.drawing2.FloatRectangle rect2)
	{
		com.aspose.slides.internal.drawing2.PointD point = new com.aspose.slides.internal.drawing2.PointD(rect1.getX(), rect1.getY());
		float xOffset = 0, yOffset = 0;
		float[] xOffsetRef = { xOffset };
		float[] yOffsetRef = { yOffset };

		// The bounding rectangle goes first, because getOverlapOffsets measures how its second
		// argument must move to fit in the first.
		boolean needsAdjustment = getOverlapOffsets(rect2.copy(), rect1.copy(), xOffsetRef, yOffsetRef);

		xOffset = xOffsetRef[0];
		yOffset = yOffsetRef[0];

		if (needsAdjustment)
		{
			point = offsetPoint(point.copy(), xOffset, yOffset);
		}

		return point;
	}


	public static com.aspose.slides.internal.drawing2.PointD[] sampleBezierCurve(com.aspose.slides.internal.drawing2.PointD lineStart_,
			com.aspose.slides.internal.drawing2.PointD lineEnd_, com.aspose.slides.internal.drawing2.PointD curveEnd_,
			com.aspose.slides.internal.drawing2.PointD curveStart_)
	{
		// Builds a cubic from lineEnd_ to curveEnd_. The first control leaves lineEnd_ along
		// curveEnd_ − lineStart_, and the second arrives at curveEnd_ along lineEnd_ −
		// curveStart_. The lengths below set how long those tangents are, tested against half the
		// lineEnd_–curveEnd_ distance.
		double lineLength = GeometryUtils.distance(lineEnd_.copy(), curveEnd_.copy());
		double halfLineLength = lineLength / 2.0;
		double curveLength = GeometryUtils.distance(lineStart_.copy(), curveEnd_.copy());
		double sixthCurveLength = curveLength / 6.0;
		double isoLength = GeometryUtils.distance(lineEnd_.copy(), curveStart_.copy());

		// Calculate control points for start of curve
		com.aspose.slides.internal.drawing2.PointD curveControlInner = lineEnd_.copy();
		com.aspose.slides.internal.drawing2.PointD curveControlInnerCubic = new com.aspose.slides.internal.drawing2.PointD();
		com.aspose.slides.internal.drawing2.PointD curveControlOuter = new com.aspose.slides.internal.drawing2.PointD();
		com.aspose.slides.internal.drawing2.PointD curveEndPoint = new com.aspose.slides.internal.drawing2.PointD();

		float startneg;
		// Set start points if control point not within tangents
		if ((sixthCurveLength < halfLineLength) && (isoLength / 6 < halfLineLength))
		{
			// Both tangents are short: each is a third of its direction vector, or a sixth when
			// its two defining points coincide. Example: lineStart_ (0, 0), lineEnd_ (10, 0),
			// curveStart_ (30, 0) and curveEnd_ (20, 0) give half 5 and sixths 3.33, so the
			// controls land at (16.67, 0) and (13.33, 0).
			if (com.aspose.slides.internal.drawing2.PointD.areEqual(lineStart_, lineEnd_))
				startneg = (float)0.166666666666666;
			else
				startneg = 0.33333334f;
			GeometryUtils.addPoints(lineEnd_.copy(),
					GeometryUtils.scalePoint(GeometryUtils.subtractPoints(curveEnd_.copy(), lineStart_.copy()).copy(), startneg)
							.copy())
					.copyTo(curveControlInnerCubic);

			if (com.aspose.slides.internal.drawing2.PointD.areEqual(curveEnd_, curveStart_))
				startneg = (float)0.166666666666666;
			else
				startneg = 0.33333334f;
			GeometryUtils
					.addPoints(curveEnd_.copy(),
							GeometryUtils
									.scalePoint(GeometryUtils.subtractPoints(lineEnd_.copy(), curveStart_.copy()).copy(), startneg)
									.copy())
					.copyTo(curveControlOuter);
		}
		else if ((sixthCurveLength >= halfLineLength) && (isoLength / 6 >= halfLineLength))
		{
			// Need to reduce the magnitude of both tangents

			GeometryUtils
					.addPoints(lineEnd_.copy(),
							GeometryUtils
									.scalePoint(GeometryUtils.subtractPoints(curveEnd_.copy(), lineStart_.copy()).copy(),
											(float)((curveLength == 0) ? 0 : (halfLineLength / curveLength)))
									.copy())
					.copyTo(curveControlInnerCubic);
			// When both sixths reach the limit, each control sits exactly half the
			// lineEnd_–curveEnd_ distance from its anchor; a zero-length direction gives no
			// offset.
			GeometryUtils
					.addPoints(curveEnd_.copy(),
							GeometryUtils
									.scalePoint(GeometryUtils.subtractPoints(lineEnd_.copy(), curveStart_.copy()).copy(),
											(float)((isoLength == 0) ? 0 : (halfLineLength / isoLength)))
									.copy())
					.copyTo(curveControlOuter);
		}
		else if (sixthCurveLength >= halfLineLength)
		{
			// Reduce magnitude of inner tangent, increase magnitude of outer as required

			GeometryUtils
					.addPoints(lineEnd_.copy(),
							GeometryUtils
									.scalePoint(GeometryUtils.subtractPoints(curveEnd_.copy(), lineStart_.copy()).copy(),
											(float)((curveLength == 0) ? 0 : (halfLineLength / curveLength)))
									.copy())
					.copyTo(curveControlInnerCubic);

			// Only the inner sixth reached the limit. The inner control above is cut to the
			// half-distance, and the outer scale reduces to half / curveLength, so its tangent is
			// isoLength × half / curveLength long.
			GeometryUtils
					.addPoints(curveEnd_.copy(),
							GeometryUtils.scalePoint(GeometryUtils.subtractPoints(lineEnd_.copy(), curveStart_.copy()).copy(),
									((isoLength != 0 && curveLength != 0)
											? (float)(halfLineLength / isoLength * (isoLength / curveLength)) : 0))
									.copy())
					.copyTo(curveControlOuter);
		}
		else
		{
			// Reduce magnitude of outer tangent and increase magnitude of inner tangent as required

			GeometryUtils
					.addPoints(lineEnd_.copy(),
							GeometryUtils.scalePoint(GeometryUtils.subtractPoints(curveEnd_.copy(), lineStart_.copy()).copy(),
									((curveLength != 0 && isoLength != 0)
											? (float)(halfLineLength / curveLength * (curveLength / isoLength)) : 0))
									.copy())
					.copyTo(curveControlInnerCubic);

			// Mirror case: the outer control is cut to the half-distance, while the inner scale
			// above reduces to half / isoLength, making that tangent curveLength × half /
			// isoLength long.
			GeometryUtils.addPoints(curveEnd_.copy(),
					GeometryUtils.scalePoint(GeometryUtils.subtractPoints(lineEnd_.copy(), curveStart_.copy()).copy(),
							((isoLength == 0) ? 0 : (float)(halfLineLength / isoLength))).copy())
					.copyTo(curveControlOuter);
		}

		// The sampled curve starts at lineEnd_, the inner control copied above, and ends here at
		// curveEnd_.
		curveEnd_.copyTo(curveEndPoint);
		// Array created pre-filled so that each element can be copied into
		com.aspose.slides.internal.drawing2.PointD[] results = (com.aspose.slides.internal.drawing2.PointD[]) com.aspose.slides.ms.System.SystemArray2.unbox(
				com.aspose.slides.ms.System.SystemArray2.createInstance(
						com.aspose.slides.internal.xmlnames.TypeCasts.typeOf(com.aspose.slides.internal.drawing2.PointD.class), 11));

		// Eleven samples at t = 0, 0.1, …, 1, so results[0] is lineEnd_ and results[10] is
		// curveEnd_; each is copied into an existing array element.
		for (int i = 0; i <= 10; i++)
		{
			GeometryUtils.cubicBezierPoint(curveControlInner.copy(), curveControlInnerCubic.copy(), curveControlOuter.copy(),
					curveEndPoint.copy(), i / 10f).copyTo(results[i]);
		}

		return results;
	}

	/**
	 * Calculates a point on a cubic Bezier curve.
	 */
	private static com.aspose.slides.internal.drawing2.PointD cubicBezierPoint(com.aspose.slides.internal.drawing2.PointD start, com.aspose.slides.internal.drawing2.PointD control1,
																			   com.aspose.slides.internal.drawing2.PointD control2, com.aspose.slides.internal.drawing2.PointD end, float t)
	{
		// Bernstein form with u = 1 − t: the weights u³, 3tu², 3t²u and t³ sum to 1, so t = 0
		// returns start and t = 1 returns end.
		float u = 1 - t;
		float uuu = (float) SystemMath.pow(u, 3.0);
		float ttt = (float) SystemMath.pow(t, 3.0);

		return new com.aspose.slides.internal.drawing2.PointD(
				(uuu * start.getX()) + (3 * t * u * u * control1.getX()) + (3 * t * t * u * control2.getX()) + (ttt * end.getX()),
				(uuu * start.getY()) + (3 * t * u * u * control1.getY()) + (3 * t * t * u * control2.getY()) + (ttt * end.getY())
		);
	}

	/**
	 * Adds two points.
	 */
	private static com.aspose.slides.internal.drawing2.PointD addPoints(com.aspose.slides.internal.drawing2.PointD a, com.aspose.slides.internal.drawing2.PointD b)
	{
		return new com.aspose.slides.internal.drawing2.PointD(a.getX() + b.getX(), a.getY() + b.getY());
	}

	/**
	 * Subtracts two points.
	 */
	private static com.aspose.slides.internal.drawing2.PointD subtractPoints(com.aspose.slides.internal.drawing2.PointD a, com.aspose.slides.internal.drawing2.PointD b)
	{
		return new com.aspose.slides.internal.drawing2.PointD(a.getX() - b.getX(), a.getY() - b.getY());
	}

	/**
	 * Scales a point by a scalar.
	 */
	private static com.aspose.slides.internal.drawing2.PointD scalePoint(com.aspose.slides.internal.drawing2.PointD point, float scale)
	{
		return new com.aspose.slides.internal.drawing2.PointD(point.getX() * scale, point.getY() * scale);
	}

	/**
	 * Calculates the distance between two points.
	 */
	private static double distance(com.aspose.slides.internal.drawing2.PointD a, com.aspose.slides.internal.drawing2.PointD b)
	{
		return SystemMath.sqrt(
				SystemMath.pow(a.getX() - b.getX(), 2) +
						SystemMath.pow(a.getY() - b.getY(), 2));
	}
}
