package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/** The animations of a slide: its main sequence, its interactive sequences and its text builds. */
public class AnimationTimeLine implements IAnimationTimeLine, PresentationParent
{
	private final PresentationParent parent;
	private final Sequence mainSequence;
	private final SequenceCollection interactiveSequences;
	final TextAnimationCollection textAnimations = new TextAnimationCollection();
	private final BehaviorFactory behaviorFactory = new BehaviorFactory();
	private int restartIndex;
	private int rootId;

	AnimationTimeLine(PresentationParent parent)
	{
		this.parent = parent;
		this.mainSequence = new Sequence(this, 3);
		this.interactiveSequences = new SequenceCollection(this);
	}

	public final PresentationParent getParent_Immediate()
	{
		return parent;
	}

	public final ISequence getMainSequence()
	{
		return mainSequence;
	}

	public final ISequenceCollection getInteractiveSequences()
	{
		return interactiveSequences;
	}

	public final IGenericEnumerable<ITextAnimation> getTextAnimationCollection()
	{
		return textAnimations;
	}

	final BehaviorFactory getBehaviorFactory()
	{
		return behaviorFactory;
	}

	final BehaviorFactory getEffectFactory()
	{
		return behaviorFactory;
	}

	/** Timing values of the whole time line (restart index, root node id). */
	final AnimationTimeLine getTimeLineData()
	{
		return this;
	}

	final AnimationTimeLine getData()
	{
		return this;
	}

	final int getRestartIndex()
	{
		return restartIndex;
	}

	final void setRestartIndex(int value)
	{
		restartIndex = value;
	}

	final int getRootId()
	{
		return rootId;
	}

	final void setRootId(int value)
	{
		rootId = value;
	}

	/**
	 * The last time node id handed out by getNextId.
	 */
	private long lastCtnId;

	/**
	 * A new time node id for an effect built on import: one more than the last id handed out,
	 * and above the root id.
	 */
	final long getNextId()
	{
		lastCtnId = Math.max(lastCtnId, rootId) + 1;
		return lastCtnId;
	}
}
