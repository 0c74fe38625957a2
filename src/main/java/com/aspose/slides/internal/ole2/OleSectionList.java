package com.aspose.slides.internal.ole2;

/**
 * Record type 3009: the id of the external object (OLE object, sound or movie) a shape shows.
 */
public class OleSectionList extends AbstractIntRecord
{
	public OleSectionList()
	{
		super(null);
		getHeader().setType(3009);
	}

	public final long getIndex()
	{
		return getValue() & 0xffFFffFFL;
	}

	public final void setIndex(long value)
	{
		setValue((int)value);
	}
}
