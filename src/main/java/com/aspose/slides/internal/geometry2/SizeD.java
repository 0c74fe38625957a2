/*
 * Holds a width and height fixed at construction. copy returns a new equal instance, and equals,
 * hashCode and toString all work from both values.
 */
package com.aspose.slides.internal.geometry2;

/**
 * A width and height in double precision.
 */
public final class SizeD
{
	private final double width;
	private final double height;

	public SizeD(double width, double height)
	{
		this.width = width;
		this.height = height;
	}

	public double getWidth()
	{
		return width;
	}

	public double getHeight()
	{
		return height;
	}

	public SizeD copy()
	{
		return new SizeD(width, height);
	}

	@Override
	public boolean equals(Object obj)
	{
		// Uses exact == on both values, so a size holding NaN is never equal to anything, itself
		// included.
		return obj instanceof SizeD && ((SizeD) obj).width == width && ((SizeD) obj).height == height;
	}

	@Override
	public int hashCode()
	{
		return Double.hashCode(width) * 31 + Double.hashCode(height);
	}

	@Override
	public String toString()
	{
		return "{Width=" + width + ", Height=" + height + "}";
	}
}
