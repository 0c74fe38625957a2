/*
 * Holds three double components; copy, clone and Clone each return a new Vector3 filled through
 * copyTo, and equals and hashCode both treat the three values as the identity.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.ObjectUtil;

public class Vector3 extends com.aspose.slides.internal.xmlnames.ValueBase
{
	private double xValue;
	private double yValue;
	private double zValue;

	public Vector3()
	{
		xValue = 0;
		yValue = 0;
		zValue = 0;
	}

	public Vector3(double x, double y, double z)
	{
		this.xValue = x;
		this.yValue = y;
		this.zValue = z;
	}

	public void copyTo(Vector3 targetVector)
	{
		targetVector.xValue = xValue;
		targetVector.yValue = yValue;
		targetVector.zValue = zValue;
	}

	public Vector3 copy()
	{
		Vector3 instance = new Vector3();
		copyTo(instance);
		return instance;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private boolean valuesEqual(Vector3 obj)
	{
		// Uses ==, so 0.0 equals -0.0 and a NaN component makes two distinct instances unequal.
		return obj.xValue == this.xValue && obj.yValue == this.yValue && obj.zValue == this.zValue;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtil.areSame(null, obj)) return false;
		if (ObjectUtil.areSame(this, obj)) return true;
		if (!Vector3.class.isInstance(obj)) return false;
		return valuesEqual((Vector3)obj);
	}

	@Override
	public int hashCode()
	{
		// Combines the component hashes with factor 31; for example (0, -0.0, 0) hashes to 0, like
		// (0, 0, 0), matching equals.
		int result = componentHash(xValue);
		result = 31 * result + componentHash(yValue);
		result = 31 * result + componentHash(zValue);
		return result;
	}

	private static int componentHash(double value)
	{
		// 0.0 and -0.0 compare equal with ==, so both hash alike.
		long bits = value == 0 ? 0L : Double.doubleToLongBits(value);
		// Folds the 64 bits into 32 by XORing the high half onto the low half.
		return (int)(bits ^ (bits >>> 32));
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object targetObject)
	{
		copyTo((Vector3)targetObject);
	}
}
