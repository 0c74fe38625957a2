/*
 * Holds an X, Y, Z triple of floats. Static and instance equality compare all three components
 * exactly, and text output shows four decimals per component. Copying goes through copyTo, which
 * copy, clone, Clone and CloneTo all use.
 */
package com.aspose.slides.internal.icc;

public class XyzColor extends com.aspose.slides.internal.xmlnames.ValueBase 	{
	static public boolean isEqual(XyzColor x, XyzColor y)
	{ 
		// Exact float comparison: values that differ only by rounding count as unequal, and a NaN
		// component makes a color unequal even to itself.
		return x.X == y.X && x.Y == y.Y && x.Z == y.Z; 
	}
	static public boolean isNotEqual(XyzColor x, XyzColor y)
	{
		return !isEqual(x, y);
	}

	@Override
	public boolean equals(Object obj)
	{ 
		// The instance check runs first, so a null or a different type returns false before the
		// fields are compared.
		return com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(obj, XyzColor.class) && isEqual(com.aspose.slides.internal.xmlnames.TypeCasts.checkNotNull(obj, XyzColor.class), this); 
	}
	@Override
	public int hashCode()
	{
		return super.hashCode(); 
	}

	@Override public String toString()
	{
		com.aspose.slides.internal.encoding.MutableString builder = new com.aspose.slides.internal.encoding.MutableString();
		// Each component is printed with four decimals, so 0.5 shows as 0.5000.
		builder.appendFormat("[X={0:F4};", X);
		builder.appendFormat(" Y={0:F4};", Y);
		builder.appendFormat(" Z={0:F4}]", Z);
		return builder.toString();
	}

	public float X;
	public float Y;
	public float Z;

	public void copyTo(XyzColor target)
	{
		if (target == null)
		{
			target = new XyzColor();
		}
		target.X = X;
		target.Y = Y;
		target.Z = Z;
	}

	public XyzColor copy()
	{
		XyzColor result = new XyzColor();
		copyTo(result);
		return result;
	}

	@Override
	public Object clone() {
	        return copy();
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object lpObject)
	{
		// The cast runs before copying, so an lpObject that is not an XyzColor throws
		// ClassCastException.
		copyTo((XyzColor)lpObject);
	}
};
