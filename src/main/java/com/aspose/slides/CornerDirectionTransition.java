package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Value of a transition that runs from a corner (strips).
 */
public class CornerDirectionTransition extends TransitionValueBase
{
	private int direction;

	CornerDirectionTransition(int type)
	{
		super(type);
	}

	/** The corner: left-down 0, left-up 1, right-down 2, right-up 3. */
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
		if (!TypeCasts.isInstance2(value, CornerDirectionTransition.class))
			return false;
		CornerDirectionTransition other = (CornerDirectionTransition) value;
		return type == other.type && direction == other.direction;
	}
}
