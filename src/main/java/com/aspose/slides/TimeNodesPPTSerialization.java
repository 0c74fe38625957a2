/*
 * Translates animation timing between the markup tree of time nodes and the binary format's nested
 * extended time node records, in both directions. Reading walks the records depth first: readNode
 * picks an element from the atom's node kind, readCommonTimeNode gives it an id and hands its
 * timing to TimeNodeValueWriter, and readChildren recurses into the record's children. One int
 * array passed down the whole walk holds the last id issued, so ids follow record order across all
 * the given sequences. Writing walks the markup the same way: writeNode appends a record to its
 * parent, writes its kind-specific data, and writeTail adds conditions, modifiers and children.
 * The kind codes read back (1 seq, 3 behavior, 4 media, others par) match those passed to
 * writeTimeAttributes when writing.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.AnimateColorBehavior;
import com.aspose.slides.internal.odf.AnimateEffectBehavior;
import com.aspose.slides.internal.odf.AnimateMotionBehaviorData;
import com.aspose.slides.internal.odf.AnimateRotationBehaviorData;
import com.aspose.slides.internal.odf.AnimateScaleBehavior;
import com.aspose.slides.internal.odf.AnimationBehavior;
import com.aspose.slides.internal.odf.CommonBehaviorData;
import com.aspose.slides.internal.odf.CommonTimeNodeData;
import com.aspose.slides.internal.odf.FullScreenNode;
import com.aspose.slides.internal.odf.MediaNodeData;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.NarrationNode;
import com.aspose.slides.internal.odf.ParallelNode;
import com.aspose.slides.internal.odf.SetBehavior;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.TimeNodeSequence;
import com.aspose.slides.internal.ole2.AttributeList;
import com.aspose.slides.internal.ole2.BoolValueNode;
import com.aspose.slides.internal.ole2.FloatValueNode;
import com.aspose.slides.internal.ole2.SequenceNode;
import com.aspose.slides.internal.ole2.TargetContainerNode;
import com.aspose.slides.internal.ole2.TimeNodeAtom;
import com.aspose.slides.internal.ole2.TimeSequenceDataAtom;
import com.aspose.slides.internal.ole2.TypedValue;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Converts between the time node tree of the markup (par, seq, behaviors, media) and the
 * extended time node records of the binary format: one record per node, holding its time node
 * atom, property list, behavior or media target, sequence data, conditions, modifiers and child
 * nodes.
 */
class TimeNodesPPTSerialization
{
	// Property ids of media nodes (MS-PPT TimePropertyID4TimeNode).
	private static final short HIDE_WHEN_STOPPED = 18;
	/**
	 * The binary property holds the volume that readMedia multiplies by 100 and writeNode divides
	 * by 100, so a stored 0.8 is read as 80 and written back as 0.8.
	 */
	private static final short MEDIA_VOLUME = 22;
	private static final short MEDIA_MUTE = 23;
	private static final short ZOOM_TO_FULL_SCREEN = 26;

	/**
	 * Reads the given time node records, in order, into the list; the common time nodes get ids
	 * 1, 2, 3... in document order.
	 */
	static void writeSequences(TimeNodeList list, SequenceNode[] sequences, SlideLoader loader)
	{
		// A one-element array lets every nested call advance the same counter; it starts at 0, so
		// the first node read gets id 1.
		int[] lastId = { 0 };
		for (SequenceNode sequence : sequences)
			readNode(list, sequence, loader, lastId);
	}

	private static void readNode(TimeNodeList list, SequenceNode node, SlideLoader loader, int[] lastId)
	{
		TimeNodeAtom atom = node.getTimeNodeAtom();
		// A record without a time node atom gets kind 0 and falls to the default branch, where it
		// is read as a parallel node.
		int kind = atom != null ? atom.getNodeKind() : 0;
		switch (kind)
		{
			case 1:
			{
				TimeNodeSequence seq = (TimeNodeSequence)list.getChildFactory().create("seq").getElement();
				CommonTimeNodeData ctn = seq.getCommonTimeNode();
				// The id is given before the sequence data and the children are read, so a
				// sequence's id is lower than those of all its descendants.
				readCommonTimeNode(ctn, node, loader, lastId);
				TimeSequenceDataAtom data = node.getSequenceData();
				if (data != null)
				{
					if (data.hasConcurrency())
						seq.setConcurrent((byte)(data.getConcurrency() != 0 ? 1 : 0));
					if (data.hasNextAction())
						seq.setNextAc((byte)data.getNextAction());
					if (data.hasPreviousAction())
						seq.setPrevAc((byte)data.getPreviousAction());
				}
				// Condition list 4 fills the previous-condition list and list 3 the next-condition
				// list; writeNode writes them back under the same numbers.
				TimeNodeListWriter.writeBehaviors(seq.getPrevCondLstAdder(), node.getConditions(4), loader);
				TimeNodeListWriter.writeBehaviors(seq.getNextCondLstAdder(), node.getConditions(3), loader);
				// Children are read last, so their ids follow the sequence's own and the ids of
				// its condition lists' owners.
				readChildren(ctn, node, loader, lastId);
				break;
			}
			case 3:
				readBehavior(list, node, loader, lastId);
				break;
			case 4:
				readMedia(list, node, loader, lastId);
				break;
			default:
			{
				// Parallel nodes carry only timing and children; they have no data of their own.
				ParallelNode par = (ParallelNode)list.getChildFactory().create("par").getElement();
				readCommonTimeNode(par.getCommonTimeNode(), node, loader, lastId);
				readChildren(par.getCommonTimeNode(), node, loader, lastId);
				break;
			}
		}
	}

	private static void readCommonTimeNode(CommonTimeNodeData ctn, SequenceNode node, SlideLoader loader, int[] lastId)
	{
		// The counter holds the last id used, so the pre-increment yields the next one and leaves
		// the counter on it.
		ctn.setNodeId(++lastId[0]);
		// Timing and the start and end condition lists are filled by TimeNodeValueWriter through
		// the node's adders.
		TimeNodeValueWriter.writeTimeNodeValues(ctn, ctn.getAddStCondLstDelegate(), ctn.getAddEndCondLstDelegate(), node, loader);
	}

	private static void readChildren(CommonTimeNodeData ctn, SequenceNode node, SlideLoader loader, int[] lastId)
	{
		SequenceNode[] children = node.getChildNodes();
		// The child list is asked for only when there is at least one child, so a leaf record does
		// not request one.
		if (children.length == 0)
			return;

		TimeNodeList childList = ctn.getAddChildTnLstDelegate().get();
		for (SequenceNode child : children)
			readNode(childList, child, loader, lastId);
	}

	/**
	 * The behavior kind is told by the behavior container the record holds; the behavior readers
	 * read the record's timing into the behavior's common time node.
	 */
	private static void readBehavior(TimeNodeList list, SequenceNode node, SlideLoader loader, int[] lastId)
	{
		NamedValue item;
		// The containers are tested in this order and the first one present decides the element; a
		// record holding several is read through the first only.
		if (node.getEffectNode() != null)
		{
			item = list.getChildFactory().create("anim");
			AnimationWriter.writeEffect((AnimateBehavior)item.getElement(), node, loader);
		}
		else if (node.getBehavior() != null)
		{
			item = list.getChildFactory().create("animClr");
			AnimationBehaviorWriter.writeBehavior((AnimateColorBehavior)item.getElement(), node, loader);
		}
		else if (node.getTransition() != null)
		{
			item = list.getChildFactory().create("animEffect");
			AnimationTransitionWriter.writeTransition((AnimateEffectBehavior)item.getElement(), node, loader);
		}
		else if (node.getTimeNodeData() != null)
		{
			item = list.getChildFactory().create("animMotion");
			TextRunExporter.exportTextRange((AnimateMotionBehaviorData)item.getElement(), node, loader);
		}
		else if (node.getRotationEffect() != null)
		{
			item = list.getChildFactory().create("animRot");
			RotationEffectWriter.writeEffect((AnimateRotationBehaviorData)item.getElement(), node, loader);
		}
		else if (node.getVisibilityEffect() != null)
		{
			item = list.getChildFactory().create("animScale");
			VisibilityEffectWriter.writeEffect((AnimateScaleBehavior)item.getElement(), node, loader);
		}
		else if (node.getStringEffect() != null)
		{
			item = list.getChildFactory().create("set");
			StringAnimationWriter.writeEffectSequence((SetBehavior)item.getElement(), node, loader);
		}
		else if (node.getAnimationSet() != null)
		{
			item = list.getChildFactory().create("cmd");
			AnimationSetWriter.writeEffectSequence((AnimationBehavior)item.getElement(), node, loader);
		}
		else
		{
			// A behavior record without a behavior container is read as an empty parallel node.
			ParallelNode par = (ParallelNode)list.getChildFactory().create("par").getElement();
			readCommonTimeNode(par.getCommonTimeNode(), node, loader, lastId);
			return;
		}

		// The id is set after the behavior writer has run, so it replaces any id that writer put
		// on the common time node.
		AnimationTimeLineReader.getTargetElement(item).getCommonTimeNode().setNodeId(++lastId[0]);
	}

	/**
	 * A media record whose target is a video shape becomes a video node, any other an audio node.
	 */
	private static void readMedia(TimeNodeList list, SequenceNode node, SlideLoader loader, int[] lastId)
	{
		// TypeCasts.as yields null when the target spec is not a target container, which sends the
		// record to the audio branch.
		TargetContainerNode target = node.getAnimationValues() != null
				? TypeCasts.as(node.getAnimationValues().getTargetSpec(), TargetContainerNode.class) : null;
		MediaNodeData media;
		// Only target type 4 picks the video branch; a record with any other target type, or none,
		// becomes an audio node.
		if (target != null && target.getTargetType() == 4)
		{
			FullScreenNode video = (FullScreenNode)list.getChildFactory().create("video").getElement();
			media = video.getMediaNode();
			// Only video nodes read the zoom property; a missing or non-boolean value leaves the
			// full-screen setting at its default.
			BoolValueNode zoom = node.getProperties() != null
					? TypeCasts.as(node.getProperties().getValue(ZOOM_TO_FULL_SCREEN), BoolValueNode.class) : null;
			if (zoom != null)
				video.setFullScreen(zoom.getValue());
		}
		else
		{
			NarrationNode audio = (NarrationNode)list.getChildFactory().create("audio").getElement();
			media = audio.getMediaNode();
		}

		// A media record without a target keeps its timing only.
		readCommonTimeNode(media.getCommonTimeNode(), node, loader, lastId);
		if (node.getAnimationValues() != null)
			MediaAnimationWriter.writeAnimationValues(media, node.getAnimationValues(), loader);

		AttributeList properties = node.getProperties();
		if (properties != null)
		{
			FloatValueNode volume = TypeCasts.as(properties.getValue(MEDIA_VOLUME), FloatValueNode.class);
			if (volume != null)
				media.setVolume(volume.getValue() * 100);
			BoolValueNode flag = TypeCasts.as(properties.getValue(MEDIA_MUTE), BoolValueNode.class);
			if (flag != null)
				media.setMute(flag.getValue());
			flag = TypeCasts.as(properties.getValue(HIDE_WHEN_STOPPED), BoolValueNode.class);
			// The binary flag hides the media when stopped while the markup flag shows it, so the
			// value is inverted: a stored true gives false.
			if (flag != null)
				media.setShowWhenStopped(!flag.getValue());
		}
		// Children are read after the media's own data, keeping ids in record order.
		readChildren(media.getCommonTimeNode(), node, loader, lastId);
	}

	/**
	 * Writes each node of the list as an extended time node record under parent. Exclusive nodes
	 * have no binary form and are left out.
	 */
	static void writeChildNodes(TimeNodeList childTnList, SequenceNode parent, AnimationContext context)
	{
		// A null list or a null child array writes nothing, and parent gets no new records.
		if (childTnList == null || childTnList.getChildren() == null)
			return;

		for (NamedValue child : childTnList.getChildren())
			writeNode(child, parent, context);
	}

	private static void writeNode(NamedValue child, SequenceNode parent, AnimationContext context)
	{
		Object element = child.getElement();
		// A record is made for every child, but it is added to parent only in the branches that go
		// on to fill it.
		SequenceNode node = new SequenceNode();
		if (element instanceof ParallelNode)
		{
			CommonTimeNodeData ctn = ((ParallelNode)element).getCommonTimeNode();
			// The record is appended before it is filled, so sibling records keep the order of the
			// markup list.
			parent.getChildren().addItem(node);
			// The third argument is the node kind that readNode switches on; 0 is read back
			// through the default branch as a parallel node.
			TimeNodeValueWriter.writeTimeAttributes(ctn, node, 0);
			writeTail(ctn, node, context);
		}
		else if (element instanceof TimeNodeSequence)
		{
			TimeNodeSequence seq = (TimeNodeSequence)element;
			CommonTimeNodeData ctn = seq.getCommonTimeNode();
			parent.getChildren().addItem(node);
			TimeNodeValueWriter.writeTimeAttributes(ctn, node, 1);
			// The getters return -1 for an attribute that is not set; the sequence data atom is
			// written only when at least one is set, and then carries only the set ones.
			if (seq.getConcurrent() != -1 || seq.getNextAc() != -1 || seq.getPrevAc() != -1)
			{
				TimeSequenceDataAtom data = new TimeSequenceDataAtom();
				if (seq.getConcurrent() != -1)
					data.setConcurrency(seq.getConcurrent() == 1 ? 1 : 0);
				if (seq.getNextAc() != -1)
					data.setNextAction(seq.getNextAc());
				if (seq.getPrevAc() != -1)
					data.setPreviousAction(seq.getPrevAc());
				node.getChildren().addItem(data);
			}
			// Sequences don't use writeTail, because the next and previous condition lists must go
			// between the common conditions and the modifiers.
			TimeNodeValueWriter.writeTimeConditions(ctn, node, context);
			TimeNodeListWriter.writeTimeNodes(seq.getNextCondLst(), node, 3, context);
			TimeNodeListWriter.writeTimeNodes(seq.getPrevCondLst(), node, 4, context);
			TimeNodeValueWriter.writeTimeModifiers(ctn, node);
			writeChildNodes(ctn.getChildTnList(), node, context);
		}
		else if (element instanceof NarrationNode || element instanceof FullScreenNode)
		{
			MediaNodeData media = element instanceof NarrationNode
					? ((NarrationNode)element).getMediaNode() : ((FullScreenNode)element).getMediaNode();
			parent.getChildren().addItem(node);
			TimeNodeValueWriter.writeTimeAttributes(media.getCommonTimeNode(), node, 4);
			// writeTimeAttributes may already have made a property list; otherwise a new one is
			// added, so all media properties end up in a single list.
			AttributeList properties = node.getProperties();
			if (properties == null)
			{
				properties = new AttributeList();
				node.getChildren().addItem(properties);
			}
			// The volume is divided by 100, so 80 is written as 0.8.
			addProperty(properties, MEDIA_VOLUME, new FloatValueNode(media.getVolume() / 100));
			addProperty(properties, MEDIA_MUTE, new BoolValueNode(media.getMute()));
			// Inverted again: showWhenStopped true is written as hide-when-stopped false.
			addProperty(properties, HIDE_WHEN_STOPPED, new BoolValueNode(!media.getShowWhenStopped()));
			if (element instanceof FullScreenNode)
				addProperty(properties, ZOOM_TO_FULL_SCREEN, new BoolValueNode(((FullScreenNode)element).getFullScreen()));
			AnimationWriter3.writeAnimationItem(media.getTargetElement(), node, context);
			writeTail(media.getCommonTimeNode(), node, context);
		}
		else
		{
			// Every other element is taken as a behavior; one with no common behavior part adds no
			// record to parent at all.
			CommonBehaviorData behavior = AnimationTimeLineReader.getTargetElement(child);
			if (behavior == null)
				return;

			parent.getChildren().addItem(node);
			// Kind 3 sends the record to readBehavior when it is read back.
			TimeNodeValueWriter.writeTimeAttributes(behavior.getCommonTimeNode(), node, 3);
			// The chain has no final else: a behavior element of another class still gets its
			// timing and tail but no behavior container, which readBehavior reads back as an empty
			// parallel node.
			if (element instanceof AnimateBehavior)
				AnimationWriter.writeEffectNode((AnimateBehavior)element, node, context);
			else if (element instanceof AnimateColorBehavior)
				AnimationBehaviorWriter.writeBehaviorNode((AnimateColorBehavior)element, node, context);
			else if (element instanceof AnimateEffectBehavior)
				AnimationTransitionWriter.writeTransitionNode((AnimateEffectBehavior)element, node, context);
			else if (element instanceof AnimateMotionBehaviorData)
				TextRunExporter.exportRun((AnimateMotionBehaviorData)element, node, context);
			else if (element instanceof AnimateRotationBehaviorData)
				RotationEffectWriter.writeEffectSequence((AnimateRotationBehaviorData)element, node, context);
			else if (element instanceof AnimateScaleBehavior)
				VisibilityEffectWriter.writeEffectSequence((AnimateScaleBehavior)element, node, context);
			else if (element instanceof SetBehavior)
				StringAnimationWriter.writeStringSet((SetBehavior)element, node, context);
			else if (element instanceof AnimationBehavior)
				AnimationSetWriter.writeAnimationSet((AnimationBehavior)element, node, context);
			writeTail(behavior.getCommonTimeNode(), node, context);
		}
	}

	/** Conditions, modifiers and child nodes, which follow the node's own records. */
	private static void writeTail(CommonTimeNodeData ctn, SequenceNode node, AnimationContext context)
	{
		// Conditions come before modifiers and children, the same order for every node kind
		// written through here.
		TimeNodeValueWriter.writeTimeConditions(ctn, node, context);
		TimeNodeValueWriter.writeTimeModifiers(ctn, node);
		writeChildNodes(ctn.getChildTnList(), node, context);
	}

	private static void addProperty(AttributeList properties, short id, TypedValue value)
	{
		// The property id is set on the value itself before it joins the list; readMedia finds the
		// value again by this id.
		value.setNameId(id);
		properties.getChildren().addItem(value);
	}
}
