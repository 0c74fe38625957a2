package com.aspose.slides;

/**
 * A width and height in double precision.
 */
final class DoubleSize
{
	private final double width;
	private final double height;

	DoubleSize(double width, double height)
	{
		this.width = width;
		this.height = height;
	}

	final double getWidth()
	{
		return width;
	}

	final double getHeight()
	{
		return height;
	}
}
