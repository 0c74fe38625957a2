package com.aspose.slides;

/**
 * The view box of an ODP custom shape: its left, top, right and bottom edges in shape units.
 */
class BoundingRect
{
	private final int left;
	private final int top;
	private final int right;
	private final int bottom;

	BoundingRect(int left, int top, int right, int bottom)
	{
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	final int getLeft()
	{
		return left;
	}

	final int getTop()
	{
		return top;
	}

	final int getRight()
	{
		return right;
	}

	final int getBottom()
	{
		return bottom;
	}

	/** The edges as left, top, right, bottom. */
	final double[] toArray()
	{
		return new double[] { left, top, right, bottom };
	}
}
