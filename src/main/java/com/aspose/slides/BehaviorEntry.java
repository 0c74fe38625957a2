/*
 * Plain holder for a type byte and an index (both start at -1), a name string, a value string and
 * an IEffect reference.
 */
package com.aspose.slides;

class BehaviorEntry extends AdjustmentBase
{
	private byte type = -1;
	private String name;
	private String value;
	private int index = -1;

	private IEffect effect;

	public final byte getType()
	{
		return this.type;
	}
	public final void setType(byte value)
	{
		this.type = value;
	}

	public final String getName()
	{
		return this.name;
	}
	public final void setName(String value)
	{
		this.name = value;
	}

	public final String getValue()
	{
		return this.value;
	}
	public final void setValue(String value)
	{
		this.value = value;
	}
	
	public final int getIndex()
	{
		return this.index;
	}
	public final void setIndex(int value)
	{
		this.index = value;
	}

	public final void setEffect(IEffect value)
	{
		this.effect = value;
	}

	/**
	 * Writes the same field as setEffect, so whichever of the two runs last decides what getEffect
	 * returns.
	 */
	public final void setOwnerEffect(IEffect value)
	{
		this.effect = value;
	}

	public final IEffect getEffect()
	{
		return this.effect;
	}
}
