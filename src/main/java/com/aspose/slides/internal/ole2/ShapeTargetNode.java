package com.aspose.slides.internal.ole2;

/**
 * A visual element target (record type 11003) whose reference is a shape or a text range of it.
 */
public class ShapeTargetNode extends TargetContainerNode
{
	public ShapeTargetNode()
	{
		super(1);
	}
}
