/*
 * Holds three double coordinates; copy, Copy, clone and Clone each return a new Point3 filled
 * through copyTo, and equals compares the three values.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.ObjectUtil;

public class Point3 extends com.aspose.slides.internal.xmlnames.ValueBase
{
	private double xValue;
	private double yValue;
	private double zValue;

	public Point3()
	{
		xValue = 0;
		yValue = 0;
		zValue = 0;
	}

	public Point3(double x, double y, double z)
	{
		this.xValue = x;
		this.yValue = y;
		this.zValue = z;
	}

	public double getX()
	{
		return xValue;
	}

	public double getY()
	{
		return yValue;
	}

	public double getZ()
	{
		return zValue;
	}

	/**
	 * Writes into the target's fields, so the target must be non-null and is changed in place.
	 */
	public void copyTo(Point3 targetVector)
	{
		targetVector.xValue = xValue;
		targetVector.yValue = yValue;
		targetVector.zValue = zValue;
	}

	public Point3 copy()
	{
		Point3 instance = new Point3();
		copyTo(instance);
		return instance;
	}

	/** The same as copy. */
	public Point3 Copy()
	{
		return copy();
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean valuesEqual(Point3 obj)
	{
		// Uses ==, so 0.0 equals -0.0 and a NaN coordinate makes two distinct instances unequal.
		return obj.xValue == this.xValue && obj.yValue == this.yValue && obj.zValue == this.zValue;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtil.areSame(null, obj)) return false;
		if (ObjectUtil.areSame(this, obj)) return true;
		// isInstance also accepts subclasses of Point3.
		if (!Point3.class.isInstance(obj)) return false;
		return valuesEqual((Point3)obj);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object targetObject)
	{
		// Throws ClassCastException when the target is not a Point3.
		copyTo((Point3)targetObject);
	}
}
