package com.aspose.slides.internal.geometry4;

import com.aspose.slides.internal.drawing2.PointD;

/**
 * The straight line a·x + b·y + c = 0 through two points.
 */
public class Line
{
	public final float a;
	public final float b;
	public final float c;

	/**
	 * The line through p1 and p2; equal points give a = b = 0.
	 */
	public Line(PointD p1, PointD p2)
	{
		this.a = p1.getY() - p2.getY();
		this.b = p2.getX() - p1.getX();
		this.c = p1.getX() * p2.getY() - p2.getX() * p1.getY();
	}

	public static Line create(PointD p1, PointD p2)
	{
		return new Line(p1, p2);
	}

	public static Line through(PointD p1, PointD p2)
	{
		return new Line(p1, p2);
	}

	public boolean isVertical()
	{
		return b == 0.0f;
	}

	public boolean isHorizontal()
	{
		return a == 0.0f;
	}

	/**
	 * The y of the line at x; a vertical line gives an infinite or NaN value.
	 */
	public float yAt(float x)
	{
		return (-c - a * x) / b;
	}

	public float xAt(float y)
	{
		return (-c - b * y) / a;
	}

	public boolean isParallel(Line other)
	{
		return a * other.b - other.a * b == 0.0f;
	}

	/**
	 * The point where the two lines cross, or null when they are parallel.
	 */
	public PointD intersection(Line other)
	{
		float det = a * other.b - other.a * b;
		if (det == 0.0f)
			return null;
		return new PointD((b * other.c - other.b * c) / det, (other.a * c - a * other.c) / det);
	}

	public PointD intersect(Line other)
	{
		return intersection(other);
	}
}
