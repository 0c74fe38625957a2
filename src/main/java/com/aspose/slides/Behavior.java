package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Base of the animation behaviors of an effect: timing, accumulate/additive modes and the names of
 * the animated properties. Colors of a behavior resolve through the slide of its effect.
 */
public abstract class Behavior implements IBehavior, PresentationParent
{
	private final Timing timing = new Timing();
	private final BehaviorEntry entry = new BehaviorEntry();
	private final List<IBehaviorProperty> properties = new List<IBehaviorProperty>();
	private byte accumulate = -1;
	private byte additive = -1;

	public final byte getAccumulate()
	{
		return accumulate;
	}

	public final void setAccumulate(byte value)
	{
		accumulate = value;
	}

	public final byte getAdditive()
	{
		return additive;
	}

	public final void setAdditive(byte value)
	{
		additive = value;
	}

	public final List<IBehaviorProperty> getProperties()
	{
		return properties;
	}

	public final ITiming getTiming()
	{
		return timing;
	}

	/** The raw values kept for writing back, and the effect that owns the behavior. */
	final BehaviorEntry getEntry()
	{
		return entry;
	}

	final BehaviorEntry getTimeNode()
	{
		return entry;
	}

	public final PresentationParent getParent_Immediate()
	{
		Effect effect = (Effect) entry.getEffect();
		if (effect == null || effect.getSequence() == null)
			return null;
		return ((Sequence) effect.getSequence()).getTimeLine().getParent_Immediate();
	}
}
