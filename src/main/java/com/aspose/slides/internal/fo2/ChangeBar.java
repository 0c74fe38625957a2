package com.aspose.slides.internal.fo2;

/**
 * Node for fo:change-bar-begin: marks where a change bar starts in the content.
 */
public class ChangeBar extends com.aspose.slides.internal.svg4.FoObject
{
	public ChangeBar(com.aspose.slides.internal.svg4.FoNode parent)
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
			handler.startChangeBar(this);
		}
	}

	@Override
	public void endOfNode()
	{
		super.endOfNode();
		com.aspose.slides.internal.svg4.NodeVisitor handler = com.aspose.slides.internal.svg4.NodeVisitor.of(this);
		if (handler != null)
		{
			handler.endChangeBar(this);
		}
	}

	@Override
	public String getLocalName()
	{
		return "change-bar-begin";
	}

	/** The element id (inferred from the alphabetical order of the XSL-FO elements that the other ids follow). */
	@Override
	public int getNameId()
	{
		return 8;
	}
}
