package com.aspose.slides.internal.ole2;

/**
 * Record type 61742: a motion behavior: its atom, its path (a string) and its common behavior
 * part.
 */
public class TimeNodeData extends ContainerNode
{
	public TimeNodeData()
	{
		super(61742);
	}

	/** The common behavior part, or null. */
	public final TimeNode getTimeNode()
	{
		return findChild(TimeNode.class);
	}

	/** The motion atom, or null. */
	public final TimeNodeBehaviorData getMotionValues()
	{
		return findChild(TimeNodeBehaviorData.class);
	}

	/** The path, or null. */
	public final TargetNode getPathObject()
	{
		return findChild(TargetNode.class);
	}
}
