package com.aspose.slides.internal.ole2;

/**
 * Record type 4120: the flags atom of a hyperlink screen tip entry.
 */
public class ActionCount extends AbstractIntRecord
{
	public ActionCount()
	{
		super(null);
		getHeader().setType(4120);
	}

	public final long getCount()
	{
		return getValue() & 0xffFFffFFL;
	}

	public final void setCount(long value)
	{
		setValue((int)value);
	}
}
