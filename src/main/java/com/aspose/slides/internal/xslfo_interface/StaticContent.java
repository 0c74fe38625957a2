package com.aspose.slides.internal.xslfo_interface;

/**
 * Node for fo:static-content: the content repeated in a region of every page of the sequence (headers and footers).
 */
public class StaticContent extends com.aspose.slides.internal.svg4.FoObject
{
	public StaticContent(com.aspose.slides.internal.svg4.FoNode parent)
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
			handler.startStaticContent(this);
		}
	}

	@Override
	public void endOfNode()
	{
		super.endOfNode();
		com.aspose.slides.internal.svg4.NodeVisitor handler = com.aspose.slides.internal.svg4.NodeVisitor.of(this);
		if (handler != null)
		{
			handler.endStaticContent(this);
		}
	}

	@Override
	public String getLocalName()
	{
		return "static-content";
	}

	/** The element id (inferred from the alphabetical order of the XSL-FO elements that the other ids follow). */
	@Override
	public int getNameId()
	{
		return 70;
	}
}
