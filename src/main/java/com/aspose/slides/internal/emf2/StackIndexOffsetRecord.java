/*
 * Holds a record carrying a single stack index, with a fixed four-byte payload. Equality compares
 * the inherited header as well as the index, and the hash mixes the header hash with the index.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class StackIndexOffsetRecord extends EmfRecord
{
	private long stackIndex;
	public final long getStackIndex()
	{
		return stackIndex;
	}

	public final void setStackIndex(long value)
	{
		stackIndex = value;
	}
	public StackIndexOffsetRecord()
	{
		setType((short)16421);
	}

	public StackIndexOffsetRecord(EmfRecord e)
	{
		super(e);
	}

	protected final boolean equalsFields(StackIndexOffsetRecord obj)
	{
		return super.isHeaderEqual(obj) && getStackIndex() == obj.getStackIndex();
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
		return equalsFields((StackIndexOffsetRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// The index adds only its low 32 bits through the int cast.
		return super.hashCode() * 397 ^ (int)getStackIndex();
	}

	@Override
	public String toString()
	{
		return StringHelper.format("{0}, StackIndex: {1}", super.toString(), getStackIndex());
	}
	@Override
	public int getSize()
	{
		// One four-byte value, even though the field is a long.
		return 4;
	}
}
