/*
 * Holds a flythrough transition's direction and bounce flag, and counts two values as equal only
 * when their type, direction and bounce all match.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Value of a flythrough transition: inward or outward, with or without a bounce.
 */
public class FlyThroughTransition extends TransitionValueBase implements IFlyThroughTransition
{
	private long direction;
	private boolean bounce;

	FlyThroughTransition(int type)
	{
		super(type);
	}

	/** In 0, out 1. */
	public final long getDirection()
	{
		return direction;
	}

	public final void setDirection(long value)
	{
		direction = value;
	}

	public final boolean hasBounce()
	{
		return bounce;
	}

	public final void setHasBounce(boolean value)
	{
		bounce = value;
	}

	@Override
	boolean equalsValue(ITransitionValueBase value)
	{
		// A value of any other class is never equal, and this check keeps the cast below from
		// failing.
		if (!TypeCasts.isInstance2(value, FlyThroughTransition.class))
			return false;
		FlyThroughTransition other = (FlyThroughTransition) value;
		return type == other.type && direction == other.direction && bounce == other.bounce;
	}
}
