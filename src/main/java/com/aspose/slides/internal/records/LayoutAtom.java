package com.aspose.slides.internal.records;

/**
 * Record type 1054: a slide layout of a master kept as a zipped package for the newer format;
 * the instance is the index of the layout.
 */
public class LayoutAtom extends StreamData
{
	public LayoutAtom()
	{
		super(1054);
	}

	public final int getIndex()
	{
		return getHeader().getInstance();
	}

	public final void setIndex(short value)
	{
		getHeader().setInstance(value);
	}
}
