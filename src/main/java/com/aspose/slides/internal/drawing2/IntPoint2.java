/*
 * Holds a mutable integer point backed by a java.awt.Point, with coordinate-based equality,
 * offsets and copying. copy builds a new point and fills it through copyTo, and deepClone, clone
 * and Clone all return that copy, so each clone is independent of its source. toAwtPoint instead
 * returns the backing Point itself, so changes made through it show up in this point.
 */
package com.aspose.slides.internal.drawing2;

import com.aspose.slides.ms.System.StructAttribute;

@StructAttribute
public class IntPoint2 extends com.aspose.slides.internal.xmlnames.ValueBase
{
	/**
	 * Every getter and setter reads or writes this Point; only the two-argument constructor
	 * replaces it.
	 */
	private java.awt.Point point = new java.awt.Point(0, 0);

	public IntPoint2()
	{
	}

	public static boolean notEquals(IntPoint2 left, IntPoint2 right)
	{
		return left.getX() != right.getX() || left.getY() != right.getY();
	}

	public static PointD toPointF(IntPoint2 value)
	{
		return new PointD(value.getX(), value.getY());
	}

	/**
	 * Empty is one shared instance that setX, setY or offset can change, while getEmpty returns a
	 * new point on each call.
	 */
	public static IntPoint2 Empty = new IntPoint2();
	public static final IntPoint2 EMPTY = Empty;

	public IntPoint2 deepClone()
	{
		return copy();
	}

	/**
	 * A new point (0, 0).
	 */
	public static IntPoint2 getEmpty()
	{
		return new IntPoint2();
	}

	public IntPoint2(int x, int y)
	{
		point = new java.awt.Point(x, y);
	}

	public int getX()
	{
		return point.x;
	}

	public void setX(int value)
	{
		point.x = value;
	}

	public int getY()
	{
		return point.y;
	}

	public void setY(int value)
	{
		point.y = value;
	}

	@Override
	public int hashCode()
	{
		// XOR of the coordinates: (3, 5) and (5, 3) both hash to 6, which is allowed because equal
		// points always hash alike.
		return this.getX() ^ this.getY();
	}

	public void offset(int x, int y)
	{
		// Plain int addition, so a sum past Integer.MAX_VALUE wraps to a negative value.
		point.x += x;
		point.y += y;
	}

	@Override
	public String toString()
	{
		return com.aspose.slides.ms.System.StringHelper.format(
				"{{X={0},Y={1}}}",
				com.aspose.slides.ms.System.Int32Helper.toStringStyle(this.getX(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()),
				com.aspose.slides.ms.System.Int32Helper.toStringStyle(this.getY(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture())
		);
	}

	public void offsetBy(IntPoint2 offset)
	{
		this.offset(offset.getX(), offset.getY());
	}

	/**
	 Copies this {@link IntPoint2} to the target.
	 @param target Target point (must not be <c>null</c>)
	*/
	public void copyTo(IntPoint2 target)
	{
		target.setX(this.getX());
		target.setY(this.getY());
	}

	public IntPoint2 copy()
	{
		IntPoint2 value = new IntPoint2();
		copyTo(value);
		return value;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean sameCoords(IntPoint2 other)
	{
		return other.getX() == this.getX() && other.getY() == this.getY();
	}

	@Override
	public boolean equals(Object obj)
	{
		assert obj != null;

		if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj))
		{
			return false;
		}

		if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj))
		{
			return true;
		}

		if (!(obj instanceof IntPoint2))
		{
			return false;
		}

		return sameCoords((IntPoint2)obj);
	}

	public static boolean equal(IntPoint2 a, IntPoint2 b)
	{
		return a.equals(b);
	}

	public static java.awt.Point toAwtPoint(IntPoint2 point)
	{
		if (point == null)
		{
			return null;
		}

		return point.point;
	}

	public static IntPoint2 truncate(PointD point)
	{
		return point.truncate();
	}

	public static IntPoint2 round(PointD point)
	{
		return point.round();
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object value)
	{
		// The argument must be an IntPoint2, or the cast throws ClassCastException.
		copyTo((IntPoint2)value);
	}
}
