package com.aspose.slides.internal.ole2;

/**
 * A boolean property set of a shape: each flag has a value bit in the low 16 bits and, 16 bits
 * higher, a bit that tells the value is given. A new one is the shadow set (703, 0x02BF), whose
 * flag is fShadow (bit 1).
 */
public class FlagProperty extends ShapeProperty
{
	private static final int FLAG_BIT = 1;

	public FlagProperty()
	{
		this(703);
	}

	public FlagProperty(int id)
	{
		super(id, 0L);
	}

	/** Sets the flag and marks it as given. */
	public final void setEnabled(boolean value)
	{
		long v = getValue() | (1L << (FLAG_BIT + 16));
		setValue(value ? v | (1L << FLAG_BIT) : v & ~(1L << FLAG_BIT));
	}

	/** True when the flag is given and on. */
	public final boolean isSet()
	{
		return (getValue() & (1L << (FLAG_BIT + 16))) != 0 && (getValue() & (1L << FLAG_BIT)) != 0;
	}
}
