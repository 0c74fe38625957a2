package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Value of a transition that moves in from a side or a corner (cover, pull).
 */
public class EightDirectionTransition extends TransitionValueBase implements IEightDirectionTransition
{
	private int direction;

	EightDirectionTransition(int type)
	{
		super(type);
	}

	/** The direction: left-down 0, left-up 1, right-down 2, right-up 3, left 4, up 5, down 6, right 7. */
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
		if (!TypeCasts.isInstance2(value, EightDirectionTransition.class))
			return false;
		EightDirectionTransition other = (EightDirectionTransition) value;
		return type == other.type && direction == other.direction;
	}
}
