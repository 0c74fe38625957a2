package com.aspose.slides.internal.fo2;

/**
 * Node for fo:multi-switch: holds the fo:multi-case alternatives of which one is shown.
 */
public class MultiSwitch extends com.aspose.slides.internal.svg4.FoObject
{
	public MultiSwitch(com.aspose.slides.internal.svg4.FoNode parent)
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
			handler.startMultiSwitch(this);
		}
	}

	@Override
	public void endOfNode()
	{
		super.endOfNode();
		com.aspose.slides.internal.svg4.NodeVisitor handler = com.aspose.slides.internal.svg4.NodeVisitor.of(this);
		if (handler != null)
		{
			handler.endMultiSwitch(this);
		}
	}

	@Override
	public String getLocalName()
	{
		return "multi-switch";
	}

	/** The element id (inferred from the alphabetical order of the XSL-FO elements that the other ids follow). */
	@Override
	public int getNameId()
	{
		return 48;
	}
}
