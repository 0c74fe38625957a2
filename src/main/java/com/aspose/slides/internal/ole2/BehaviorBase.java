package com.aspose.slides.internal.ole2;

/**
 * Record type 61740: a color behavior: its atom and its common behavior part.
 */
public class BehaviorBase extends ContainerNode
{
	public BehaviorBase()
	{
		super(61740);
	}

	/** The common behavior part, or null. */
	public final TimeNode getTimeNode()
	{
		return findChild(TimeNode.class);
	}

	/** The color behavior atom, or null. */
	public final ColorBehaviorNode getColorData()
	{
		return findChild(ColorBehaviorNode.class);
	}
}
