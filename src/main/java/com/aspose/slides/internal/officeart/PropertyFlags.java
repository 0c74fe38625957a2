package com.aspose.slides.internal.officeart;

import com.aspose.slides.internal.ole2.ShapeProperty;

/**
 * A boolean shape property (the flags of a property group such as 447, the fill flags): each flag
 * has a value bit in the low 16 bits and, 16 bits higher, a bit that tells the value is given.
 */
public class PropertyFlags extends ShapeProperty
{
	public PropertyFlags(int id, long value)
	{
		super(id, value);
	}

	/**
	 * A flag set with the id of property and, when copyValue is true, its value; otherwise with no
	 * flag set.
	 */
	public static PropertyFlags create(ShapeProperty property, boolean copyValue)
	{
		return new PropertyFlags(property.getKey(), copyValue ? property.getValue() : 0L);
	}

	/** 1 when bit is set, else 0. */
	public final byte getFlag(long bit)
	{
		return (byte)((getValue() >>> bit & 1L) != 0 ? 1 : 0);
	}

	/** Sets bit for a value of 1 and clears it for 0; -1 leaves it as it is. */
	public final void setFlag(long bit, byte value)
	{
		if (value == 1)
		{
			setValue(getValue() | (1L << bit));
		}
		else if (value == 0)
		{
			setValue(getValue() & ~(1L << bit));
		}
	}

	/** Takes from other every flag that other gives (its use bit set), value and use bit both. */
	public final void merge(ShapeProperty other)
	{
		long given = (other.getValue() >>> 16) & 0xFFFFL;
		long mask = given | (given << 16);
		setValue((getValue() & ~mask) | (other.getValue() & mask));
	}
}
