package com.aspose.slides.internal.svg4;

/**
 * Node for fo:page-number-citation: the number of the page on which the object with the ref-id
 * starts. It has no content, so the handler gets it once, at its start.
 */
public class PageNumberCitation extends com.aspose.slides.internal.fo2.ReferenceNode
{
	public PageNumberCitation(FoNode parent)
	{
		super(parent);
	}

	@Override
	public void startOfNode()
	{
		super.startOfNode();
		NodeVisitor handler = NodeVisitor.of(this);
		if (handler != null)
		{
			handler.handlePageNumberCitation(this);
		}
	}

	@Override
	public String getLocalName()
	{
		return "page-number-citation";
	}

	/** The element id (inferred from the alphabetical order of the XSL-FO elements that the other ids follow). */
	@Override
	public int getNameId()
	{
		return 51;
	}
}
