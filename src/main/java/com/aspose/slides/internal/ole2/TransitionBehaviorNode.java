package com.aspose.slides.internal.ole2;

/**
 * Record type 61741: an effect (transition filter) behavior: its atom, the filter (a string,
 * instance 1), the progress (a float) and its common behavior part.
 */
public class TransitionBehaviorNode extends ContainerNode
{
	public TransitionBehaviorNode()
	{
		super(61741);
	}

	/** The common behavior part, or null. */
	public final TimeNode getTimeNode()
	{
		return findChild(TimeNode.class);
	}

	/** The effect behavior atom, or null. */
	public final EffectBehaviorAttrs getTransitionData()
	{
		return findChild(EffectBehaviorAttrs.class);
	}

	/** The filter, or null. */
	public final TargetNode getSoundTarget()
	{
		return findChild(TargetNode.class);
	}
}
