package com.aspose.slides;

import com.aspose.slides.internal.odf.ParallelNode;
import com.aspose.slides.internal.odf.TargetShape;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.TimeRangeElement;

/**
 * What an effect keeps besides its timing and behaviors: its preset ids, its target, the time node
 * it was read from or last written to, and the raw parts of that node that are written back. The
 * readers and writers of the several formats reach it under different names (effect data, time
 * node, preset params, effect target), so some members below are second names of one value.
 */
class EffectNodeData
{
	private ParallelNode parallelNode;
	private IShape targetShape;
	private TargetShape targetElement;
	private TimeRangeElement charRange;
	private byte presetClass = -1;
	private int effectType;
	private int effectSubtype;
	private int effectCategory;
	private int fillType = -1;
	private int groupId = -1;
	private byte iterateType;
	private float iterateInterval;
	private boolean iterateBackwards;
	private boolean animateBackground;
	private IAudio audio;
	private TimeNodeList subTnList;
	private int restartIndex;
	private String endSyncDelay;
	private byte endSyncEvent;
	private float endSyncTime;
	private ITextAnimation textAnimation;
	private int index = -1;
	private int rootId;
	private long ctnId;

	/** The time node of the effect: its parent par when read, its own par once written. */
	final ParallelNode getParallelNode()
	{
		return parallelNode;
	}

	final void setParallelNode(ParallelNode value)
	{
		parallelNode = value;
	}

	final void setParentNode(ParallelNode value)
	{
		parallelNode = value;
	}

	final ParallelNode getTimeNode()
	{
		return parallelNode;
	}

	final IShape getTargetShape()
	{
		return targetShape;
	}

	final void setTargetShape(IShape value)
	{
		targetShape = value;
	}

	final IShape getShape()
	{
		return targetShape;
	}

	final void setShape(IShape value)
	{
		targetShape = value;
	}

	final IShape getTarget()
	{
		return targetShape;
	}

	/** The spTgt element that named the target shape, kept for its sub-target (bg, txEl, ...). */
	final TargetShape getTargetElement()
	{
		return targetElement;
	}

	final void setTargetElement(TargetShape value)
	{
		targetElement = value;
	}

	/** A character range that does not fall on paragraph bounds, kept as read. */
	final TimeRangeElement getCharRange()
	{
		return charRange;
	}

	final void setTextRange(TimeRangeElement value)
	{
		charRange = value;
	}

	final byte getPresetClass()
	{
		return presetClass;
	}

	final void setPresetClass(byte value)
	{
		presetClass = value;
	}

	final int getEffectType()
	{
		return effectType;
	}

	final void setEffectType(int value)
	{
		effectType = value;
	}

	final void setPresetSubType(int value)
	{
		effectType = value;
	}

	final int getEffectSubtype()
	{
		return effectSubtype;
	}

	final void setEffectSubtype(int value)
	{
		effectSubtype = value;
	}

	final void setPresetParam(int value)
	{
		effectSubtype = value;
	}

	/** The preset class type (entrance 0, exit 1, emphasis 2, path 3, media call 4, OLE verb 5). */
	final int getEffectCategory()
	{
		return effectCategory;
	}

	final void setEffectCategory(int value)
	{
		effectCategory = value;
	}

	final void setFlag(int value)
	{
		effectCategory = value;
	}

	final int getFillType()
	{
		return fillType;
	}

	final void setFillType(int value)
	{
		fillType = value;
	}

	final void setNodeType(int value)
	{
		fillType = value;
	}

	/** The build group id; -1 when the effect belongs to no build. */
	final int getGroupId()
	{
		return groupId;
	}

	final void setGroupId(int value)
	{
		groupId = value;
	}

	final int getGroupKey()
	{
		return groupId;
	}

	final byte getIterateType()
	{
		return iterateType;
	}

	final void setDirection(byte value)
	{
		iterateType = value;
	}

	/** Seconds between iterated parts; a negative value is a percentage of the effect duration. */
	final float getIterateInterval()
	{
		return iterateInterval;
	}

	final void setSpeed(float value)
	{
		iterateInterval = value;
	}

	final boolean isIterateBackwards()
	{
		return iterateBackwards;
	}

	final void setIterateBackwards(boolean value)
	{
		iterateBackwards = value;
	}

	/** Whether the effect animates the shape itself (its background) in a paragraph build. */
	final boolean isAnimateBackground()
	{
		return animateBackground;
	}

	final void setAnimateBackground(boolean value)
	{
		animateBackground = value;
	}

	final boolean isParagraphLevel()
	{
		return animateBackground;
	}

	final IAudio getSoundRef()
	{
		return audio;
	}

	final void setAudio(IAudio value)
	{
		audio = value;
	}

	final void setAudioTarget(IAudio value)
	{
		audio = value;
	}

	/** The sub time node list (sounds) of the effect node. */
	final TimeNodeList getSubTnList()
	{
		return subTnList;
	}

	final void setSubTnList(TimeNodeList value)
	{
		subTnList = value;
	}

	final TimeNodeList getChildList()
	{
		return subTnList;
	}

	final void setChildList(TimeNodeList value)
	{
		subTnList = value;
	}

	final int getRestartIndex()
	{
		return restartIndex;
	}

	final void setRestartIndex(int value)
	{
		restartIndex = value;
	}

	final String getEndSyncDelay()
	{
		return endSyncDelay;
	}

	final void setEndSyncDelay(String value)
	{
		endSyncDelay = value;
	}

	final byte getEndSyncEvent()
	{
		return endSyncEvent;
	}

	final void setEndSyncEvent(byte value)
	{
		endSyncEvent = value;
	}

	final float getEndSyncTime()
	{
		return endSyncTime;
	}

	final void setEndSyncTime(float value)
	{
		endSyncTime = value;
	}

	final ITextAnimation getTextAnimation()
	{
		return textAnimation;
	}

	final void setTextAnimation(ITextAnimation value)
	{
		textAnimation = value;
	}

	/** Position of the effect in the source list it was converted from (PPT), -1 when none. */
	final int getIndex()
	{
		return index;
	}

	final void setIndex(int value)
	{
		index = value;
	}

	final int getRootId()
	{
		return rootId;
	}

	final void setRootId(int value)
	{
		rootId = value;
	}

	final long getCtnId()
	{
		return ctnId;
	}

	final void setCtnId(long value)
	{
		ctnId = value;
	}
}
