/*
 * Holds a long that may be absent, tracked by the hasValue flag: getValue throws when absent,
 * while equals, hashCode and toString treat absence as null, zero and an empty string. copyTo,
 * copy and both clone forms duplicate flag and value together.
 */
package com.aspose.slides.internal.nullable;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.LongHelper;

public class NullableInt64 extends ValueBase
{
	private boolean hasValue;

	/**
	 * Leaves hasValue false and value zero.
	 */
	public NullableInt64()
	{
	}

	public NullableInt64(long value)
	{
		this.value = value;
		hasValue = true;
	}

	public final boolean hasValue()
	{
		return hasValue;
	}

	public long value;
	public final long getValue()
	{
		if (!hasValue())
		{
			throw new InvalidOperationException("NullableInt64 doesn't have a value.");
		}
		return value;
	}

	@Override
	public boolean equals(Object other)
	{
		// An absent value equals only null.
		if (!hasValue())
		{
			return other == null;
		}
		if (other == null)
		{
			return false;
		}
		return LongHelper.isEqual(value, other);
	}

	@Override
	public int hashCode()
	{
		if (!hasValue())
		{
			return 0;
		}
		return LongHelper.hashOf(value);
	}

	@Override
	public String toString()
	{
		if (!hasValue())
		{
			return StringHelper.EMPTY;
		}
		return LongHelper.format(value);
	}

	/**
	 * Overwrites both primitive fields of target, so a later change to either object does not
	 * affect the other.
	 */
	public void copyTo(NullableInt64 target)
	{
		target.hasValue = hasValue;
		target.value = value;
	}

	public NullableInt64 copy()
	{
		NullableInt64 target = new NullableInt64();
		copyTo(target);
		return target;
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object o)
	{
		copyTo((NullableInt64)o);
	}
}
