/*
 * Holds a record with one rectangle. The object type and relative marker are read from the header
 * flags rather than stored. Equality, hashing and size all rest on the rectangle alone.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.emfplus.RectData;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class RectRecord extends EmfRecord
{
	public RectRecord()
	{
		setType((short)16399);
	}

	public RectRecord(EmfRecord e)
	{
		super(e);
	}

	public final byte getObjectType()
	{
		return getFlagsLowByte();
	}

	public final boolean isRelative()
	{
		return isFlagSet(14);
	}

	private RectData rectData;
	public final RectData getRectData()
	{
		return rectData;
	}

	public final void setRectData(RectData value)
	{
		rectData = value;
	}

	@Override
	public String toString()
	{
		return StringHelper.format("{0}, RectData: [{1}]", super.toString(), rectData);
	}

	protected final boolean equalsFields(RectRecord obj)
	{
		// The header is not compared here, so equality depends only on the rectangle.
		return ObjectUtil.areEqual(rectData, obj.rectData);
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
		return equalsFields((RectRecord)obj);
	}
	@Override
	public int hashCode()
	{
		// The hash is the rectangle's own hash, or 0 when none is set.
		return (rectData != null ? rectData.hashCode() : 0);
	}
	@Override
	public int getSize()
	{
		// Size is the rectangle's own size. rectData must be set before this is called, since it
		// is dereferenced.
		return rectData.getSize();
	}
}
