package com.aspose.slides.internal.ole2;

/**
 * Shape property 959 (0x03BF): the group flags of a shape. Each flag has a value bit in the low 16 bits and, 16 bits higher, a bit that tells the
 * value is given; setting a flag sets both.
 */
public class HiddenProperty extends ShapeProperty
{
	public HiddenProperty()
	{
		super(959, 0L);
	}

	private void setBit(int bit, boolean value)
	{
		long v = getValue() | (1L << (bit + 16));
		setValue(value ? v | (1L << bit) : v & ~(1L << bit));
	}

	final boolean isBitSet(int bit)
	{
		return (getValue() & (1L << bit)) != 0;
	}

	/** Marks the hidden flag as given (its use bit alone). */
	public final void setFlag(boolean value)
	{
		setValue(value ? getValue() | 0x20000L : getValue() & ~0x20000L);
	}

	/** Sets the hidden flag. */
	public final void setVisible(boolean value)
	{
		setBit(1, value);
	}
}
