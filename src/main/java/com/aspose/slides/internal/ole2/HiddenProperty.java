package com.aspose.slides.internal.ole2;

/**
 * Shape property 959 (0x03BF): the group flags of a shape. Each flag has a value bit in the low 16 bits and, 16 bits higher, a bit that tells the
 * value is given; setting a flag sets both.
 */
public class HiddenProperty extends ShapeProperty implements GroupData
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

	/** fPrint (bit 0): the shape is printed. */
	public final void setEnabled(boolean value)
	{
		setBit(0, value);
	}

	/** fHidden (bit 1). */
	public final void setHidden(boolean value)
	{
		setBit(1, value);
	}

	/** fOneD (bit 2): the shape is a line-like shape. */
	public final void setLocked(boolean value)
	{
		setBit(2, value);
	}

	/** fIsButton (bit 3). */
	public final void setSelectable(boolean value)
	{
		setBit(3, value);
	}

	/** fOnDblClickNotify (bit 4). */
	public final void setFocusable(boolean value)
	{
		setBit(4, value);
	}
}
