package com.aspose.slides.internal.ole2;

/**
 * Record type 61746: a command behavior: its atom, the command (a string, instance 1) and its
 * common behavior part.
 */
public class AnimationSetNode extends ContainerNode
{
	public AnimationSetNode()
	{
		super(61746);
	}

	/** The common behavior part, or null. */
	public final TimeNode getTimeNode()
	{
		return findChild(TimeNode.class);
	}

	/** The command behavior atom, or null. */
	public final AnimationSetBehaviorNode getAttributes()
	{
		return findChild(AnimationSetBehaviorNode.class);
	}

	/** The command, or null. */
	public final TargetNode getTarget()
	{
		return findChild(TargetNode.class);
	}
}
