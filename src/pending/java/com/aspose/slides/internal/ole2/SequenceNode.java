package com.aspose.slides.internal.ole2;

/**
 * Record type 61764: an extended time node, which holds the behavior of one animation step:
 * animate, color, effect, motion, rotation, scale, set or command behavior, or a media target.
 */
public class SequenceNode extends ContainerNode
{
	public SequenceNode()
	{
		super(61764);
	}

	/** The animate behavior, or null. */
	public final EffectNode getEffectNode()
	{
		return findChild(EffectNode.class);
	}

	public final BehaviorBase getBehavior()
	{
		return findChild(BehaviorBase.class);
	}

	public final TransitionBehaviorNode getTransition()
	{
		return findChild(TransitionBehaviorNode.class);
	}

	public final TimeNodeData getTimeNodeData()
	{
		return findChild(TimeNodeData.class);
	}

	public final RotationEffectNode getRotationEffect()
	{
		return findChild(RotationEffectNode.class);
	}

	public final VisibilityEffectNode getVisibilityEffect()
	{
		return findChild(VisibilityEffectNode.class);
	}

	public final StringEffectNode getStringEffect()
	{
		return findChild(StringEffectNode.class);
	}

	public final AnimationSetNode getAnimationSet()
	{
		return findChild(AnimationSetNode.class);
	}

	/** The media target, or null. */
	public final AnimationValuesNode getAnimationValues()
	{
		return findChild(AnimationValuesNode.class);
	}
}
