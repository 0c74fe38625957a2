package com.aspose.slides.internal.pdf2;

/**
 * Where a one-pass PDF write stands: whether a page is open (between startPage and endPage) and
 * whether the document is finished (its xref and trailer written). Taken as a snapshot.
 */
public class DocumentState
{
	private final boolean pageOpen;
	private final boolean finished;

	public DocumentState(boolean pageOpen, boolean finished)
	{
		this.pageOpen = pageOpen;
		this.finished = finished;
	}

	public final boolean isPageOpen()
	{
		return pageOpen;
	}

	public final boolean isFinished()
	{
		return finished;
	}
}
