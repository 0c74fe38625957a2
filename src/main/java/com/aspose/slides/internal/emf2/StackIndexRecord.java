/*
 * Holds a record with one stack index and a fixed four-byte payload. Unlike
 * StackIndexOffsetRecord, neither equality nor hashing looks at the header, so two records with
 * the same index are equal whatever their headers hold.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

public class StackIndexRecord extends EmfRecord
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
	public StackIndexRecord()
	{
		setType((short)16424);
	}

	public StackIndexRecord(EmfRecord e)
	{
		super(e);
	}

	protected final boolean equalsFields(StackIndexRecord obj)
	{
		return getStackIndex() == obj.getStackIndex();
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
		return equalsFields((StackIndexRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// The hash is just the low 32 bits of the index; for example, 0x1_00000007 hashes to 7.
		return (int)getStackIndex();
	}

	@Override
	public String toString()
	{
		return StringHelper.format("{0}, StackIndex: {1}", super.toString(), getStackIndex());
	}
	@Override
	public int getSize()
	{
		return 4;
	}
}
