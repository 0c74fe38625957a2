package com.aspose.slides;

import com.aspose.slides.internal.odf.CommonBehaviorData;
import com.aspose.slides.internal.odf.CommonTimeNodeData;
import com.aspose.slides.internal.odf.TimeConditionList;
import com.aspose.slides.internal.ole2.AttributeList;
import com.aspose.slides.internal.ole2.BehaviorNode;
import com.aspose.slides.internal.ole2.BoolValueNode;
import com.aspose.slides.internal.ole2.FloatValueNode;
import com.aspose.slides.internal.ole2.IntValueNode;
import com.aspose.slides.internal.ole2.SequenceNode;
import com.aspose.slides.internal.ole2.TargetNode;
import com.aspose.slides.internal.ole2.TimeModifierAtom;
import com.aspose.slides.internal.ole2.TimeNode;
import com.aspose.slides.internal.ole2.TimeNodeAtom;
import com.aspose.slides.internal.ole2.TypedValue;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Conversions and shared parts used when the timing tree of a slide is written to, or read from,
 * the binary time node records.
 */
class TimeNodeValueWriter
{
	/**
	 * Seconds to the binary files' time unit, the millisecond: 1.5 becomes 1500. Positive infinity
	 * ("indefinite") becomes -1 and NaN (no time given) 0.
	 */
	static long toTimeUnits(float seconds)
	{
		if (FloatHelper.isPositiveInfinity(seconds))
			return -1L;
		if (FloatHelper.isNaN(seconds))
			return 0L;
		return (long)SystemMath.round((double)seconds * 1000);
	}

	/**
	 * Seconds to the 32-bit millisecond field of a time condition atom, where -1 means indefinite.
	 */
	static int toTimeValue(float seconds)
	{
		return (int)toTimeUnits(seconds);
	}

	/**
	 * A color channel in percent (0 to 100) to a byte channel (0 to 255), rounded and clamped.
	 */
	static int toColorComponent(float percent)
	{
		int value = (int)SystemMath.round((double)percent * 255 / 100);
		return value < 0 ? 0 : (value > 255 ? 255 : value);
	}

	// Property ids of a time node's property list (MS-PPT TimePropertyID4TimeNode).
	private static final short DISPLAY = 2;
	private static final short MASTER_RELATION = 5;
	private static final short PRESET_ID = 9;
	private static final short PRESET_SUBTYPE = 10;
	private static final short PRESET_CLASS = 11;
	private static final short AFTER_EFFECT = 13;
	private static final short TIME_FILTER = 16;
	private static final short EVENT_FILTER = 17;
	private static final short GROUP_ID = 19;
	private static final short NODE_TYPE = 20;
	private static final short NODE_PLACEHOLDER = 21;

	/**
	 * Fills the common part of a behavior record: the behavior atom, the attribute names and the
	 * target. The time node must already be attached to its behavior container.
	 */
	static void writeTimeNode(CommonBehaviorData data, TimeNode timeNode, AnimationContext context)
	{
		TimeNodeWriter.writeTimeNodeBehavior(data, timeNode);
		TimeNodeWriter.writeTimeNodeTargets(data, timeNode);
		AnimationWriter3.writeAnimationIfAny(data.getTargetElement(), timeNode, context);
	}

	/**
	 * Adds the time node atom of the given node kind (0 parallel, 1 sequential, 3 behavior,
	 * 4 media) and the property list of the common time node to the time node record. The
	 * enumerations of the file are the ones of the markup shifted by one, except master relation.
	 */
	static void writeTimeAttributes(CommonTimeNodeData ctn, SequenceNode sequence, int nodeKind)
	{
		TimeNodeAtom atom = new TimeNodeAtom();
		sequence.getChildren().addItem(atom);
		atom.setNodeKind(nodeKind);
		if (ctn.getRestartType() != -1)
		{
			atom.setHasRestart(true);
			atom.setRestart(ctn.getRestartType() + 1);
		}
		if (ctn.getFillType() != -1)
		{
			atom.setHasFill(true);
			atom.setFill(ctn.getFillType() + 1);
		}
		if (ctn.getDuration() != null)
		{
			atom.setHasDuration(true);
			atom.setDuration(toTimeValue(AnimationTimeLineReader.parseTime(ctn.getDuration())));
		}

		AttributeList properties = new AttributeList();
		if (ctn.getDisplay() != -1)
			addProperty(properties, DISPLAY, new IntValueNode(ctn.getDisplay() == 1 ? 1 : 0));
		if (ctn.getMasterRelation() != -1)
			addProperty(properties, MASTER_RELATION, new IntValueNode(ctn.getMasterRelation()));
		if (ctn.getPresetId() != -2147483649L)
			addProperty(properties, PRESET_ID, new IntValueNode((int)ctn.getPresetId()));
		if (ctn.getPresetSubtype() != -2147483649L)
			addProperty(properties, PRESET_SUBTYPE, new IntValueNode((int)ctn.getPresetSubtype()));
		if (ctn.getPresetClass() != -1)
			addProperty(properties, PRESET_CLASS, new IntValueNode(ctn.getPresetClass() + 1));
		if (ctn.getAfterEffect() != -1)
			addProperty(properties, AFTER_EFFECT, new BoolValueNode(ctn.getAfterEffect() == 1));
		if (ctn.getTimeFilter() != null)
			addProperty(properties, TIME_FILTER, new TargetNode(ctn.getTimeFilter()));
		if (ctn.getEventFilter() != null)
			addProperty(properties, EVENT_FILTER, new TargetNode(ctn.getEventFilter()));
		if (ctn.getGroupId() != 0xFFFFFFFFL)
			addProperty(properties, GROUP_ID, new IntValueNode((int)ctn.getGroupId()));
		if (ctn.getNodeType() != -1)
			addProperty(properties, NODE_TYPE, new IntValueNode(ctn.getNodeType() + 1));
		if (ctn.getNodePlaceholder() != -1)
			addProperty(properties, NODE_PLACEHOLDER, new BoolValueNode(ctn.getNodePlaceholder() == 1));

		// An empty list is not attached.
		if (properties.getChildren().size() > 0)
			sequence.getChildren().addItem(properties);
	}

	private static void addProperty(AttributeList properties, short id, TypedValue value)
	{
		value.setNameId(id);
		properties.getChildren().addItem(value);
	}

	/**
	 * Adds the begin (kind 1) and end (kind 2) conditions and the end sync condition (kind 5) of
	 * the common time node.
	 */
	static void writeTimeConditions(CommonTimeNodeData ctn, SequenceNode sequence)
	{
		writeTimeConditions(ctn, sequence, null);
	}

	static void writeTimeConditions(CommonTimeNodeData ctn, SequenceNode sequence, AnimationContext context)
	{
		TimeNodeListWriter.writeTimeNodes(ctn.getStCondList(), sequence, 1, context);
		TimeNodeListWriter.writeTimeNodes(ctn.getEndCondList(), sequence, 2, context);
		if (ctn.getEndSync() != null)
			AnimationTimingWriter.writeTimeNode(ctn.getEndSync(), sequence, 5, context);
	}

	/**
	 * Adds the modifiers that differ from their defaults: repeat count (kind 0), repeat duration
	 * in milliseconds (1), and speed (2), acceleration (3) and deceleration (4) as fractions, and
	 * auto reverse (5).
	 */
	static void writeTimeModifiers(CommonTimeNodeData ctn, SequenceNode sequence)
	{
		if (ctn.getRepeatCount() != null && !"1000".equals(ctn.getRepeatCount()))
			sequence.getChildren().addItem(new TimeModifierAtom(0, AnimationTimeLineReader.parseTime(ctn.getRepeatCount())));
		if (ctn.getRepeatDuration() != null)
			sequence.getChildren().addItem(new TimeModifierAtom(1, toTimeUnits(AnimationTimeLineReader.parseTime(ctn.getRepeatDuration()))));
		if (ctn.getSpeed() != 100)
			sequence.getChildren().addItem(new TimeModifierAtom(2, ctn.getSpeed() / 100));
		if (ctn.getAccelerate() != 0)
			sequence.getChildren().addItem(new TimeModifierAtom(3, ctn.getAccelerate() / 100));
		if (ctn.getDecelerate() != 0)
			sequence.getChildren().addItem(new TimeModifierAtom(4, ctn.getDecelerate() / 100));
		if (ctn.isAutoReverse())
			sequence.getChildren().addItem(new TimeModifierAtom(5, 1));
	}

	/**
	 * Reads the time node atom, the property list, the modifiers and the begin, end and end sync
	 * conditions of a time node record into the common time node; the begin and end conditions go
	 * to the lists that startConditions and endConditions make.
	 */
	static void writeTimeNodeValues(CommonTimeNodeData ctn, TimeConditionList.Getter startConditions,
			TimeConditionList.Getter endConditions, SequenceNode sequence, SlideLoader loader)
	{
		TimeNodeAtom atom = sequence.getTimeNodeAtom();
		if (atom != null)
		{
			if (atom.hasRestart() && atom.getRestart() >= 1 && atom.getRestart() <= 3)
				ctn.setRestartType((byte)(atom.getRestart() - 1));
			if (atom.hasFill() && atom.getFill() >= 1 && atom.getFill() <= 4)
				ctn.setFillType((byte)(atom.getFill() - 1));
			if (atom.hasDuration())
				ctn.setDuration(AnimationTimeLineReader.formatTime(atom.getDuration() < 0
						? Float.POSITIVE_INFINITY : atom.getDuration() / 1000.0f));
		}

		AttributeList properties = sequence.getProperties();
		if (properties != null)
		{
			IntValueNode intValue = TypeCasts.as(properties.getValue(DISPLAY), IntValueNode.class);
			if (intValue != null)
				ctn.setDisplay((byte)(intValue.getValue() != 0 ? 1 : 0));
			intValue = TypeCasts.as(properties.getValue(MASTER_RELATION), IntValueNode.class);
			if (intValue != null)
				ctn.setMasterRelation((byte)intValue.getValue());
			intValue = TypeCasts.as(properties.getValue(PRESET_ID), IntValueNode.class);
			if (intValue != null)
				ctn.setPresetId(intValue.getValue());
			intValue = TypeCasts.as(properties.getValue(PRESET_SUBTYPE), IntValueNode.class);
			if (intValue != null)
				ctn.setPresetSubtype(intValue.getValue());
			intValue = TypeCasts.as(properties.getValue(PRESET_CLASS), IntValueNode.class);
			if (intValue != null && intValue.getValue() >= 1)
				ctn.setPresetClass((byte)(intValue.getValue() - 1));
			BoolValueNode boolValue = TypeCasts.as(properties.getValue(AFTER_EFFECT), BoolValueNode.class);
			if (boolValue != null)
				ctn.setAfterEffect((byte)(boolValue.getValue() ? 1 : 0));
			TargetNode text = TypeCasts.as(properties.getValue(TIME_FILTER), TargetNode.class);
			if (text != null && !StringHelper.isNullOrEmpty(text.getValue()))
				ctn.setTimeFilter(text.getValue());
			text = TypeCasts.as(properties.getValue(EVENT_FILTER), TargetNode.class);
			if (text != null && !StringHelper.isNullOrEmpty(text.getValue()))
				ctn.setEventFilter(text.getValue());
			intValue = TypeCasts.as(properties.getValue(GROUP_ID), IntValueNode.class);
			if (intValue != null)
				ctn.setGroupId(intValue.getValue() & 0xFFFFFFFFL);
			intValue = TypeCasts.as(properties.getValue(NODE_TYPE), IntValueNode.class);
			if (intValue != null && intValue.getValue() >= 1)
				ctn.setNodeType((byte)(intValue.getValue() - 1));
			boolValue = TypeCasts.as(properties.getValue(NODE_PLACEHOLDER), BoolValueNode.class);
			if (boolValue != null)
				ctn.setNodePlaceholder((byte)(boolValue.getValue() ? 1 : 0));
		}

		for (TimeModifierAtom modifier : sequence.getModifiers())
		{
			switch (modifier.getKind())
			{
				case 0:
					ctn.setRepeatCount(AnimationTimeLineReader.formatTime(modifier.getValue()));
					break;
				case 1:
					ctn.setRepeatDuration(AnimationTimeLineReader.formatTime(modifier.getValue() < 0
							? Float.POSITIVE_INFINITY : modifier.getValue() / 1000));
					break;
				case 2:
					ctn.setSpeed(modifier.getValue() * 100);
					break;
				case 3:
					ctn.setAccelerate(modifier.getValue() * 100);
					break;
				case 4:
					ctn.setDecelerate(modifier.getValue() * 100);
					break;
				case 5:
					ctn.setAutoReverse(modifier.getValue() != 0);
					break;
				default:
					break;
			}
		}

		TimeNodeListWriter.writeBehaviors(startConditions, sequence.getConditions(1), loader);
		TimeNodeListWriter.writeBehaviors(endConditions, sequence.getConditions(2), loader);
		BehaviorNode[] endSync = sequence.getConditions(5);
		if (endSync.length > 0)
			AnimationTimingWriter.writeBehavior(ctn.getAddEndSyncDelegate().get(), endSync[0], loader);
	}
}
