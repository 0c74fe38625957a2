package com.aspose.slides.internal.drawing2;

import com.aspose.slides.ms.System.StructAttribute;

/**
 * An ordered pair of single-precision x- and y-coordinates: a point in the plane (the port of
 * System.Drawing.PointF). A value type: copy() and copyTo give independent copies.
 */
@StructAttribute
public class PointD extends com.aspose.slides.internal.xmlnames.ValueBase
{
	/**
	 * The point (0, 0). These are shared instances: callers copy them before changing them.
	 */
	public static final PointD Empty = new PointD();
	public static final PointD EMPTY = Empty;
	public static final PointD empty = Empty;
	public static final PointD ORIGIN = Empty;
	public static final PointD ZERO = Empty;

	private float x;
	private float y;

	public PointD()
	{
	}

	public PointD(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public float getX()
	{
		return x;
	}

	public void setX(float value)
	{
		x = value;
	}

	public float getY()
	{
		return y;
	}

	public void setY(float value)
	{
		y = value;
	}

	/**
	 * The x-coordinate read as a width, for turning the point into a size.
	 */
	public float getWidth()
	{
		return x;
	}

	/**
	 * The y-coordinate read as a height, for turning the point into a size.
	 */
	public float getHeight()
	{
		return y;
	}

	/**
	 * True when both coordinates are zero.
	 */
	public boolean isEmpty()
	{
		return x == 0.0f && y == 0.0f;
	}

	/**
	 * Moves this point by the given offset.
	 */
	public void addOffset(PointD offset)
	{
		x += offset.x;
		y += offset.y;
	}

	/**
	 * The point moved by the given size.
	 */
	public static PointD add(PointD pt, SizeF sz)
	{
		return new PointD(pt.getX() + sz.getWidth(), pt.getY() + sz.getHeight());
	}

	/**
	 * The point moved by the given size; the same as add.
	 */
	public static PointD offset(PointD pt, SizeF sz)
	{
		return add(pt, sz);
	}

	/**
	 * The point halfway between a and b.
	 */
	public static PointD midpoint(PointD a, PointD b)
	{
		return new PointD((a.x + b.x) / 2.0f, (a.y + b.y) / 2.0f);
	}

	/**
	 * Compares coordinates exactly. Both arguments must be non-null.
	 */
	public static boolean areEqual(PointD left, PointD right)
	{
		return left.x == right.x && left.y == right.y;
	}

	public static boolean isEqual(PointD left, PointD right)
	{
		return areEqual(left, right);
	}

	public static boolean pointsEqual(PointD left, PointD right)
	{
		return areEqual(left, right);
	}

	public static boolean pointsMatch(PointD left, PointD right)
	{
		return areEqual(left, right);
	}

	public static boolean notEquals(PointD left, PointD right)
	{
		return !areEqual(left, right);
	}

	/**
	 * The point with both coordinates rounded to the nearest integer (halves to even, as .NET does).
	 */
	public IntPoint2 round()
	{
		return new IntPoint2((int) Math.rint(x), (int) Math.rint(y));
	}

	/**
	 * The point with both coordinates truncated toward zero.
	 */
	public IntPoint2 truncate()
	{
		return new IntPoint2((int) x, (int) y);
	}

	public IntPoint2 toIntPoint()
	{
		return round();
	}

	public PointD toPoint()
	{
		return copy();
	}

	public PointD toPointF()
	{
		return copy();
	}

	public PointD toPointD()
	{
		return copy();
	}

	public PointD toPoint2D()
	{
		return copy();
	}

	public PointD toFloatPoint()
	{
		return copy();
	}

	public java.awt.geom.Point2D.Float toAwtPoint()
	{
		return new java.awt.geom.Point2D.Float(x, y);
	}

	/**
	 * Overwrites both coordinates of this point with those of source.
	 */
	public void set(PointD source)
	{
		x = source.x;
		y = source.y;
	}

	public void copyFrom(PointD source)
	{
		set(source);
	}

	/**
	 * Copies this point into dest, as the wall drawing of 3-D charts uses it
	 * (corner.setPoint(gridPlaneSlot)).
	 */
	public void setPoint(PointD dest)
	{
		copyTo(dest);
	}

	public void assign(PointD source)
	{
		set(source);
	}

	/**
	 * A copy of this point.
	 */
	public PointD getPoint()
	{
		return copy();
	}

	public static PointD fromPointF(java.awt.geom.Point2D.Float point)
	{
		return new PointD(point.x, point.y);
	}

	/**
	 * Overwrites both coordinates of dest, which must not be null.
	 */
	public void copyTo(PointD dest)
	{
		dest.x = x;
		dest.y = y;
	}

	public void cloneTo(PointD dest)
	{
		copyTo(dest);
	}

	public void CopyTo(PointD dest)
	{
		copyTo(dest);
	}

	public void assignTo(PointD dest)
	{
		copyTo(dest);
	}

	public void transformInto(PointD dest)
	{
		copyTo(dest);
	}

	public PointD copy()
	{
		PointD target = new PointD();
		copyTo(target);
		return target;
	}

	public PointD clonePoint()
	{
		return copy();
	}

	@Override
	public PointD clone()
	{
		return copy();
	}

	@Override
	public PointD Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object target)
	{
		copyTo((PointD) target);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof PointD))
			return false;
		PointD other = (PointD) obj;
		return other.x == x && other.y == y;
	}

	@Override
	public int hashCode()
	{
		return Float.floatToIntBits(x) ^ Float.floatToIntBits(y);
	}

	@Override
	public String toString()
	{
		return "{X=" + Float.toString(x) + ", Y=" + Float.toString(y) + "}";
	}
}
