package com.aspose.slides.internal.ole2;

/**
 * Record type 4051: the id of an external hyperlink, which action records refer to.
 */
public class ActionItem extends AbstractIntRecord
{
	public ActionItem()
	{
		super(null);
		getHeader().setType(4051);
	}

	public final long getItemId()
	{
		return getValue() & 0xffFFffFFL;
	}

	public final void setItemId(long value)
	{
		setValue((int)value);
	}
}
