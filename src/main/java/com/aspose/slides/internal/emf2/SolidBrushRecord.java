/*
 * Holds a solid brush defined by a single color. Equality and hashing rest on the color alone, and
 * getSize reports a fixed four bytes for it.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.emfplus.ArgbColor;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class SolidBrushRecord extends EmfRecord
{
	/**
	 * Null until setColor is called, since nothing else assigns it.
	 */
	private ArgbColor color;

	public SolidBrushRecord()
	{
		setType((short)16393);
	}

	public SolidBrushRecord(EmfRecord e)
	{
		super(e);
	}

	public final ArgbColor getColor()
	{
		return color;
	}

	public final void setColor(ArgbColor value)
	{
		color = value;
	}
	@Override
	public int getSize()
	{
		return 4; //sizeof(int)
	}
	@Override
	public String toString()
	{
		return StringHelper.format("[{0}, Color: {1}]", super.toString(), color);
	}

	protected final boolean equalsFields(SolidBrushRecord obj)
	{
		// The header is not compared, so two brushes with the same color are equal even if their
		// flags differ.
		return (ObjectUtil.areEqual(color, obj.color));
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtil.areSame(null, obj))
		{
			return false;
		}
		if (ObjectUtil.areSame(this, obj))
		{
			return true;
		}
		if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
		{
			return false;
		}
		return equalsFields((SolidBrushRecord)obj);
	}
	@Override
	public int hashCode()
	{
		return color != null ? color.hashCode() : 0;
	}
}
