package com.aspose.slides.internal.ole2;

/**
 * Shape property 511 (0x01FF): the line style flags of a shape; fLine (bit 3) tells the line is
 * drawn. Each flag has a value bit in the low 16 bits and, 16 bits higher, a bit that tells the
 * value is given.
 */
public class FillProperties extends ShapeProperty implements LineData
{
	private static final int LINE = 3;

	public FillProperties()
	{
		this(0L);
	}

	public FillProperties(long value)
	{
		super(511, value);
	}

	/** True when fLine is on. */
	public final boolean isFilled()
	{
		return (getValue() & (1L << LINE)) != 0;
	}

	/** True when fLine is given (its use bit, fUsefLine, is set). */
	public final boolean isSolid()
	{
		return (getValue() & (1L << (LINE + 16))) != 0;
	}

	/** Sets fLine and marks it as given. */
	public final void setFilled(boolean value)
	{
		long v = getValue() | (1L << (LINE + 16));
		setValue(value ? v | (1L << LINE) : v & ~(1L << LINE));
	}
}
