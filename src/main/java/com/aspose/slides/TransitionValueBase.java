package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Base of the type-specific values of a slide transition (direction, pattern, ...). Two values are
 * equal when they are of the same class with the same transition type and fields. Subclasses
 * compare their fields under one of two names: equalsValue or matchesBase (each passes on to the
 * other by default, so a subclass overrides one of them).
 */
public abstract class TransitionValueBase implements ITransitionValueBase
{
	/** The transition type the value belongs to. */
	final int type;

	TransitionValueBase(int type)
	{
		this.type = type;
	}

	boolean equalsValue(ITransitionValueBase value)
	{
		return matchesBase(value);
	}

	boolean matchesBase(ITransitionValueBase value)
	{
		return equalsValue(value);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		return TypeCasts.isInstance2(obj, ITransitionValueBase.class) && equalsValue((ITransitionValueBase) obj);
	}

	@Override
	public int hashCode()
	{
		return type;
	}
}
