/*
 * Converts animation targets between the ole2 node tree and the odf target elements, in both
 * directions. writeTarget reads an ole2 node and creates the matching sldTgt, sndTgt or spTgt
 * element under a TimeTargetElement, using the SlideLoader for media entries and known shape ids.
 * The three writeAnimation methods go the other way: each builds an AnimationValuesNode, and
 * writeTargetValue fills it according to the element names, using the AnimationContext for shape
 * ids, audio ids and error reporting. Shape ids written into nodes are resolved through the
 * context's id map rather than copied from the spid text.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.odf.EmbedElement;
import com.aspose.slides.internal.odf.LevelEffect;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.TargetShape;
import com.aspose.slides.internal.odf.TextTarget;
import com.aspose.slides.internal.odf.TimeRangeElement;
import com.aspose.slides.internal.ole2.AnimationValuesNode;
import com.aspose.slides.internal.ole2.ContainerNode;
import com.aspose.slides.internal.ppt.MediaEntry;
import com.aspose.slides.internal.ole2.ShapeTargetNode;
import com.aspose.slides.internal.ole2.SlideTargetNode;
import com.aspose.slides.internal.ole2.SoundTargetNode;
import com.aspose.slides.internal.ole2.SpTargetNode;
import com.aspose.slides.internal.ole2.TargetContainerNode;
import com.aspose.slides.internal.ole2.TimeNode;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.UInt32;
import com.aspose.slides.ms.System.Xml.XmlConvert;

import java.util.Iterator;

class AnimationWriter3 {
	/**
	 * indexOf gives 0 sldTgt, 1 sndTgt, 2 spTgt, 3 bg, 4 txEl, 5 graphicEl, 6 oleChartEl, 7 charRg
	 * and 8 pRg. The switch cases below rely on this order, so inserting a name shifts every case.
	 */
	private static final AttributeNameTable targetNames = new AttributeNameTable("sldTgt", "sndTgt", "spTgt", "bg",
			"txEl", "graphicEl", "oleChartEl", "charRg", "pRg");

	public static void writeTarget(com.aspose.slides.internal.odf.TimeTargetElement target,
			com.aspose.slides.internal.ole2.AnimationNode node, SlideLoader loader) {
		// A null node writes nothing and leaves the target untouched.
		if (node == null)
			return;

		// Node type 11009 is handled as a slide target and 11003 as a target container; any other
		// type throws.
		switch (node.getNodeType()) {
		case 11009:
			writeSlideTarget(target, node);
			break;
		case 11003:
			writeTargetNode(target, node, loader);
			break;
		default:
			throw new NotImplementedException();
		}
	}

	private static void writeSlideTarget(com.aspose.slides.internal.odf.TimeTargetElement target,
			com.aspose.slides.internal.ole2.AnimationNode node) {
		SlideTargetNode sTarget = TypeCasts.as(node, SlideTargetNode.class);
		if (sTarget == null)
			throw new InvalidOperationException();

		// A slide target carries no data beyond the element name.
		target.getTargetDelegate().create("sldTgt");
	}

	private static void writeTargetNode(com.aspose.slides.internal.odf.TimeTargetElement target,
			com.aspose.slides.internal.ole2.AnimationNode node, SlideLoader loader) {
		TargetContainerNode tNode = TypeCasts.as(node, TargetContainerNode.class);
		if (tNode == null)
			throw new InvalidOperationException();

		// Each helper checks the node's concrete type and returns false without touching the
		// target when it does not match. The return values are ignored here.
		writeSoundTarget(target, tNode, loader);
		writeSpTarget(target, tNode, loader);
		writeBackgroundTarget(target, tNode, loader);
	}

	private static boolean writeSoundTarget(com.aspose.slides.internal.odf.TimeTargetElement target,
			TargetContainerNode node, SlideLoader loader) {
		SoundTargetNode soundNode = TypeCasts.as(node, SoundTargetNode.class);
		if (soundNode == null)
			return false;

		// The sndTgt element is created before the media lookup, so it exists even when no usable
		// entry is found.
		EmbedElement soundTarget = (EmbedElement) target.getTargetDelegate().create("sndTgt").getElement();

		SlideLoadContext deserializationContext = loader.getDeserializationContext();

		// The sound id is narrowed to int to index the media entries.
		MediaEntry e = deserializationContext.getMediaSource().getMediaEntries().get((int) soundNode.getSoundId());
		// An entry with id 0 leaves the embed id unset; an entry with id 5 gives embed id "5".
		if (e != null && e.getId() != 0) {
			soundTarget.setEmbedId(Integer.toString(e.getId()));

			if (e.getNameNode() != null) {
				soundTarget.setName(e.getNameNode().getValue());
			}

			if (e.getPart() != null) {
				// The audio is registered with the load context only when the entry has a part.
				deserializationContext.getOrAddAudio(e);
			}
		}

		return true;
	}

	/**
	 * Writes object animation.
	 */
	private static boolean writeSpTarget(com.aspose.slides.internal.odf.TimeTargetElement target,
			TargetContainerNode node, SlideLoader loader) {
		SpTargetNode spNode = TypeCasts.as(node, SpTargetNode.class);
		if (spNode == null)
			return false;

		TargetShape spTarget = (TargetShape) target.getTargetDelegate().create("spTgt").getElement();

		// spid is set only when the shape id is a key in getSlidesById; otherwise the spTgt has no
		// spid.
		if (loader.getSlidesById().containsKey(spNode.getShapeId())) {
			spTarget.setSpid(XmlConvert.uintToString(spNode.getShapeId()));
		}

		LevelEffect targetRef = (LevelEffect) spTarget.getTargetFactory().create("oleChartEl").getElement();

		// toStateValue throws for any state value outside 0 to 4.
		targetRef.setType(toStateValue(spNode.getStateValue()));
		if (spNode.getLevel() >= 0) {
			// The level is written only when it is non-negative; the mask reads the int as an
			// unsigned 32-bit value.
			targetRef.setLevel(spNode.getLevel() & 0xffffffffL);
		}

		return true;
	}

	private static boolean writeBackgroundTarget(com.aspose.slides.internal.odf.TimeTargetElement target,
			TargetContainerNode node, SlideLoader loader) {
		ShapeTargetNode shapeNode = TypeCasts.as(node, ShapeTargetNode.class);
		if (shapeNode == null)
			return false;

		TargetShape backgroundTarget = (TargetShape) target.getTargetDelegate().create("spTgt").getElement();

		if (loader.getSlidesById().containsKey(shapeNode.getShapeId())) {
			backgroundTarget.setSpid(XmlConvert.uintToString(shapeNode.getShapeId()));
		}

		// Type 0 leaves a bare spTgt, type 6 adds a bg child and type 2 adds txEl with a charRg.
		// Any other value adds nothing.
		if (shapeNode.getTargetType() != 0) {
			if (shapeNode.getTargetType() == 6) {
				backgroundTarget.getTargetFactory().create("bg");
			} else if (shapeNode.getTargetType() == 2) {
				TextTarget textRef = (TextTarget) backgroundTarget.getTargetFactory().create("txEl").getElement();

				TimeRangeElement range = (TimeRangeElement) textRef.getRangeFactory().create("charRg").getElement();
				// The masks store int bounds as unsigned values, so -1 would become 4294967295.
				range.setStart(shapeNode.getRangeStart() & 0xffffffffL);
				range.setEnd(shapeNode.getRangeEnd() & 0xffffffffL);
			}
		}

		return true;
	}

	/**
	 * Values 0 to 4 map to themselves and anything else throws, unlike toAnimationTarget, which
	 * falls back to 0.
	 */
	private static byte toStateValue(int value) {
		switch (value) {
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 3;
		case 4:
			return 4;
		default:
			throw new NotImplementedException();
		}
	}

	/**
	 * Creates a values node under the sequence node and writes the animation
	 * target data into it.
	 */
	public static void writeAnimationList(com.aspose.slides.internal.odf.TimeTargetElement target,
			com.aspose.slides.internal.ole2.MainSequenceNode seq, AnimationContext animContext) {
		if (target == null)
			return;

		AnimationValuesNode valuesNode = new AnimationValuesNode();
		// The values node is attached before it is filled, so it stays as an empty child when
		// nothing is written, for example after a reported unknown target.
		seq.getChildren().addItem(valuesNode);
		writeTargetValue(target, valuesNode, animContext);
	}

	public static void writeAnimationIfAny(com.aspose.slides.internal.odf.TimeTargetElement target,
			TimeNode timeNode, AnimationContext animContext) {
		if (target == null)
			return;

		AnimationValuesNode valuesNode = new AnimationValuesNode();
		writeTargetValue(target, valuesNode, animContext);

		// Unlike the other two entry points, this attaches the values node only when it received
		// at least one child.
		if (valuesNode.getChildren().size() > 0)
			timeNode.getChildren().addItem(valuesNode);
	}

	public static void writeAnimationItem(com.aspose.slides.internal.odf.TimeTargetElement target,
			ContainerNode containerNode, AnimationContext animContext) {
		if (target == null)
			return;

		AnimationValuesNode valuesNode = new AnimationValuesNode();
		// As in writeAnimationList, the values node is attached before it is filled.
		containerNode.getChildren().addItem(valuesNode);
		writeTargetValue(target, valuesNode, animContext);
	}

	private static void writeTargetValue(com.aspose.slides.internal.odf.TimeTargetElement target,
			AnimationValuesNode valuesNode, AnimationContext animContext) {
		if (target == null || target.getTarget() == null)
			throw new InvalidOperationException();

		if (valuesNode == null)
			throw new InvalidOperationException();

		NamedValue Target = target.getTarget();
		// Only sldTgt, sndTgt and spTgt are handled at this level; other names go to reportError
		// and add nothing.
		switch (targetNames.indexOf(Target.getName())) {
		case 0:

			SlideTargetNode sNode = new SlideTargetNode();
			valuesNode.getChildren().addItem(sNode);

			break;
		case 1:
			SoundTargetNode node = new SoundTargetNode();
			valuesNode.getChildren().addItem(node);

			EmbedElement eml = (EmbedElement) Target.getElement();

			node.setTargetType(3);

			long soundId = 0;
			// The one-element array receives the parsed value from tryParse.
			long[] outnum = new long[] { soundId };
			// A numeric embed id such as "7" is stored directly as sound id 7.
			if (UInt32.tryParse(eml.getEmbedId(), outnum)) {
				soundId = outnum[0];

				node.setSoundId(soundId);
			} else if (!StringHelper.isNullOrEmpty(eml.getEmbedId())
					&& StringHelper.equalsCurrent(eml.getEmbedId(), "rId")) {
				// getAudioIdByName returns 0 when the audio cannot be resolved, and that 0 is then
				// stored as the sound id.
				node.setSoundId(animContext.getAudioIdByName(eml.getEmbedId()) & 0xffffffffL);
			} else
				throw new InvalidOperationException();

			break;
		case 2:
			writeTargetShape((TargetShape) Target.getElement(), valuesNode, animContext);

			break;
		default:
			animContext.reportError("Writing of the animation target failed.", 1);
			return;
		}
	}

	/**
	 * Matches shapeName against the decimal text of each id by ordinal comparison, so id 12
	 * matches "12" but not "012". Returns null when no id matches.
	 */
	private static IShape findShapeByName(AnimationContext animContext, String shapeName) {
		Iterator iterator = animContext.getShapeIds().iterator();
		try {
			while (iterator.hasNext()) {
				KeyValuePair<IShape, Long> k = (KeyValuePair<IShape, Long>) iterator.next();
				if (StringHelper.equalsOrdinal(XmlConvert.uintToString(k.getValue()), shapeName))
					return k.getKey();
			}
		} finally {
			if (TypeCasts.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		return null;
	}

	private static void writeTargetShape(TargetShape shape, AnimationValuesNode valuesNode,
			AnimationContext animContext) {
		if (shape == null)
			throw new InvalidOperationException();

		if (valuesNode == null)
			throw new InvalidOperationException();

		if (shape.getTarget() == null) {
			// A null spid, or one missing from the id map, makes this return silently without
			// adding a node.
			if (!containsShapeName(shape.getSpid(), animContext))
				return;

			ShapeTargetNode shapeNode = new ShapeTargetNode();
			valuesNode.getChildren().addItem(shapeNode);

			IShape sp = findShapeByName(animContext, shape.getSpid());
			// Audio frames get type 3, video frames type 4 and all other shapes type 0.
			if (TypeCasts.isInstance2(sp, IAudioFrame.class))
				shapeNode.setTargetType(3);
			else if (TypeCasts.isInstance2(sp, IVideoFrame.class))
				shapeNode.setTargetType(4);
			else
				shapeNode.setTargetType(0);

			// getShapeId resolves the spid through the id map and throws if it is absent.
			shapeNode.setShapeId(getShapeId(shape.getSpid(), animContext));

			// Bounds of -1 mark a whole-shape target with no range.
			shapeNode.setRangeStart(-1);
			shapeNode.setRangeEnd(-1);
		} else {
			switch (targetNames.indexOf(shape.getTarget().getName())) {
			case 3:
				ShapeTargetNode node = new ShapeTargetNode();
				valuesNode.getChildren().addItem(node);

				// A bg target becomes type 6 and covers the whole shape.
				node.setTargetType(6);
				node.setShapeId(getShapeId(shape.getSpid(), animContext));

				node.setRangeStart(-1);
				node.setRangeEnd(-1);

				break;
			case 5:
				ShapeTargetNode tNode = new ShapeTargetNode();
				valuesNode.getChildren().addItem(tNode);

				// A graphicEl target is written as type 0, the same as a plain shape target.
				tNode.setTargetType(0);
				tNode.setShapeId(getShapeId(shape.getSpid(), animContext));

				tNode.setRangeStart(-1);
				tNode.setRangeEnd(-1);
				break;
			case 4:
				TextTarget tRef = (TextTarget) shape.getTarget().getElement();

				// A txEl without a range element adds no node.
				if (tRef.getRange() == null)
					break;

				// the range element tells which part of the text is animated
				TimeRangeElement range = (TimeRangeElement) tRef.getRange().getElement();

				switch (targetNames.indexOf(tRef.getRange().getName())) {
				case 7:

					ShapeTargetNode node1 = new ShapeTargetNode();
					valuesNode.getChildren().addItem(node1);

					node1.setTargetType(2);
					node1.setShapeId(getShapeId(shape.getSpid(), animContext));

					// charRg bounds are cast straight to int, with no conversion against the
					// shape's text.
					node1.setRangeStart((int) (range.getStart()));
					node1.setRangeEnd((int) (range.getEnd()));

					break;
				case 8:
					ShapeTargetNode node2 = new ShapeTargetNode();
					valuesNode.getChildren().addItem(node2);

					node2.setTargetType(2);
					node2.setShapeId(getShapeId(shape.getSpid(), animContext));

					// pRg bounds are converted to offsets by writeTextRange, with the shape found
					// by spid and cast to IAutoShape.
					writeTextRange(node2, (IAutoShape) findShapeByName(animContext, shape.getSpid()), range.getStart(),
							range.getEnd());

					break;
				default:
					animContext.reportError("Writing of the animation target failed.", 1);
					return;
				}

				break;
			case 6:
				LevelEffect targetRef = TypeCasts.as(shape.getTarget().getElement(), LevelEffect.class);

				// An oleChartEl target becomes an SpTargetNode of type 5. Its range start carries
				// the level effect type and its range end the level, mirroring how writeSpTarget
				// reads them back.
				SpTargetNode node12 = new SpTargetNode();
				valuesNode.getChildren().addItem(node12);

				node12.setTargetType(5);
				node12.setShapeId(getShapeId(shape.getSpid(), animContext));

				node12.setRangeStart(toAnimationTarget(targetRef.getType()));
				node12.setRangeEnd((int) (targetRef.getLevel()));

				break;
			default:
				animContext.reportError("Writing of the animation target failed.", 1);
				break;
			}
		}
	}

	private static void writeTextRange(ShapeTargetNode node2, IAutoShape shape, long start, long end) {
		int realStart = AnimationTimeLineReader.getStartOffset(shape, start);
		int realEnd = AnimationTimeLineReader.getEndOffset(shape, end);

		// If either offset lookup returns -1, the node keeps its range bounds as constructed.
		if (realStart == -1 || realEnd == -1)
			return;

		node2.setRangeStart(realStart);
		node2.setRangeEnd(realEnd);
	}

	/**
	 * Types 0 to 4 pass through and any other type maps to 0 instead of failing.
	 */
	private static int toAnimationTarget(byte type) {
		switch (type) {
		case 0:
			return 0;
		case 1:
			return 1;
		case 2:
			return 2;
		case 3:
			return 3;
		case 4:
			return 4;
		default:
			return 0;
		}
	}

	/**
	 * Returns false for a null spid; otherwise it parses the spid as an unsigned integer and
	 * checks for that key in the context's id map.
	 */
	public static boolean containsShapeName(String shapeId, AnimationContext animContext) {
		if (shapeId == null)
			return false;

		long id = XmlConvert.parseUInt(shapeId);
		return animContext.getIdMap().containsKey(id);
	}

	public static long getShapeId(String shapeId, AnimationContext animContext) {
		long id = XmlConvert.parseUInt(shapeId);

		// The returned id is the effect sequence's shape id stored for that key, which may differ
		// from the parsed spid.
		if (!animContext.getIdMap().containsKey(id))
			throw new InvalidOperationException();

		return animContext.getIdMap().get_Item(id).getEffectSequence().getShapeId();
	}
}
