package com.aspose.slides.internal.ole2;

/**
 * A visual element target (record type 11003) whose reference is an element of a chart (an OLE object).
 */
public class SpTargetNode extends TargetContainerNode
{
	public SpTargetNode()
	{
		super(3);
	}
}
