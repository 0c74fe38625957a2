package com.aspose.slides.internal.pdf2;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * Document-wide state that outlives one page: the top-left destination of every page, by its
 * 1-based page number, so that links can go to pages written before or after them (link
 * annotations are written when the document is finished, after every page is known).
 */
public class ResourceStore
{
	private final Dictionary<Integer, ColorSpaceRef> pageDestinations = new Dictionary<Integer, ColorSpaceRef>();

	/**
	 * A later registration for the same page number replaces the earlier one.
	 */
	public final void addColorSpace(int pageNumber, ColorSpaceRef destination)
	{
		pageDestinations.set_Item(pageNumber, destination);
	}

	/**
	 * The destination of the page with the given 1-based number, or null when there is no such page.
	 */
	public final ColorSpaceRef getDestination(int pageNumber)
	{
		Object[] found = { null };
		return pageDestinations.tryGetValue(pageNumber, found) ? (ColorSpaceRef) found[0] : null;
	}
}
