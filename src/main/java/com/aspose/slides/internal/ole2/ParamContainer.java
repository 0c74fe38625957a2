package com.aspose.slides.internal.ole2;

/**
 * Record type 4116: the animation info container of a shape, holding its animation info atom
 * ({@link EffectParams}) and, when the effect plays a sound, the sound.
 */
public class ParamContainer extends ContainerNode
{
	public ParamContainer()
	{
		super(4116);
	}

	/** The animation info atom, or null. */
	public final EffectParams getParams()
	{
		return findChild(EffectParams.class);
	}

	/** Same as getParams. */
	public final EffectParams getAnimationInfo()
	{
		return getParams();
	}
}
