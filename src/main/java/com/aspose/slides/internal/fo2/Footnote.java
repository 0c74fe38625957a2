package com.aspose.slides.internal.fo2;

/**
 * Node for fo:footnote: an inline (the citation) and the fo:footnote-body placed at the foot of the page.
 */
public class Footnote extends com.aspose.slides.internal.svg4.FoObject
{
	public Footnote(com.aspose.slides.internal.svg4.FoNode parent)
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
			handler.startFootnote(this);
		}
	}

	@Override
	public void endOfNode()
	{
		super.endOfNode();
		com.aspose.slides.internal.svg4.NodeVisitor handler = com.aspose.slides.internal.svg4.NodeVisitor.of(this);
		if (handler != null)
		{
			handler.endFootnote(this);
		}
	}

	@Override
	public String getLocalName()
	{
		return "footnote";
	}

	/** The element id (inferred from the alphabetical order of the XSL-FO elements that the other ids follow). */
	@Override
	public int getNameId()
	{
		return 24;
	}
}
