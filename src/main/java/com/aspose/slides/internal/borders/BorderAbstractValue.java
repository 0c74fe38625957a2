package com.aspose.slides.internal.borders;

/**
 * An integer trait value stored on an area under the abstract-value property.
 */
public class BorderAbstractValue
{
	private final int value;

	public BorderAbstractValue(int value)
	{
		this.value = value;
	}

	public final int getValue()
	{
		return value;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof BorderAbstractValue && ((BorderAbstractValue) obj).value == value;
	}

	@Override
	public int hashCode()
	{
		return value;
	}

	@Override
	public String toString()
	{
		return Integer.toString(value);
	}
}
