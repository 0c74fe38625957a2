package com.aspose.slides;

/** Applies a filter transition (wipe, dissolve, ...) to reveal or hide the target. */
public class FilterEffect extends Behavior implements IFilterEffect
{
	private int reveal = -1;
	private int type;
	private int subtype;

	public final int getReveal()
	{
		return reveal;
	}

	public final void setReveal(int value)
	{
		reveal = value;
	}

	public final int getType()
	{
		return type;
	}

	public final void setType(int value)
	{
		type = value;
	}

	public final int getSubtype()
	{
		return subtype;
	}

	public final void setSubtype(int value)
	{
		subtype = value;
	}
}
