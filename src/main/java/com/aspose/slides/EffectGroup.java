/*
 * Holds a list of effects together with a current effect, a sequence index, an animated flag and a
 * target shape, each read and written through plain accessors that do no checks.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

class EffectGroup extends AdjustmentBase
{
	private List<IEffect> effects = new List<IEffect>();
	
	/**
	 * Returns the field itself, so items a caller adds change this group's list.
	 */
	public final List<IEffect> getEffects()
	{
		return effects;
	}
	
	private IEffect currentEffect;
	
	public final IEffect getCurrentEffect()
	{
		return currentEffect;
	}
	public final void setCurrentEffect(IEffect value)
	{
		currentEffect = value;
	}
	
	/**
	 * Integer.MIN_VALUE stays until setSequenceIndex is called.
	 */
	private int sequenceIndex = Integer.MIN_VALUE;
	
	public final int getSequenceIndex()
	{
		return sequenceIndex;
	}
	public final void setSequenceIndex(int value)
	{
		sequenceIndex = value;
	}
	
	private boolean animated;
	
	public final boolean isAnimated()
	{
		return animated;
	}
	public final void setAnimated(boolean value)
	{
		animated = value;
	}
	
	private IShape shape;
	
	public final IShape getShape()
	{
		return shape;
	}
	public final void setShape(IShape value)
	{
		shape = value;
	}
}
