package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

import java.util.Iterator;

/**
 * An ordered list of effects: the main sequence of a slide, or an interactive sequence started by
 * a click on its trigger shape.
 */
public class Sequence implements ISequence
{
	private final AnimationTimeLine timeLine;
	private final SequenceData data;
	private IShape triggerShape;

	/**
	 * @param sequenceType 3 for the main sequence, 4 for an interactive one.
	 */
	Sequence(AnimationTimeLine timeLine, int sequenceType)
	{
		this.timeLine = timeLine;
		this.data = new SequenceData(this, sequenceType);
	}

	public final int getCount()
	{
		return data.getEffects().size();
	}

	public final void clear()
	{
		data.getEffects().clear();
	}

	public final Iterator<IEffect> iterator()
	{
		return new List<IEffect>(data.getEffects()).iterator();
	}

	/** The effects whose target is the given shape, in sequence order. */
	public final IEffect[] getEffectsByShape(IShape shape)
	{
		List<IEffect> found = new List<IEffect>();
		for (int i = 0; i < data.getEffects().size(); i++)
		{
			Effect effect = data.getEffects().get_Item(i);
			if (effect.getTargetShape() == shape)
				found.addItem(effect);
		}
		IEffect[] result = new IEffect[found.size()];
		for (int i = 0; i < result.length; i++)
			result[i] = found.get_Item(i);
		return result;
	}

	/** Removes every effect that targets the given shape. */
	public final void removeByShape(IShape shape)
	{
		for (int i = data.getEffects().size() - 1; i >= 0; i--)
		{
			if (data.getEffects().get_Item(i).getTargetShape() == shape)
				data.getEffects().removeAt(i);
		}
	}

	public final IShape getTriggerShape()
	{
		return triggerShape;
	}

	public final void setTriggerShape(IShape value)
	{
		triggerShape = value;
	}

	/**
	 * Creates an effect of the given preset on the shape and appends it to the sequence.
	 * @param presetClassType entrance 0, exit 1, emphasis 2, path 3, media call 4, OLE verb 5.
	 * @param triggerType after previous 0, on click 1, with previous 2.
	 */
	public final Effect addEffect(IShape shape, int effectType, int effectSubtype, int presetClassType, int triggerType)
	{
		Effect effect = new Effect(this);
		effect.getEffectData().setTargetShape(shape);
		effect.getEffectData().setEffectType(effectType);
		effect.getEffectData().setEffectSubtype(effectSubtype);
		effect.getEffectData().setEffectCategory(presetClassType);
		// The time node's preset class: categories 4 (media call) and 5 (OLE verb) swap, as on read.
		effect.getEffectData().setPresetClass((byte)(presetClassType == 4 ? 5 : presetClassType == 5 ? 4 : presetClassType));
		effect.getTiming().setTriggerDelayTime(0);
		effect.getTiming().setTriggerType(triggerType);
		// The preset's visibility set: a written effect names its shape only through its
		// behaviors, and the reader takes the first behavior of every effect node.
		SetEffect visibility = timeLine.getBehaviorFactory().createSetEffect();
		visibility.setTo(presetClassType == 1 ? "hidden" : "visible");
		visibility.getProperties().addItem(BehaviorProperty.getOrCreateByValue("style.visibility"));
		visibility.getEntry().setEffect(effect);
		effect.getBehaviors().add(visibility);
		data.getEffects().addItem(effect);
		return effect;
	}

	final SequenceData getSequenceData()
	{
		return data;
	}

	final SequenceData getNode()
	{
		return data;
	}

	final SequenceData getCommonTimeNode()
	{
		return data;
	}

	final SequenceData getMainSequence()
	{
		return data;
	}

	final AnimationTimeLine getTimeLine()
	{
		return timeLine;
	}

	final AnimationTimeLine getTimeline()
	{
		return timeLine;
	}

	final AnimationTimeLine getOwner()
	{
		return timeLine;
	}

	final AnimationTimeLine getAnimationCore()
	{
		return timeLine;
	}

	/** A view of the last time node id used while the sequence is written. */
	final NodeIdCounter getTimeNodeIdCounter()
	{
		return new NodeIdCounter();
	}

	final class NodeIdCounter
	{
		int getValue()
		{
			return data.getLastNodeId();
		}

		void setValue(int value)
		{
			data.setLastNodeId(value);
		}
	}
}
