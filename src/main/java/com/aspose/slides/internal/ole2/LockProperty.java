package com.aspose.slides.internal.ole2;

/**
 * Shape property 127 (0x007F): the protection flags of a shape; a new one locks the aspect
 * ratio, as pictures have. Each flag has a value bit in the low 16 bits and, 16 bits higher, a bit that tells the
 * value is given; setting a flag sets both.
 */
public class LockProperty extends ShapeProperty
{
	public LockProperty()
	{
		super(127, 0x00800080L);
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

	/** Locks or unlocks the aspect ratio. */
	public final void setLocked(boolean value)
	{
		setBit(7, value);
	}
}
