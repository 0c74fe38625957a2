package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Value of a transition that runs horizontally or vertically (blinds, checker, comb, randomBar, ...).
 */
public class OrientationTransition extends TransitionValueBase implements IOrientationTransition
{
	private long direction;

	OrientationTransition(int type)
	{
		super(type);
	}

	/** Horizontal 0, vertical 1. */
	public final long getDirection()
	{
		return direction;
	}

	public final void setDirection(long value)
	{
		direction = value;
	}

	@Override
	boolean equalsValue(ITransitionValueBase value)
	{
		if (!TypeCasts.isInstance2(value, OrientationTransition.class))
			return false;
		OrientationTransition other = (OrientationTransition) value;
		return type == other.type && direction == other.direction;
	}
}
