package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Value of a transition that moves in from a side (push, wipe, cover, ...).
 */
public class SideDirectionTransition extends TransitionValueBase implements ISideDirectionTransition
{
	private int direction;

	SideDirectionTransition(int type)
	{
		super(type);
	}

	/** The side: left 0, up 1, down 2, right 3. */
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
		if (!TypeCasts.isInstance2(value, SideDirectionTransition.class))
			return false;
		SideDirectionTransition other = (SideDirectionTransition) value;
		return type == other.type && direction == other.direction;
	}
}
