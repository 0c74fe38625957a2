/*
 * Holds an axis-aligned box as four doubles (minimum and maximum x and y) and adds value copying
 * and equality on top of ValueBase. Copying writes all four fields straight into a target, and
 * equality compares them exactly.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.ms.System.ObjectUtil;

public class BoundingBox extends com.aspose.slides.internal.xmlnames.ValueBase
{
	//Bounding box values
	
	private double _xMin;
	
	public final double getXMin()
	{
		return _xMin;
	}
	
	public final void setXMin(double value)
	{
		_xMin = value;
	}
	
	private double _yMin;
	
	public final double getYMin()
	{
		return _yMin;
	}
	
	public final void setYMin(double value)
	{
		_yMin = value;
	}
	
	private double _xMax;
	
	public final double getXMax()
	{
		return _xMax;
	}
	
	public final void setXMax(double value)
	{
		_xMax = value;
	}
	
	private double _yMax;
	
	public final double getYMax()
	{
		return _yMax;
	}
	
	public final void setYMax(double value)
	{
		_yMax = value;
	}
	
	public BoundingBox()
	{
	}
	
	public BoundingBox(double xMin, double yMin, double xMax, double yMax)
	{
		setXMin(xMin);
		setYMin(yMin);
		setXMax(xMax);
		setYMax(yMax);
	}
	
	/**
	 * Overwrites all four fields of the given target, which must not be null; the target's
	 * previous values are lost.
	 */
	public void copyTo(BoundingBox target)
	{
		target._xMin = _xMin;
		target._yMin = _yMin;
		target._xMax = _xMax;
		target._yMax = _yMax;
	}
	
	public BoundingBox copy()
	{
		BoundingBox result = new BoundingBox();
		copyTo(result);
		return result;
	}
	
	@Override
	public Object clone()
	{
		return copy();
	}
	
	private boolean contentEquals(BoundingBox other)
	{
		// Uses exact double comparison, so a box holding NaN never equals anything, while 0.0 and
		// -0.0 count as equal.
		return _xMin == other._xMin && _yMin == other._yMin && _xMax == other._xMax && _yMax == other._yMax;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// A null argument is rejected before the identity check, so x.equals(null) is false.
		if (ObjectUtil.areSame(null, obj))
		{
			return false;
		}
		if (ObjectUtil.areSame(this, obj))
		{
			return true;
		}
		if (!(obj instanceof BoundingBox))
		{
			return false;
		}
		return contentEquals((BoundingBox)obj);
	}
	@Override
	public Object Clone()
	{
		return this.copy();
	}
	@Override
	public void CloneTo(Object o)
	{
		// Throws ClassCastException when the argument is not a BoundingBox.
		copyTo((BoundingBox)o);
	}
	
}
