package com.aspose.slides.internal.fo2;

/**
 * Node for fo:page-number-citation-last: the number of the page on which the object with the
 * ref-id ends.
 */
public class ThrowsNode extends ReferenceNode
{
	public ThrowsNode(com.aspose.slides.internal.svg4.FoNode parent)
	{
		super(parent);
	}

	@Override
	public void startOfNode()
	{
		super.startOfNode();
		com.aspose.slides.internal.svg4.NodeVisitor handler = com.aspose.slides.internal.svg4.NodeVisitor.of(this);
		if (handler != null)
		{
			handler.startThrowsNode(this);
		}
	}

	@Override
	public void endOfNode()
	{
		super.endOfNode();
		com.aspose.slides.internal.svg4.NodeVisitor handler = com.aspose.slides.internal.svg4.NodeVisitor.of(this);
		if (handler != null)
		{
			handler.endThrowsNode(this);
		}
	}

	@Override
	public String getLocalName()
	{
		return "page-number-citation-last";
	}

	/** The element id (inferred from the alphabetical order of the XSL-FO elements that the other ids follow). */
	@Override
	public int getNameId()
	{
		return 52;
	}
}
