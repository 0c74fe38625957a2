package com.aspose.slides;

/** Animates a color from one value to another, or by an offset, in a color space. */
public class ColorEffect extends Behavior implements IColorEffect
{
	private final ColorOffset by = new ColorOffset();
	private byte colorSpace = -1;
	private int direction = -1;
	private final ColorFormatImpl from = new ColorFormatImpl(this, (ColorState) null);
	private final ColorFormatImpl to = new ColorFormatImpl(this, (ColorState) null);

	/** The offset added to the color, in the effect's color space. */
	public final ColorOffset getBy()
	{
		return by;
	}

	public final byte getColorSpace()
	{
		return colorSpace;
	}

	public final void setColorSpace(byte value)
	{
		colorSpace = value;
	}

	public final int getDirection()
	{
		return direction;
	}

	public final void setDirection(byte value)
	{
		direction = value;
	}

	public final IColorFormat getFrom()
	{
		return from;
	}

	public final IColorFormat getTo()
	{
		return to;
	}
}
