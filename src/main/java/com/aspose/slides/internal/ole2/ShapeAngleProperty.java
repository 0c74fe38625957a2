package com.aspose.slides.internal.ole2;

/**
 * Shape property 511 (0x01FF): the line flags of a shape. Each flag has a value bit in the low 16 bits and, 16 bits higher, a bit that tells the
 * value is given; setting a flag sets both.
 */
public class ShapeAngleProperty extends ShapeProperty implements LineData
{
	public ShapeAngleProperty()
	{
		super(511, 0L);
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

	/** Sets whether the shape has a line. */
	public final void setEnabled(boolean value)
	{
		setBit(3, value);
	}
}
