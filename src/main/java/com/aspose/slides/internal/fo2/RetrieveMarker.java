package com.aspose.slides.internal.fo2;

/**
 * Node for fo:retrieve-marker: the content of a marker of its class, copied in on each page.
 */
public class RetrieveMarker extends RetrieveClassNameNode
{
	public RetrieveMarker(com.aspose.slides.internal.svg4.FoNode parent)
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
			handler.startRetrieveMarker(this);
		}
	}

	@Override
	public void endOfNode()
	{
		super.endOfNode();
		com.aspose.slides.internal.svg4.NodeVisitor handler = com.aspose.slides.internal.svg4.NodeVisitor.of(this);
		if (handler != null)
		{
			handler.endRetrieveMarker(this);
		}
	}

	@Override
	public String getLocalName()
	{
		return "retrieve-marker";
	}

	/** The element id (inferred from the alphabetical order of the XSL-FO elements that the other ids follow). */
	@Override
	public int getNameId()
	{
		return 63;
	}
}
