/*
 * Planar helpers on float PointD values: offsetting a point along a direction, distances,
 * direction angles, line intersection, and collinearity and on-segment tests that take a gapSize
 * tolerance. isDegenerateTriangle combines pointDistance with orderedAngle, which uses orderPoints
 * so that a line's angle does not depend on which endpoint comes first.
 */
package com.aspose.slides.internal.geometry3;

import com.aspose.slides.internal.drawing2.PointD;

public class PointUtil {

	public static PointD offsetPoint(PointD point, double angle, double distance) {

		// Exact axis angles bypass cos and sin, which do not return exact 0 or 1 there. For
		// example, angle PI/2 with distance 5 moves only y, by 5.
		if (angle == 0.0)
			return new PointD((float) (point.getX() + distance), point.getY());
		else if (angle == Math.PI)
			return new PointD((float) (point.getX() - distance), point.getY());
		else if (angle == Math.PI / 2.0)
			return new PointD(point.getX(), (float) (point.getY() + distance));
		else if (angle == (-Math.PI / 2.0))
			return new PointD(point.getX(), (float) (point.getY() - distance));
		
		float x = (float) (distance * Math.cos(angle));
		float y = (float) (distance * Math.sin(angle));
		return new PointD(point.getX() + x, point.getY() + y);
	}

	public static boolean isDegenerateTriangle(PointD p1, PointD p2, PointD p3, float gapSize) {
		
		double angle12 = orderedAngle(p1, p2);
		double angle13 = orderedAngle(p1, p3);
		double angle34 = orderedAngle(p2, p3);

		// Any side shorter than gapSize counts as degenerate before any angles are compared.
		if (pointDistance(p1, p2) < gapSize)
			return true;
		else if (pointDistance(p1, p3) < gapSize)
			return true;
		else if (pointDistance(p2, p3) < gapSize)
			return true;

		float epsilon = 0.0001f;
		// Two sides with equal line angles mean the three points are collinear.
		if (Math.abs(angle12 - angle13) < epsilon || Math.abs(angle12 - angle34) < epsilon
				|| Math.abs(angle13 - angle34) < epsilon)
			return true;

		return false;
	}

	public static boolean isOnSegment(PointD p1, PointD p2, PointD p, float gapSize) {
		double direct = pointDistance(p1, p2);
		double sum = (double) pointDistance(p1, p) + pointDistance(p2, p);
		// The partial distances sum to the direct one only on the segment. Example: (0,0), (4,0)
		// and p = (2,0) give 2 + 2 - 4 = 0.
		return Math.abs(sum - direct) < gapSize;
	}

	public static PointD[] orderPoints(PointD p1, PointD p2) {

		// Sorts by x, then by y, both ascending; equal points keep their order.
		if (p1.getX() < p2.getX())
			return new PointD[] { p1, p2 };
		else if (p1.getX() > p2.getX())
			return new PointD[] { p2, p1 };
		else
			if (p1.getY() > p2.getY())
				return new PointD[] { p2, p1 };
			else
				return new PointD[] { p1, p2 };
	}

	public static double distance(double x1, double y1, double x2, double y2) {

		double a = x2 - x1;
		double b = y2 - y1;
		return Math.sqrt(a * a + b * b);
	}

	public static float distanceF(float x1, float y1, float x2, float y2) {

		float a = x2 - x1;
		float b = y2 - y1;
		return (float) Math.sqrt(a * a + b * b);
	}

	public static float pointDistance(PointD p1, PointD p2) {
		return distanceF(p1.getX(), p1.getY(), p2.getX(), p2.getY());
	}

	public static double angleBetween(PointD p1, PointD p2) {
		float x1 = p1.getX();
		float y1 = p1.getY();
		float x2 = p2.getX();
		float y2 = p2.getY();
		double deltaX = x2 - x1;
		double deltaY = y2 - y1;
		double angle = 0.0;

		// The result is the direction from p1 to p2 in (-PI, PI], or 0 for coincident points.
		if (deltaX != 0.0 || deltaY != 0.0) {
			if (deltaX == 0.0)
				angle = y1 > y2 ? -Math.PI / 2.0 : Math.PI / 2.0;
			else
				if (deltaY == 0.0)
					angle = x1 > x2 ? Math.PI : 0.0;
				else {
					angle = Math.atan(deltaY / deltaX);

					// atan covers only (-PI/2, PI/2), so leftward directions are shifted by PI.
					// Example: delta (-1,-1) gives PI/4 - PI = -3PI/4.
					if (deltaX < 0.0 && deltaY < 0.0)
						angle = angle - Math.PI;

					if (deltaX < 0.0 && deltaY >= 0.0)
						angle = angle + Math.PI;
				}
		}

		return angle;
	}

	// Angle of the line through both points, independent of their order.
	private static double orderedAngle(PointD p1, PointD p2) {

		PointD[] points = orderPoints(p1, p2);
		float x1 = points[0].getX();
		float y1 = points[0].getY();
		float x2 = points[1].getX();
		float y2 = points[1].getY();
		float deltaX = x2 - x1;
		float deltaY = y2 - y1;

		double angle = 0.0;
		// After ordering, a vertical line gives PI/2, a horizontal one 0, and any other line its
		// atan.
		if (deltaX != 0.0 || deltaY != 0.0) {
			if (deltaX == 0.0)
				angle = y1 > y2 ? -Math.PI / 2.0 : Math.PI / 2.0;
			else
				if (deltaY != 0.0)
					angle = Math.atan(deltaY / deltaX);
		}

		return angle;
	}

	public static PointD lineIntersection(PointD p1, PointD p2, PointD p3, PointD p4) {
		// Coordinates are shifted so p1 is the origin. The first line is then y = k*x, and the
		// second is y = l*x + b through p3 and p4.
		float x1 = p1.getX();
		float y1 = p1.getY();
		float a1 = p2.getX() - x1;
		float b1 = p2.getY() - y1;
		float a2 = p3.getX() - x1;
		float b2 = p3.getY() - y1;
		float a3 = p4.getX() - x1;
		float b3 = p4.getY() - y1;

		float aa = a1;
		float bb = b1;
		float cc = a3 - a2;
		float dd = b3 - b2;
		float k = bb / aa;
		float l = dd / cc;

		// Equal slopes, or two vertical lines, give no single intersection.
		if (k == l || (Float.isInfinite(k) && Float.isInfinite(l)))
			return null;

		float x = a3;
		float y = b3;

		if (cc == 0 && aa != 0) {
			y = k * a3;
			x = a3;
		} else if (cc == 0 && aa == 0) {
			y = b2;
			x = a2;
		}

		float b = b3 - l * a3;
		if (cc != 0) {
			if (k != 0) {
				// Solves k*x = l*x + b. Example: p1(0,0), p2(1,1), p3(0,2), p4(2,0) give k=1,
				// l=-1, b=2, so y = 2/(1+1) = 1 and x = 1. A vertical first line has infinite k,
				// giving y = b and x = 0.
				y = b / (1 - l / k);
				x = y / k;
			} else if (l != 0) {
				// With k equal to 0, y is 0 and x is where the second line crosses y = 0.
				float extraVar = -1.0f * b * k / l / (1 - k / l);
				y = extraVar;
				x = (y - b) / l;
			}
		}

		// Adding p1 back restores the original coordinates.
		return new PointD(x + x1, y + y1);
	}
}
