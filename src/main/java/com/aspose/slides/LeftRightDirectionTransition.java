/*
 * Holds a direction value for a transition. matchesBase treats another value as equal only when it
 * is a LeftRightDirectionTransition with the same type and direction.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

public class LeftRightDirectionTransition extends TransitionValueBase implements ILeftRightDirectionTransition
{
	LeftRightDirectionTransition(int type)
	{
		super(type);
	}

	private int direction;

	@Override
	public final int getDirection()
	{
		return direction;
	}
	@Override
	public final void setDirection(int value)
	{
		direction = value;
	}

	@Override
	boolean matchesBase(ITransitionValueBase obj)
	{
		// equalsTransition casts to the concrete class, so it needs a LeftRightDirectionTransition
		// or null; this instance check makes sure of that for this path.
		if (TypeCasts.isInstance2(obj, LeftRightDirectionTransition.class))
		{
			return equalsTransition((ILeftRightDirectionTransition) obj);
		}
		return false;
	}

	final boolean equalsTransition(ILeftRightDirectionTransition other)
	{
		if (other == null)
		{
			return false;
		}
		LeftRightDirectionTransition o = (LeftRightDirectionTransition)other;
		return (type == o.type)
			&& (direction == o.direction);
	}
}
