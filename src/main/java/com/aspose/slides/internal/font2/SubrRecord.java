package com.aspose.slides.internal.font2;

/**
 * One element of a Type 1 array: its index (the number after "dup"), its data and its type (1 a
 * "first step last" loop text, 2 a name or a "put" value, 3 a subroutine body).
 */
public class SubrRecord
{
	private int index = Integer.MIN_VALUE;
	private Object value;
	private int type;

	public final int getIndex()
	{
		return index;
	}

	public final void setIndex(int value)
	{
		index = value;
	}

	public final Object getValue()
	{
		return value;
	}

	public final void setData(byte[] value)
	{
		this.value = value;
	}

	public final void setData(Byte[] value)
	{
		this.value = value;
	}

	public final int getType()
	{
		return type;
	}

	public final void setType(int value)
	{
		type = value;
	}
}
