/*
 * Holds a mutable x/y pair of doubles, used as a coordinate, with value-based equality.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public final class DoublePair
{

	private double x;
	private double y;
	/**
	 * This shared sentinel uses the most negative double for both coordinates, and it is public
	 * and mutable like every other instance.
	 */
	public static DoublePair EMPTY = new DoublePair(-Double.MAX_VALUE, -Double.MAX_VALUE);

	public DoublePair(double x, double y)
	{
		setX(x);
		setY(y);
	}

	public final double getX()
	{
		return x;
	}

	public final void setX(double value)
	{
		x = value;
	}

	public final double getY()
	{
		return y;
	}

	public final void setY(double value)
	{
		y = value;
	}

	@Override
	public boolean equals(Object obj)
	{
		DoublePair pair = TypeCasts.cast(obj, DoublePair.class);
		if (pair != null)
		{
			// Compares coordinates with `==` exactly, with no tolerance.
			return pair.getX() == getX() && pair.getY() == getY();
		}
		return super.equals(obj);
	}

	@Override
	public int hashCode()
	{
		// The hash is built from the formatted text of both coordinates.
		return StringHelper.format("{0}_{1}", getX(), getY()).hashCode();
	}
}
