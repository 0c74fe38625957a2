package com.aspose.slides.internal.fo2;

/**
 * Node for fo:footnote-body: the blocks of a footnote that go to the foot of the page.
 */
public class InlineSlice extends com.aspose.slides.internal.svg4.FoObject
{
	public InlineSlice(com.aspose.slides.internal.svg4.FoNode parent)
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
			handler.startInlineSlice(this);
		}
	}

	@Override
	public void endOfNode()
	{
		super.endOfNode();
		com.aspose.slides.internal.svg4.NodeVisitor handler = com.aspose.slides.internal.svg4.NodeVisitor.of(this);
		if (handler != null)
		{
			handler.endInlineSlice(this);
		}
	}

	@Override
	public String getLocalName()
	{
		return "footnote-body";
	}

	/** The element id (inferred from the alphabetical order of the XSL-FO elements that the other ids follow). */
	@Override
	public int getNameId()
	{
		return 25;
	}
}
