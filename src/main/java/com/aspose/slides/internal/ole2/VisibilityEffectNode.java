package com.aspose.slides.internal.ole2;

/**
 * Record type 61744: a scale behavior: its atom and its common behavior part.
 */
public class VisibilityEffectNode extends ContainerNode
{
	public VisibilityEffectNode()
	{
		super(61744);
	}

	/** The common behavior part, or null. */
	public final TimeNode getTimeNode()
	{
		return findChild(TimeNode.class);
	}

	/** The scale atom, or null. */
	public final VisibilityValueNode getVisibilityValue()
	{
		return findChild(VisibilityValueNode.class);
	}
}
