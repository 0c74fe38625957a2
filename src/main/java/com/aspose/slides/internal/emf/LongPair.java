/*
 * Holds two long values, and instances are compared and hashed by those two values alone. The
 * fields inherited from EmfHeader take no part in equals or hashCode.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.System.ObjectUtil;

public class LongPair extends com.aspose.slides.internal.emf.EmfHeader
{
	private long first;

	public final long getFirst()
	{
		return first;
	}

	public final void setFirst(long value)
	{
		first = value;
	}

	private long second;

	public final long getSecond()
	{
		return second;
	}

	public final void setSecond(long value)
	{
		second = value;
	}

	protected final boolean equalsFields(LongPair other)
	{
		return first == other.first && second == other.second;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtil.areSame(null, obj))
			return false;
		if (ObjectUtil.areSame(this, obj))
			return true;
		if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
			return false;
		return equalsFields((LongPair)obj);
	}

	@Override
	public int hashCode()
	{
		// For example, first 1 and second 2 give 397 ^ 2 = 399. Only the low 32 bits of each value
		// count.
		return (int)first * 397 ^ (int)second;
	}
}
