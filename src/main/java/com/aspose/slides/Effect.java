package com.aspose.slides;

/**
 * One animation effect of a sequence: its timing, its behaviors and, through its node data, its
 * preset ids and target.
 */
public class Effect implements IEffect
{
	private final Sequence sequence;
	private final Timing timing = new Timing();
	private final BehaviorCollection behaviors = new BehaviorCollection();
	private final EffectNodeData data = new EffectNodeData();
	private ParagraphRangeEnd startTextRange;
	private ParagraphRangeEnd endTextRange;
	private final EffectChartTarget chartTarget = new EffectChartTarget(this);

	Effect(Sequence sequence)
	{
		this.sequence = sequence;
	}

	public final ISequence getSequence()
	{
		return sequence;
	}

	public final ITiming getTiming()
	{
		return timing;
	}

	public final IBehaviorCollection getBehaviors()
	{
		return behaviors;
	}

	public final int getPresetClassType()
	{
		return data.getEffectCategory();
	}

	public final int getType()
	{
		return data.getEffectType();
	}

	public final int getSubtype()
	{
		return data.getEffectSubtype();
	}

	public final IShape getTargetShape()
	{
		return data.getTargetShape();
	}

	/** The part of a chart target the effect animates. */
	final EffectChartTarget getChartTarget()
	{
		return chartTarget;
	}

	final EffectNodeData getEffectData()
	{
		return data;
	}

	final EffectNodeData getData()
	{
		return data;
	}

	final EffectNodeData getTimeNode()
	{
		return data;
	}

	final EffectNodeData getTimeNodeInfo()
	{
		return data;
	}

	final EffectNodeData getPresetParams()
	{
		return data;
	}

	final EffectNodeData getTargetData()
	{
		return data;
	}

	final EffectNodeData getEffectTarget()
	{
		return data;
	}

	/** First paragraph animated by the effect, or null when the effect animates the whole shape. */
	final ParagraphRangeEnd getStartTextRange()
	{
		return startTextRange;
	}

	/** Last paragraph animated by the effect, or null when the effect animates the whole shape. */
	final ParagraphRangeEnd getEndTextRange()
	{
		return endTextRange;
	}

	/** Limits the effect to paragraphs start..end (inclusive) of the given collection. */
	final void setParagraphRange(int start, int end, ParagraphCollection paragraphs)
	{
		startTextRange = new ParagraphRangeEnd(paragraphs, start);
		endTextRange = new ParagraphRangeEnd(paragraphs, end);
	}

	final void setRange(int start, int end, IParagraphCollection paragraphs)
	{
		setParagraphRange(start, end, (ParagraphCollection) paragraphs);
	}

	/** One end of a paragraph range: a paragraph of a collection, by index. */
	static final class ParagraphRangeEnd
	{
		private final ParagraphCollection paragraphs;
		private final int index;

		ParagraphRangeEnd(ParagraphCollection paragraphs, int index)
		{
			this.paragraphs = paragraphs;
			this.index = index;
		}

		/** The paragraph index, which the pRg element of a text target holds. */
		int getStartOffset()
		{
			return index;
		}

		/** The paragraph's text, or null when the paragraph is no longer in the collection. */
		String getText()
		{
			if (paragraphs == null || index < 0 || index >= paragraphs.getCount())
				return null;
			return paragraphs.get_Item(index).getText();
		}
	}
}
