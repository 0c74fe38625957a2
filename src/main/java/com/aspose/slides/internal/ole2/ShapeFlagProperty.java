package com.aspose.slides.internal.ole2;

/**
 * Shape property 447 (0x01BF): the fill flags of a shape. Each flag has a value bit in the low 16 bits and, 16 bits higher, a bit that tells the
 * value is given; setting a flag sets both.
 */
public class ShapeFlagProperty extends ShapeProperty implements FillData
{
	public ShapeFlagProperty()
	{
		super(447, 0L);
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

	/** Sets whether the shape is filled. */
	public final void setVisible(boolean value)
	{
		setBit(4, value);
	}

	/** Sets whether the fill is hit-tested. */
	public final void setEnabled(boolean value)
	{
		setBit(3, value);
	}
}
