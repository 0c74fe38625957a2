package com.aspose.slides.internal.geometry4;

import com.aspose.slides.internal.drawing2.PointD;

/**
 * The straight line segment between two points.
 */
public class Segment
{
	private final PointD start;
	private final PointD end;

	public Segment(PointD start, PointD end)
	{
		this.start = start.copy();
		this.end = end.copy();
	}

	public Segment(float x1, float y1, float x2, float y2)
	{
		this(new PointD(x1, y1), new PointD(x2, y2));
	}

	public PointD getStart()
	{
		return start.copy();
	}

	public PointD getEnd()
	{
		return end.copy();
	}

	public float getLength()
	{
		return (float) GeometryUtil.distance(start, end);
	}

	/**
	 * True when the point lies within the segment's bounds widened by tolerance, and within
	 * tolerance of its line.
	 */
	public boolean containsPoint(PointD point, float tolerance)
	{
		float minX = Math.min(start.getX(), end.getX()) - tolerance;
		float maxX = Math.max(start.getX(), end.getX()) + tolerance;
		float minY = Math.min(start.getY(), end.getY()) - tolerance;
		float maxY = Math.max(start.getY(), end.getY()) + tolerance;
		if (point.getX() < minX || point.getX() > maxX || point.getY() < minY || point.getY() > maxY)
			return false;
		return GeometryUtil.distanceToLine(point, start, end) <= tolerance;
	}
}
