package com.aspose.slides.internal.fo2;

/**
 * Node for fo:wrapper: carries inherited properties (and an id) to its content without making an area of its own.
 */
public class Wrapper extends com.aspose.slides.internal.svg4.MixedFoObject
{
	public Wrapper(com.aspose.slides.internal.svg4.FoNode parent)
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
			handler.startWrapper(this);
		}
	}

	@Override
	public void endOfNode()
	{
		super.endOfNode();
		com.aspose.slides.internal.svg4.NodeVisitor handler = com.aspose.slides.internal.svg4.NodeVisitor.of(this);
		if (handler != null)
		{
			handler.endWrapper(this);
		}
	}

	@Override
	public String getLocalName()
	{
		return "wrapper";
	}

	/** The element id (inferred from the alphabetical order of the XSL-FO elements that the other ids follow). */
	@Override
	public int getNameId()
	{
		return 81;
	}
}
