package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.ParallelNode;

/**
 * State of one animation sequence: its effects, the raw time and build nodes kept for writing back,
 * and the running values the PPTX writer keeps while it lays out the sequence's nodes.
 */
class SequenceData
{
	private final Sequence owner;
	private final int sequenceType;
	private final List<Effect> effects = new List<Effect>();
	private final List<NamedValue> children = new List<NamedValue>();
	private final List<NamedValue> buildNodes = new List<NamedValue>();
	private IShape targetShape;
	private int triggerType = 1;
	private ParallelNode currentParallel;
	private ParallelNode groupParallel;
	private float effectLength;
	private float effectStart;
	private float totalDelay;
	private int lastNodeId;

	/**
	 * @param sequenceType 3 for the main sequence, 4 for an interactive one.
	 */
	SequenceData(Sequence owner, int sequenceType)
	{
		this.owner = owner;
		this.sequenceType = sequenceType;
	}

	final int getSequenceType()
	{
		return sequenceType;
	}

	/** The time node type of the sequence, which is its sequence type. */
	final int getNodeType()
	{
		return sequenceType;
	}

	final List<Effect> getEffects()
	{
		return effects;
	}

	/** Raw time nodes (video, interactions) kept among the sequence's children. */
	final List<NamedValue> getChildren()
	{
		return children;
	}

	final List<NamedValue> getChildList()
	{
		return children;
	}

	/** Raw build list entries (bldDgm, bldOleChart, bldGraphic) written back as they were read. */
	final List<NamedValue> getBuildNodes()
	{
		return buildNodes;
	}

	/** A shape every effect of the sequence is read as targeting; not its trigger shape, which the Sequence keeps. */
	final IShape getTargetShape()
	{
		return targetShape;
	}

	final void setTargetShape(IShape value)
	{
		targetShape = value;
	}

	/** Trigger type that the effects of a triggered sequence take: on click (1) of the trigger shape. */
	final int getTriggerType()
	{
		return triggerType;
	}

	final BehaviorFactory getBehaviorFactory()
	{
		return owner.getTimeLine().getBehaviorFactory();
	}

	final ParallelNode getCurrentParallel()
	{
		return currentParallel;
	}

	final void setCurrentParallel(ParallelNode value)
	{
		currentParallel = value;
	}

	final ParallelNode getGroupParallel()
	{
		return groupParallel;
	}

	final void setGroupParallel(ParallelNode value)
	{
		groupParallel = value;
	}

	final float getEffectLength()
	{
		return effectLength;
	}

	final void setEffectLength(float value)
	{
		effectLength = value;
	}

	final float getEffectStart()
	{
		return effectStart;
	}

	final void setEffectStart(float value)
	{
		effectStart = value;
	}

	final float getTotalDelay()
	{
		return totalDelay;
	}

	final void setTotalDelay(float value)
	{
		totalDelay = value;
	}

	final int getLastNodeId()
	{
		return lastNodeId;
	}

	final void setLastNodeId(int value)
	{
		lastNodeId = value;
	}
}
