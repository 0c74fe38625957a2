package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * What a text build (a bldP entry) groups: the effects of one build group on one shape, the effect
 * that animates the shape's background (the lead effect), the advance delay and the reverse flag.
 */
class TextBuildInfo
{
	private final List<Effect> effects = new List<Effect>();
	private Effect leadEffect;
	private Effect effect;
	private IShape shape;
	private int delay = Integer.MIN_VALUE;
	private boolean reverse;

	final List<Effect> getEffects()
	{
		return effects;
	}

	final void setLeadEffect(Effect value)
	{
		leadEffect = value;
	}

	/** The background effect of the build; a build with one is written with animBg set. */
	final Effect getTextRange()
	{
		return leadEffect;
	}

	/** The effect the build was made for when it was converted from a single effect. */
	final Effect getEffect()
	{
		return effect;
	}

	final void setEffect(Effect value)
	{
		effect = value;
	}

	final IShape getShape()
	{
		return shape;
	}

	final void setShape(IShape value)
	{
		shape = value;
	}

	final void setTarget(IShape value)
	{
		shape = value;
	}

	/** Advance delay in milliseconds; Integer.MIN_VALUE stands for "indefinite". */
	final int getDelay()
	{
		return delay;
	}

	final void setDelay(int value)
	{
		delay = value;
	}

	final boolean isReverse()
	{
		return reverse;
	}

	final void setReverse(boolean value)
	{
		reverse = value;
	}
}
