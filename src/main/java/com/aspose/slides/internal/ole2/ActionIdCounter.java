package com.aspose.slides.internal.ole2;

/**
 * Record type 1034: the seed of the external object ids, the id the next external object takes.
 */
public class ActionIdCounter extends AbstractIntRecord
{
	public ActionIdCounter()
	{
		super(null);
		getHeader().setType(1034);
	}

	public final long getCurrent()
	{
		return getValue() & 0xffFFffFFL;
	}

	public final void setCurrent(long value)
	{
		setValue((int)value);
	}

	/** Same as getCurrent. */
	public final long getIndex()
	{
		return getCurrent();
	}

	/** Same as getCurrent. */
	public final long getNextId()
	{
		return getCurrent();
	}

	/** Same as setCurrent. */
	public final void setNextId(long value)
	{
		setCurrent(value);
	}
}
