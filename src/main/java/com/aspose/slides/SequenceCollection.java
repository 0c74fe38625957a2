package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/** The interactive sequences of a slide, each started by a click on its trigger shape. */
public class SequenceCollection implements ISequenceCollection
{
	private final AnimationTimeLine timeLine;
	private final List<ISequence> items = new List<ISequence>();

	SequenceCollection(AnimationTimeLine timeLine)
	{
		this.timeLine = timeLine;
	}

	public final int getCount()
	{
		return items.size();
	}

	/** Adds a new interactive sequence triggered by the given shape (null: set later). */
	public final ISequence add(IShape shapeTrigger)
	{
		Sequence sequence = new Sequence(timeLine, 4);
		sequence.setTriggerShape(shapeTrigger);
		items.addItem(sequence);
		return sequence;
	}

	public final IGenericEnumerator<ISequence> iterator()
	{
		return items.iterator();
	}
}
