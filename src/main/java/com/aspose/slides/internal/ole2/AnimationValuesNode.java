package com.aspose.slides.internal.ole2;

/**
 * Record type 61756: the target of an animation, holding one target atom (slide or visual
 * element).
 */
public class AnimationValuesNode extends ContainerNode
{
	public AnimationValuesNode()
	{
		super(61756);
	}

	/** The target atom, or null. */
	public final AnimationNode getTargetSpec()
	{
		return findChild(AnimationNode.class);
	}
}
