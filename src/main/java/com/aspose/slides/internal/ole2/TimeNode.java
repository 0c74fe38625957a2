package com.aspose.slides.internal.ole2;

/**
 * Record type 61738: the common part of an animation behavior: the behavior atom, the attribute
 * names it changes and the target it acts on.
 */
public class TimeNode extends ContainerNode
{
	public TimeNode()
	{
		super(61738);
	}

	/** The behavior atom, or null. */
	public final TimeNodeBehaviorNode getAttributes()
	{
		return findChild(TimeNodeBehaviorNode.class);
	}

	/** The attribute name list, or null. */
	public final TimeNodeTargetsNode getTargetsNode()
	{
		return findChild(TimeNodeTargetsNode.class);
	}

	/** The target, or null. */
	public final AnimationValuesNode getAnimationTarget()
	{
		return findChild(AnimationValuesNode.class);
	}

	/** The property list of the behavior, or null. */
	public final AttributeList getBehaviorSet()
	{
		return findChild(AttributeList.class);
	}
}
