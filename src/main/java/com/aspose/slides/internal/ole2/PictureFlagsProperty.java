package com.aspose.slides.internal.ole2;

/**
 * Shape property 319 (0x013F): the picture flags of a shape (bit 1 the picture is drawn in black
 * and white, bit 2 in grays). Each flag has a value bit in the low 16 bits and, 16 bits higher, a
 * bit that tells the value is given; setting a flag sets both.
 */
public class PictureFlagsProperty extends ShapeProperty implements PictureData
{
	public PictureFlagsProperty()
	{
		super(319, 0L);
	}

	private void setBit(int bit, boolean value)
	{
		long v = getValue() | (1L << (bit + 16));
		setValue(value ? v | (1L << bit) : v & ~(1L << bit));
	}

	/** fPictureActive (bit 0): the picture stands for an active control. */
	public final void setEnabled(boolean value)
	{
		setValue(value ? getValue() | 1L : getValue() & ~1L);
	}

	/** Marks fPictureActive as given (its use bit, bit 16). */
	public final void setLocked(boolean value)
	{
		setValue(value ? getValue() | 0x10000L : getValue() & ~0x10000L);
	}

	/** Draws the picture in black and white. */
	public final void setBiLevel(boolean value)
	{
		setBit(1, value);
	}

	/** Draws the picture in shades of gray. */
	public final void setGrayScale(boolean value)
	{
		setBit(2, value);
	}
}
