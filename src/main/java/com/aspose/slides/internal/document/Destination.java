package com.aspose.slides.internal.document;

/**
 * A named link target of an exported document: the index of the page it is on and its id.
 */
public class Destination
{
	private final int pageIndex;
	private final String id;

	public Destination(int pageIndex, String id)
	{
		this.pageIndex = pageIndex;
		this.id = id;
	}

	public final int getPageIndex()
	{
		return pageIndex;
	}

	public final String getId()
	{
		return id;
	}
}
