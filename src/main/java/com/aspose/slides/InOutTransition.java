/*
 * Holds the value of a transition that runs inward or outward: its type, handed to the base class
 * when the value is created, and an int direction code that is stored as given; equalsValue
 * compares both.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Value of a transition that runs inward or outward (circle, zoom, ...).
 */
public class InOutTransition extends TransitionValueBase implements IInOutTransition
{
	private int direction;

	InOutTransition(int type)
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

	@Override
	boolean equalsValue(ITransitionValueBase value)
	{
		if (!TypeCasts.isInstance2(value, InOutTransition.class))
			return false;
		InOutTransition other = (InOutTransition) value;
		// Both the type and the direction must match, so two values of the same type but opposite
		// direction are not equal.
		return type == other.type && direction == other.direction;
	}
}
