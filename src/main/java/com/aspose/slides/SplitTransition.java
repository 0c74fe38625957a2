package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Value of a split transition: inward or outward, horizontally or vertically.
 */
public class SplitTransition extends TransitionValueBase implements ISplitTransition
{
	private int direction;
	private int orientation;

	SplitTransition(int type)
	{
		super(type);
	}

	/** In 0, out 1. */
	public final int getDirection()
	{
		return direction;
	}

	public final void setDirection(int value)
	{
		direction = value;
	}

	/** Horizontal 0, vertical 1. */
	public final int getOrientation()
	{
		return orientation;
	}

	public final void setOrientation(int value)
	{
		orientation = value;
	}

	@Override
	boolean equalsValue(ITransitionValueBase value)
	{
		if (!TypeCasts.isInstance2(value, SplitTransition.class))
			return false;
		SplitTransition other = (SplitTransition) value;
		return type == other.type && direction == other.direction && orientation == other.orientation;
	}
}
