package com.aspose.slides.internal.drawing2;

import com.aspose.slides.ms.System.StructAttribute;

/**
 * An integer width and height (the port of System.Drawing.Size). A value type: copy() and copyTo
 * give independent copies.
 */
@StructAttribute
public class Size extends com.aspose.slides.internal.xmlnames.ValueBase
{
	/**
	 * The size 0 x 0. A shared instance: callers copy it before changing it.
	 */
	public static final Size Empty = new Size();
	public static final Size EMPTY = Empty;

	private int width;
	private int height;

	public Size()
	{
	}

	public Size(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public Size(IntPoint2 point)
	{
		this(point.getX(), point.getY());
	}

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int value)
	{
		width = value;
	}

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int value)
	{
		height = value;
	}

	/**
	 * The width read as an x-coordinate, for turning the size into a point.
	 */
	public int getX()
	{
		return width;
	}

	/**
	 * The height read as a y-coordinate, for turning the size into a point.
	 */
	public int getY()
	{
		return height;
	}

	public boolean isEmpty()
	{
		return width == 0 && height == 0;
	}

	public static boolean equal(Size a, Size b)
	{
		return a.width == b.width && a.height == b.height;
	}

	public static boolean notEquals(Size a, Size b)
	{
		return !equal(a, b);
	}

	public static Size add(Size a, Size b)
	{
		return new Size(a.width + b.width, a.height + b.height);
	}

	public static Size subtract(Size a, Size b)
	{
		return new Size(a.width - b.width, a.height - b.height);
	}

	/**
	 * The size with both sides truncated toward zero.
	 */
	public static Size fromSizeF(SizeF size)
	{
		return new Size((int) size.getWidth(), (int) size.getHeight());
	}

	/**
	 * A measured size: both sides truncated toward zero, as fromSizeF.
	 */
	public static Size fromMeasure(SizeF size)
	{
		return fromSizeF(size);
	}

	public static Size fromPackedSize(Size size)
	{
		return size.copy();
	}

	/**
	 * The size with both sides rounded up.
	 */
	public static Size ceiling(SizeF size)
	{
		return new Size((int) Math.ceil(size.getWidth()), (int) Math.ceil(size.getHeight()));
	}

	/**
	 * The size with both sides rounded to the nearest integer (halves to even).
	 */
	public static Size round(SizeF size)
	{
		return new Size((int) Math.rint(size.getWidth()), (int) Math.rint(size.getHeight()));
	}

	public static Size truncate(SizeF size)
	{
		return fromSizeF(size);
	}

	public static SizeF toSizeF(Size size)
	{
		return new SizeF(size.width, size.height);
	}

	public SizeF toSizeF()
	{
		return toSizeF(this);
	}

	public static IntPoint2 toPoint(Size size)
	{
		return new IntPoint2(size.width, size.height);
	}

	public static java.awt.Dimension toDimension(Size size)
	{
		return new java.awt.Dimension(size.width, size.height);
	}

	public static Size fromDimension(java.awt.Dimension dimension)
	{
		return new Size(dimension.width, dimension.height);
	}

	public void copyTo(Size dest)
	{
		dest.width = width;
		dest.height = height;
	}

	public Size copy()
	{
		Size result = new Size();
		copyTo(result);
		return result;
	}

	/**
	 * Writes this size into dest, as copyTo does.
	 */
	public void applySize(Size dest)
	{
		copyTo(dest);
	}

	/**
	 * The size as an independent Size, a copy of this one.
	 */
	public Size getSize()
	{
		return copy();
	}

	/**
	 * The size as an independent Size, a copy of this one.
	 */
	public Size toSize()
	{
		return copy();
	}

	public Size cloneSize()
	{
		return copy();
	}

	public Size copySize()
	{
		return copy();
	}

	@Override
	public Size clone()
	{
		return copy();
	}

	@Override
	public Size Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object dest)
	{
		copyTo((Size) dest);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof Size && equal(this, (Size) obj);
	}

	@Override
	public int hashCode()
	{
		return width ^ height;
	}

	@Override
	public String toString()
	{
		return "{Width=" + width + ", Height=" + height + "}";
	}
}
