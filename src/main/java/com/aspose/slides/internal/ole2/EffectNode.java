package com.aspose.slides.internal.ole2;

/**
 * Record type 61739: an animate behavior: its flags atom (calculation mode and value type), its
 * keyframes, its by (instance 1), from (2) and to (3) values and its common behavior part.
 */
public class EffectNode extends ContainerNode
{
	public EffectNode()
	{
		super(61739);
	}

	/** The flags atom (calculation mode first, value type second), or null. */
	public final LongFlagsRecord getCalcTypeNode()
	{
		return findChild(LongFlagsRecord.class);
	}

	public final KeyframeList getValueList()
	{
		return findChild(KeyframeList.class);
	}

	public final TargetNode getBy()
	{
		return findChild(TargetNode.class, 1);
	}

	public final TargetNode getFrom()
	{
		return findChild(TargetNode.class, 2);
	}

	public final TargetNode getTo()
	{
		return findChild(TargetNode.class, 3);
	}

	public final TimeNode getTimeNode()
	{
		return findChild(TimeNode.class);
	}

	/** The set behavior held next to this one, or null. */
	public final StringEffectNode getStringEffect()
	{
		return findChild(StringEffectNode.class);
	}

	public final AnimationSetNode getAnimationSet()
	{
		return findChild(AnimationSetNode.class);
	}

	public final BehaviorBase getBehavior()
	{
		return findChild(BehaviorBase.class);
	}

	/** The media target, or null. */
	public final AnimationValuesNode getAnimationValues()
	{
		return findChild(AnimationValuesNode.class);
	}
}
