package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Value of a reveal transition: to the left or to the right, smoothly or through black.
 */
public class RevealTransition extends TransitionValueBase implements IRevealTransition
{
	private long direction;
	private boolean throughBlack;

	RevealTransition(int type)
	{
		super(type);
	}

	/** Left 0, right 1. */
	public final long getDirection()
	{
		return direction;
	}

	public final void setDirection(long value)
	{
		direction = value;
	}

	public final boolean getThroughBlack()
	{
		return throughBlack;
	}

	public final void setThroughBlack(boolean value)
	{
		throughBlack = value;
	}

	@Override
	boolean equalsValue(ITransitionValueBase value)
	{
		if (!TypeCasts.isInstance2(value, RevealTransition.class))
			return false;
		RevealTransition other = (RevealTransition) value;
		return type == other.type && direction == other.direction && throughBlack == other.throughBlack;
	}
}
