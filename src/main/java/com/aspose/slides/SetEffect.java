package com.aspose.slides;

/** Sets a property to a value (a string such as "visible", or a color) for the behavior's time. */
public class SetEffect extends Behavior implements ISetEffect
{
	private Object to;

	public final Object getTo()
	{
		return to;
	}

	public final void setTo(Object value)
	{
		to = value;
	}
}
