package com.aspose.slides.internal.ole2;

/**
 * Shape property 767 (0x02FF): the 3-D style flags of a shape: bit 2 the view is a parallel
 * (oblique) projection rather than a perspective one, bit 3 the rotation center is placed
 * automatically, bit 4 the rotation is constrained to the x and y axes. Each flag has a value bit
 * in the low 16 bits and, 16 bits higher, a bit that tells the value is given; a flag that is not
 * given has its default: parallel and constrained on, automatic center off.
 */
public class ThreeDStyleFlags extends ShapeProperty
{
	private static final int PARALLEL = 2;
	private static final int CONSTRAIN_ROTATION = 4;

	public ThreeDStyleFlags()
	{
		super(767, 0L);
	}

	private boolean getBit(int bit, boolean defaultValue)
	{
		if ((getValue() & (1L << (bit + 16))) == 0)
		{
			return defaultValue;
		}
		return (getValue() & (1L << bit)) != 0;
	}

	private void setBit(int bit, boolean value)
	{
		long v = getValue() | (1L << (bit + 16));
		setValue(value ? v | (1L << bit) : v & ~(1L << bit));
	}

	/** True for a parallel (oblique) projection. */
	public final boolean isOblique()
	{
		return getBit(PARALLEL, true);
	}

	public final void setOblique(boolean value)
	{
		setBit(PARALLEL, value);
	}

	/** True when the rotation is about the x and y axes only, as by default. */
	public final boolean hasDefaultRotationAxis()
	{
		return getBit(CONSTRAIN_ROTATION, true);
	}
}
