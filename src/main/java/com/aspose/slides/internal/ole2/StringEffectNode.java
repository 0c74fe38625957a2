package com.aspose.slides.internal.ole2;

/**
 * Record type 61745: a set behavior: its atom, the value it sets (a string, instance 1) and its
 * common behavior part.
 */
public class StringEffectNode extends ContainerNode
{
	public StringEffectNode()
	{
		super(61745);
	}

	/** The common behavior part, or null. */
	public final TimeNode getTimeNode()
	{
		return findChild(TimeNode.class);
	}

	/** The value set, or null. */
	public final TargetNode getValueNode()
	{
		return findChild(TargetNode.class);
	}
}
