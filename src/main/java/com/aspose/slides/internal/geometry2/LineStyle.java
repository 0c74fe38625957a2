/*
 * Holds the stroke settings for a line: compound, cap and dash styles, width, miter limit,
 * alignment, fill and the two arrow ends. The width and miter-limit setters reject negative
 * values. copy builds a new instance that calls copy on the fill and on both arrow ends instead of
 * sharing those references.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;

public final class LineStyle implements IGenericCloneable
{
	public static double getDefaultWidth()
	{
		// New instances take this as their starting width through the field initializer below.
		return 800000;
	}
	
	public static int getDefaultMiterLimit()
	{
		return 25400;
	}
	
	private int compoundType = -1;
	private int capStyle = 1;
	private int dashStyle = -1;
	private double width = getDefaultWidth();
	private double miterLimit = getDefaultMiterLimit();
	private int alignment = 0;
	/**
	 * A new style starts with SolidFill(0) and two new arrow ends. setFill throws on null, so the
	 * fill cannot be set to null through it.
	 */
	private Fill fill = new SolidFill(0);
	private ArrowEnd headEnd = new ArrowEnd();
	private ArrowEnd tailEnd = new ArrowEnd();

	private static final AttributeNameTable PRESET_NAMES = new AttributeNameTable(
		"ctr", "in", "flat", "rnd", "sq", "dbl", "sng", "thickThin", "thinThick", "tri");

	public void setCompoundType(final int compoundType)
	{
		this.compoundType = compoundType;
	}

	public void setCapStyle(final int capStyle)
	{
		this.capStyle = capStyle;
	}
	
	public void setDashStyle(final int dashStyle)
	{
		this.dashStyle = dashStyle;
	}
	
	public void setWidth(final double width)
	{
		// Zero is accepted; only negative values throw, naming "value".
		if (width < 0) throw new ArgumentOutOfRangeException("value");
		this.width = width;
	}
	
	public void setMiterLimit(final double miterLimit)
	{
		// Negatives throw before the floor is applied. Above zero the value is raised to 9525:
		// setMiterLimit(5000) stores 9525, while 30000 is kept as is.
		if (miterLimit < 0) throw new ArgumentOutOfRangeException("value");
		this.miterLimit = miterLimit;
		final double minimum = 9525d;
		if (this.miterLimit < minimum) this.miterLimit = minimum;
	}
	
	public void setAlignment(final int alignment)
	{
		this.alignment = alignment;
	}
	
	public void setFill(final Fill value)
	{
		// Passing the fill already held does nothing, so it is not replaced by its own copy. Any
		// other value is checked for null and stored as value.copy(), not as the caller's object.
		if (fill != value)
		{
			if (null == value) throw new ArgumentNullException("value");
			fill = value.copy();
		}
	}
	
	/**
	 * Returns the arrow end this style holds, so changes made through it change this style;
	 * getTailEnd behaves the same way.
	 */
	public ArrowEnd getHeadEnd()
	{
		return headEnd;
	}
	
	public ArrowEnd getTailEnd()
	{
		return tailEnd;
	}

	public LineStyle copy()
	{
		final LineStyle o = new LineStyle();
		o.compoundType = this.compoundType;
		o.capStyle = this.capStyle;
		o.dashStyle = this.dashStyle;
		o.width = this.width;
		o.miterLimit = this.miterLimit;
		o.alignment = this.alignment;
		o.fill = this.fill.copy();
		o.headEnd = this.headEnd.copy();
		o.tailEnd = this.tailEnd.copy();
		return o;
	}

	@Override
	public Object cloneT()
	{
		return this.copy();
	}
}
