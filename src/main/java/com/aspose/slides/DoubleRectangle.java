/*
 * Axis-aligned rectangle stored as raw left, top, right and bottom values, which may come in
 * either order. X, Y, width and height normalize them with min and abs, and inflate, offset,
 * scale, union and intersection all build new rectangles from those normalized values. getAngle,
 * getUnitVector, getTouchingEdges and equals read the raw fields, so their results depend on which
 * corner was given first. Instances behave as values: copy, copyInto and both clone methods copy
 * all four fields, and the static helpers copy their second argument before combining.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class DoubleRectangle extends com.aspose.slides.internal.xmlnames.ValueBase
{
	public final double getX()
	{
		// Example: left 5 and right 2 give X 2 and width 3 from abs(right - left), so MaxX is 5.
		return com.aspose.slides.ms.System.SystemMath.min(left, right);
	}

	public final double getY()
	{
		return com.aspose.slides.ms.System.SystemMath.min(top, bottom);
	}

	public final double getMaxX()
	{
		return getX() + getWidth();
	}

	public final double getMaxY()
	{
		return getY() + getHeight();
	}

	private double left;
	public final double getLeft()
	{
		return left;
	}

	private double top;
	public final double getTop()
	{
		return top;
	}

	private double right;
	public final double getRight()
	{
		return right;
	}

	private double bottom;
	public final double getBottom()
	{
		return bottom;
	}

	public final double getWidth()
	{
		return com.aspose.slides.ms.System.SystemMath.abs(right - left);
	}

	public final double getHeight()
	{
		return com.aspose.slides.ms.System.SystemMath.abs(bottom - top);
	}

	public final DoublePoint getCenter()
	{
		return new DoublePoint(getX() + getWidth() / 2, getY() + getHeight() / 2);
	}

	public final double getDiagonal()
	{
		return com.aspose.slides.ms.System.SystemMath.sqrt(com.aspose.slides.ms.System.SystemMath.pow(getWidth(), 2) + com.aspose.slides.ms.System.SystemMath.pow(getHeight(), 2));
	}

	public final double getAngle()
	{
		double angle;

		// 57.29577951308232 is 180/π and turns the arcsine from radians into degrees, giving a
		// value from 0 to 90. Example: left 0, top 0, right 3, bottom 4 gives diagonal 5 and
		// asin(0.8) ≈ 53.13.
		angle = com.aspose.slides.ms.System.SystemMath.asin(getHeight() / getDiagonal()) * 57.29577951308232;

		// the quadrant follows from the order of the corner coordinates
		int q = (left <= right && top <= bottom) ? 2 : (left <= right ? 1 : (top <= bottom ? 3 : 4));
		// Continuing the 3-by-4 example: as given it is quadrant 2 and stays 53.13; swapping left
		// and right gives quadrant 3 and 126.87; swapping only top and bottom gives quadrant 1 and
		// 306.87; swapping both gives quadrant 4 and 233.13.
		switch (q)
		{
			case 1:
				angle = 360 - angle;
				break;
			case 2:
				break;
			case 3:
				angle = 180 - angle;
				break;
			case 4:
				angle = 180 + angle;
				break;
		}
		return angle;
	}

	/**
	* Returns a Vector2D object pointing to the same direction as the diagonal of the rectangle.
	*/
	public final Vector2D getUnitVector()
	{
		double diagonal = getDiagonal();
		// The vector points from the right/bottom values toward the left/top ones, so left 0, top
		// 0, right 3, bottom 4 gives (-0.6, -0.8).
		return new Vector2D((left - right) / diagonal, (top - bottom) / diagonal);
	}

	public DoubleRectangle()
	{
	}

	public DoubleRectangle(double left, double top, double right, double bottom)
	{
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public DoubleRectangle(DoublePoint corner, DoublePoint oppositeCorner)
	{
		this(corner.getX(), corner.getY(), oppositeCorner.getX(), oppositeCorner.getY());
	}

	public DoubleRectangle(Vector2D unitVector, double length, double width, double height)
	{
		// The unit vector scaled by length gives the center, and width and height are laid out
		// around it.
		this(new DoublePoint(unitVector.getX() * length, unitVector.getY() * length), width, height);
	}

	public DoubleRectangle(DoublePoint center, double width, double height)
	{
		// Half of each size goes on each side, so non-negative sizes give left <= right and top <=
		// bottom.
		left = center.getX() - width / 2;
		top = center.getY() - height / 2;
		right = center.getX() + width / 2;
		bottom = center.getY() + height / 2;
	}

	public DoubleRectangle(IGenericEnumerable<DoubleRectangle> rects)
	{
		// Extreme start values let the first rectangle set every bound through min and max.
		// Example: (0,0,2,2) and (1,-1,3,1) give left 0, top -1, right 3, bottom 2.
		left = Double.MAX_VALUE;
		top = Double.MAX_VALUE;
		right = -Double.MAX_VALUE;
		bottom = -Double.MAX_VALUE;

		boolean first = true;
		Iterator iterator = rects.iterator();
		try
		{
			while (iterator.hasNext())
			{
				DoubleRectangle rect = (DoubleRectangle)iterator.next();
				if (first)
				{
					first = false;
				}
				left = com.aspose.slides.ms.System.SystemMath.min(left, rect.getX());
				top = com.aspose.slides.ms.System.SystemMath.min(top, rect.getY());
				right = com.aspose.slides.ms.System.SystemMath.max(right, rect.getX() + rect.getWidth());
				bottom = com.aspose.slides.ms.System.SystemMath.max(bottom, rect.getY() + rect.getHeight());
			}
		}
		finally
		{
			// The iterator is disposed even when the loop throws.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		// When no items were seen, the extreme start values are replaced by an all-zero rectangle.
		if (first)
		{
			bottom = 0;
			right = 0;
			top = 0;
			left = 0;
		}
	}

	public final List<ConnectionDirection> getTouchingEdges(double x, double y)
	{
		// A point counts as on an edge when it lies within 0.0001 of a raw field. At most one
		// horizontal and one vertical direction is added, with left checked before right and top
		// before bottom, so a corner point yields two entries.
		final double accuracy = 0.0001;

		List<ConnectionDirection> result = new List<ConnectionDirection>(2);
		if (com.aspose.slides.ms.System.SystemMath.abs(x - left) < accuracy)
		{
			result.addItem(new ConnectionDirection((byte)-1,(byte)0));
		}
		else if (com.aspose.slides.ms.System.SystemMath.abs(x - right) < accuracy)
		{
			result.addItem(new ConnectionDirection((byte)1,(byte)0));
		}

		if (com.aspose.slides.ms.System.SystemMath.abs(y - top) < accuracy)
		{
			result.addItem(new ConnectionDirection((byte)0,(byte)-1));
		}
		else if (com.aspose.slides.ms.System.SystemMath.abs(y - bottom) < accuracy)
		{
			result.addItem(new ConnectionDirection((byte)0,(byte)1));
		}

		return result;
	}

	public final DoublePoint[] getCorners()
	{
		return new DoublePoint[]
		{
			new DoublePoint(getX(), getY()),
			new DoublePoint(getMaxX(), getY()),
			new DoublePoint(getMaxX(), getMaxY()),
			new DoublePoint(getX(), getMaxY())
		};
	}

	public final DoubleRectangle inflate(double dX, double dY)
	{
		// Each side moves out by dX or dY, so each size grows by twice that amount; negative
		// values shrink the rectangle.
		return new DoubleRectangle(getX() - dX, getY() - dY, getMaxX() + dX, getMaxY() + dY);
	}

	public final DoubleRectangle inflateBy(double d)
	{
		return inflate(d, d);
	}

	public final DoubleRectangle scale(double k)
	{
		// Scales about the unchanged center, so k = 2 turns a 4-by-2 rectangle into 8 by 4 around
		// the same center.
		return new DoubleRectangle(getCenter().copy(), getWidth() * k, getHeight() * k);
	}

	public final DoubleRectangle union(DoubleRectangle rect2)
	{
		return new DoubleRectangle(
			com.aspose.slides.ms.System.SystemMath.min(getX(), rect2.getX()),
			com.aspose.slides.ms.System.SystemMath.min(getY(), rect2.getY()),
			com.aspose.slides.ms.System.SystemMath.max(getX() + getWidth(), rect2.getX() + rect2.getWidth()),
			com.aspose.slides.ms.System.SystemMath.max(getY() + getHeight(), rect2.getY() + rect2.getHeight()));
	}

	public final DoubleRectangle intersection(DoubleRectangle rect2)
	{
		// Overlap length on each axis, clamped at 0. Example: (0,0,4,4) with (2,1,6,3) gives
		// deltaX 4 - 2 = 2 and deltaY 3 - 1 = 2, so the result runs from (2,1) to (4,3).
		double deltaX = com.aspose.slides.ms.System.SystemMath.max(0, com.aspose.slides.ms.System.SystemMath.min(getMaxX(), rect2.getMaxX()) - com.aspose.slides.ms.System.SystemMath.max(getX(), rect2.getX()));
		double deltaY = com.aspose.slides.ms.System.SystemMath.max(0, com.aspose.slides.ms.System.SystemMath.min(getMaxY(), rect2.getMaxY()) - com.aspose.slides.ms.System.SystemMath.max(getY(), rect2.getY()));

		// only an overlap with positive width and height counts as an intersection
		if (deltaX > 0 && deltaY > 0)
		{
			double maxX = com.aspose.slides.ms.System.SystemMath.min(getMaxX(), rect2.getMaxX());
			double maxY = com.aspose.slides.ms.System.SystemMath.min(getMaxY(), rect2.getMaxY());
			return new DoubleRectangle(maxX - deltaX, maxY - deltaY, maxX, maxY);
		}
		else
		{
			// Disjoint or merely touching rectangles give the all-zero default rectangle.
			return new DoubleRectangle();
		}
	}

	public final boolean contains(DoubleRectangle other)
	{
		// The X and Y tests round both sides to 3 decimals, so a difference below that precision
		// can still pass; the MaxX and MaxY tests compare exactly.
		return (com.aspose.slides.ms.System.SystemMath.round(other.getX(), 3) >= com.aspose.slides.ms.System.SystemMath.round(getX(), 3)) && (com.aspose.slides.ms.System.SystemMath.round(other.getY(), 3) >= com.aspose.slides.ms.System.SystemMath.round(getY(), 3)) && (other.getMaxX() <= getMaxX()) && (other.getMaxY() <= getMaxY());
	}

	public final DoubleRectangle offset(double dx, double dy)
	{
		return new DoubleRectangle(getX() +dx, getY() +dy, getMaxX() +dx, getMaxY() +dy);
	}

	@Override
	public String toString()
	{
		return com.aspose.slides.ms.System.StringHelper.format("X = {0:0.0} Y = {1:0.0} Width = {2:0.0} Height = {3:0.0}", getX(), getY(), getWidth(), getHeight());
	}

	public static DoubleRectangle intersectionOf(DoubleRectangle rect1, DoubleRectangle rect2)
	{
		// The second rectangle is copied before it is combined.
		return rect1.intersection(rect2.copy());
	}

	public static DoubleRectangle unionOf(DoubleRectangle rect1, DoubleRectangle rect2)
	{
		return rect1.union(rect2.copy());
	}

	public void copyInto(DoubleRectangle dstValue_)
	{
		dstValue_.left = left;
		dstValue_.top = top;
		dstValue_.right = right;
		dstValue_.bottom = bottom;
	}

	public DoubleRectangle copy()
	{
		DoubleRectangle boxed = new DoubleRectangle();
		copyInto(boxed);
		return boxed;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean sameAs(DoubleRectangle another)
	{
		// Raw fields are compared exactly, so two rectangles covering the same area but with their
		// corners given in a different order are not equal.
		return (another.left == left && another.top == top && another.right == right && another.bottom == bottom);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj))
		{
			return false;
		}

		if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj))
		{
			return true;
		}

		if (!(obj instanceof DoubleRectangle))
		{
			return false;
		}

		return sameAs((DoubleRectangle)((obj instanceof DoubleRectangle) ? obj : null));
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object dstValue_)
	{
		this.copyInto((DoubleRectangle)dstValue_);
	}

	static
	{
		// Registers with TypeCasts a factory that builds default DoublePoint instances; this runs
		// once, when the class is initialized.
		com.aspose.slides.internal.xmlnames.TypeCasts.cacheFactory(DoublePoint.class, new com.aspose.slides.internal.xmlnames.InstanceFactory() {
			public DoublePoint create() {
				return new DoublePoint();
			}
			@Override
			public Object createInstance() {
				return create();
			}
		});
	}
}
