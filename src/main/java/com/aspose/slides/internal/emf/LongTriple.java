/*
 * Holds three long values. equals and hashCode use only these three and ignore the fields
 * inherited from EmfHeader.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.System.ObjectUtil;

public class LongTriple extends com.aspose.slides.internal.emf.EmfHeader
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

	private long third;

	public final long getThird()
	{
		return third;
	}

	public final void setThird(long value)
	{
		third = value;
	}

	protected final boolean equalsFields(LongTriple other)
	{
		return first == other.first
			&& second == other.second
			&& third == other.third;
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
		return equalsFields((LongTriple)obj);
	}

	@Override
	public int hashCode()
	{
		long arg0 = first;
		// Only the low 32 bits of each value affect the result, even though this step runs in long
		// arithmetic. For example, 1, 2, 3 gives 397 ^ 2 = 399, then 399 × 397 = 158403, and
		// 158403 ^ 3 = 158400.
		long arg1 = arg0 * 397 ^ second;
		return (int)arg1 * 397 ^ (int)third;
	}
}
