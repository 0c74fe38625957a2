package com.aspose.slides.internal.ole2;

import com.aspose.slides.Collections.Generic.List;

/**
 * The screen tips of the hyperlinks of a document, one {@link ActionLink} per hyperlink id.
 */
public class ActionLinkList
{
	private final List<ActionLink> links = new List<ActionLink>();

	/** The screen tip entries, in the order they were added. */
	public final List<ActionLink> getLinks()
	{
		return links;
	}

	/** Same list as getLinks, for adding entries. */
	public final List<ActionLink> getLinkItems()
	{
		return links;
	}
}
