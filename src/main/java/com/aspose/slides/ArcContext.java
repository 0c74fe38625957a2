package com.aspose.slides;

/**
 * A circular arc of a SmartArt connector: center, radius, start angle and clockwise sweep, in
 * degrees measured clockwise from the x axis (the page's y axis points down). An arc that runs
 * counter-clockwise from its first to its second point is stored from the second point on, and is
 * marked reversed.
 */
class ArcContext
{
	private double radius;
	private double centerX;
	private double centerY;
	private double startAngle;
	private double sweepAngle;
	private boolean reversed;
	private double startInset;
	private double endInset;

	private ArcContext()
	{
	}

	/**
	 * The arc around origin from the first corner of points (left/top) to its second corner
	 * (right/bottom). It takes the shorter way round, or the longer one when longWay is set. The
	 * insets are arc lengths that getArc cuts off at the first and the second point.
	 */
	ArcContext(double radius, DoubleRectangle points, double startInset, double endInset, boolean longWay, DoublePoint origin)
	{
		this.radius = radius;
		this.centerX = origin.getX();
		this.centerY = origin.getY();
		this.startInset = startInset;
		this.endInset = endInset;
		double from = angleOf(points.getLeft(), points.getTop());
		double to = angleOf(points.getRight(), points.getBottom());
		double clockwise = SmartArtMath.normalizeAngle(to - from);
		boolean useClockwise = longWay ? clockwise >= 180 : clockwise <= 180;
		if (useClockwise)
		{
			startAngle = from;
			sweepAngle = clockwise;
		}
		else
		{
			reversed = true;
			startAngle = to;
			sweepAngle = 360 - clockwise;
		}
	}

	private double angleOf(double x, double y)
	{
		return SmartArtMath.normalizeAngle(Math.toDegrees(Math.atan2(y - centerY, x - centerX)));
	}

	/** The arc with the insets cut off its ends; the sweep does not go below zero. */
	final ArcContext getArc()
	{
		ArcContext result = copy();
		double atStart = getArcAngle(reversed ? endInset : startInset);
		double atEnd = getArcAngle(reversed ? startInset : endInset);
		double sweep = Math.max(0, sweepAngle - atStart - atEnd);
		result.startAngle = SmartArtMath.normalizeAngle(startAngle + Math.min(atStart, sweepAngle));
		result.sweepAngle = sweep;
		result.startInset = 0;
		result.endInset = 0;
		return result;
	}

	/** The angle in degrees that an arc length of the given size spans on this arc's circle. */
	final double getArcAngle(double length)
	{
		return Math.toDegrees(length / radius);
	}

	/** The same arc (center and angles) on a circle of another radius. */
	final ArcContext withAngle(double newRadius)
	{
		ArcContext result = copy();
		result.radius = newRadius;
		return result;
	}

	final double getRadius()
	{
		return radius;
	}

	final double getDiameter()
	{
		return radius * 2;
	}

	final double getCenterX()
	{
		return centerX;
	}

	final double getCenterY()
	{
		return centerY;
	}

	final double getStartAngle()
	{
		return startAngle;
	}

	final double getSweepAngle()
	{
		return sweepAngle;
	}

	/** True when the arc runs counter-clockwise from the first point to the second one. */
	final boolean isReversed()
	{
		return reversed;
	}

	final ArcContext copy()
	{
		ArcContext result = new ArcContext();
		copyTo(result);
		return result;
	}

	final void copyTo(ArcContext target)
	{
		target.radius = radius;
		target.centerX = centerX;
		target.centerY = centerY;
		target.startAngle = startAngle;
		target.sweepAngle = sweepAngle;
		target.reversed = reversed;
		target.startInset = startInset;
		target.endInset = endInset;
	}
}
