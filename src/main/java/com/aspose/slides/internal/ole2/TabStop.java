package com.aspose.slides.internal.ole2;

/**
 * One tab stop of a paragraph: its position (in master units) and its alignment (0 left, 1
 * center, 2 right, 3 decimal).
 */
public class TabStop
{
	private final short position;
	private final int alignment;

	public TabStop(short position, int alignment)
	{
		this.position = position;
		this.alignment = alignment;
	}

	public final short getPosition()
	{
		return position;
	}

	public final int getAlignment()
	{
		return alignment;
	}
}
