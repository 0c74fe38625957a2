package com.aspose.slides;

/**
 * The measures of a SmartArt connector arrow: the line it follows (from the first corner of the
 * bounds to the second), the insets cut off at its ends, the half thickness of its shaft, the half
 * width and the length of its head, and the flips that choose the head ends.
 */
class ArrowParams
{
	private final DoubleRectangle bounds;
	private double radius;
	private double offset;
	private double size;
	private double startInset;
	private double endInset;
	private boolean flipX;
	private boolean flipY;

	ArrowParams(DoubleRectangle bounds)
	{
		this.bounds = bounds;
	}

	/** The line of the arrow: left/top is its start, right/bottom its end. */
	final DoubleRectangle getBounds()
	{
		return bounds;
	}

	final DoublePoint getStartPoint()
	{
		return new DoublePoint(bounds.getLeft(), bounds.getTop());
	}

	final DoublePoint getEndPoint()
	{
		return new DoublePoint(bounds.getRight(), bounds.getBottom());
	}

	/** Half the thickness of the shaft. */
	final double getRadius()
	{
		return radius;
	}

	final void setRadius(double value)
	{
		radius = value;
	}

	final double getBaseLength()
	{
		return radius;
	}

	/** Half the width of the head. */
	final double getOffset()
	{
		return offset;
	}

	final void setOffset(double value)
	{
		offset = value;
	}

	final double getDistance()
	{
		return offset;
	}

	/** Length of the head. */
	final double getAngle()
	{
		return size;
	}

	final void setSize(double value)
	{
		size = value;
	}

	/** Length cut off at the start of the line. */
	final double getStartInset()
	{
		return startInset;
	}

	final void setStartInset(double value)
	{
		startInset = value;
	}

	final double getStartAngle()
	{
		return startInset;
	}

	/** Length cut off at the end of the line. */
	final double getEndInset()
	{
		return endInset;
	}

	final void setEndInset(double value)
	{
		endInset = value;
	}

	final double getEndAngle()
	{
		return endInset;
	}

	final boolean isFlippedX()
	{
		return flipX;
	}

	final void setFlipX(boolean value)
	{
		flipX = value;
	}

	final boolean isFlippedY()
	{
		return flipY;
	}

	final void setFlipY(boolean value)
	{
		flipY = value;
	}
}
