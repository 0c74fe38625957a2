/*
 * Converts between an animation timing tree read from slide XML and the Sequence, Effect and
 * behavior objects, in both directions. On reading, buildSequence walks the child time-node list
 * of a seq node: each par becomes an Effect (createEffect, reached recursively through
 * buildEffect), and each audio node attaches sound to the last effect built. Behaviors are made
 * through the sequence's behavior factory, and applyBehaviorTiming copies their timing and shape
 * target. On writing, appendEffects builds a new seq node and nests group, container and effect
 * par nodes through appendEffectNode and appendBehaviors for each effect whose shape the
 * AnimationContext holds. Writing keeps running state in the sequence's SequenceData (last node
 * id, current parallel, effect start, effect length, total delay), so node ids and start delays
 * depend on the order in which effects are written.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.odf.AnimateBehavior;
import com.aspose.slides.internal.odf.AnimateColorBehavior;
import com.aspose.slides.internal.odf.AnimateEffectBehavior;
import com.aspose.slides.internal.odf.AnimateMotionBehaviorData;
import com.aspose.slides.internal.odf.AnimateRotationBehaviorData;
import com.aspose.slides.internal.odf.AnimateScaleBehavior;
import com.aspose.slides.internal.odf.AnimationBehavior;
import com.aspose.slides.internal.odf.AnimationElementChoice;
import com.aspose.slides.internal.odf.CommonBehaviorData;
import com.aspose.slides.internal.odf.CommonTimeNodeData;
import com.aspose.slides.internal.odf.EmbedElement;
import com.aspose.slides.internal.odf.FloatValueNode;
import com.aspose.slides.internal.odf.IterateData;
import com.aspose.slides.internal.odf.LevelEffect;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.NarrationNode;
import com.aspose.slides.internal.odf.ParallelNode;
import com.aspose.slides.internal.odf.SetBehavior;
import com.aspose.slides.internal.odf.StringValueNode;
import com.aspose.slides.internal.odf.TargetShape;
import com.aspose.slides.internal.odf.TextTarget;
import com.aspose.slides.internal.odf.TimeCondition;
import com.aspose.slides.internal.odf.TimeConditionList;
import com.aspose.slides.internal.odf.TimeIntValue;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.TimeNodeSequence;
import com.aspose.slides.internal.odf.TimeNumberValue;
import com.aspose.slides.internal.odf.TimeRangeElement;
import com.aspose.slides.internal.odf.TimeTargetElement;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Has no instance state; its only field is the shared name table, and all working state lives in
 * the Sequence and SequenceData passed to each method.
 */
class EffectSequenceBuilder {
    /**
     * Requires a non-null seq node, otherwise it throws InvalidOperationException. Restart indexes
     * are adjusted only after every Effect has been added, because adjustEffectRestarts iterates
     * the sequence's whole effect list.
     */
    public static void buildSequence(Sequence sequence, TimeNodeSequence sequenceElement, AudioResolver audioResolver) {
        if (sequenceElement == null) {
            throw new InvalidOperationException();
        }

        // Only the direct children of the seq's common time node are dispatched here; deeper pars
        // are reached through buildEffect's recursion.
        TimeNodeList children = sequenceElement.getCommonTimeNode().getChildTnList();

        buildEffectNodes(sequence, children, audioResolver);
        adjustEffectRestarts(sequence, sequenceElement);
    }

    /**
     * A null list is ignored. Each child is dispatched by its name. A par builds a top-level
     * effect with no parent, and an audio node attaches to whichever effect is last in the list at
     * that moment, so children are handled strictly in document order. Any other name throws
     * PptxException.
     */
    public static void buildEffectNodes(Sequence sequence, TimeNodeList children, AudioResolver audioResolver) {
        if(children == null) {
            return;
        }

        for (NamedValue i : children.getChildren()) {
            // Read against the order of names in elementTypes, case 0 is par and case 1 is audio.
            switch (elementTypes.indexOf(i.getName())) {
                case 0:
                    buildEffect(sequence,
                            null,
                            TypeCasts.cast(i.getElement(), ParallelNode.class),
                            audioResolver);
                    break;

                case 1:
                    addAudioEffect(sequence, audioResolver, TypeCasts.cast(i.getElement(), NarrationNode.class));
                    break;

                default:
                    throw new PptxException("fail!");
            }
        }
    }

    /**
     * Works on the most recently added effect. It resolves the embedded sound first and then
     * replaces the effect's sub time-node list with a new list holding only this audio node, so
     * any sub list that createEffect copied from the par is discarded.
     */
    private static void addAudioEffect(Sequence sequence, AudioResolver audioResolver, NarrationNode sound) {
        Effect effect = sequence.getSequenceData().getEffects().get_Item(sequence.getSequenceData().getEffects().size() - 1);
        applyAudioSource(audioResolver, sound, effect);

        // The wrapper carries the name audio and is created with a fresh NarrationNode, then given
        // the node read from the file as its value.
        NamedValue audio = new NamedValue("audio", new NarrationNode());
        audio.setValue(sound);
        TimeNodeList list = new TimeNodeList();
        effect.getEffectData().setSubTnList(list);
        effect.getEffectData().getSubTnList().addChild(audio);
    }

    /**
     * Does nothing when the node is null, has no target element, or its target is not an
     * EmbedElement. Otherwise the embed id is resolved through the resolver and stored as the
     * effect's audio, replacing any earlier one, so when several sub nodes carry sound the last
     * one wins.
     */
    private static void applyAudioSource(AudioResolver audioResolver, NarrationNode audio, Effect effect) {
        if (audio != null && audio.getMediaNode().getTargetElement() != null) {
            EmbedElement embed = TypeCasts.cast(audio.getMediaNode().getTargetElement().getTarget().getElement(), EmbedElement.class);
            if (embed != null) {
                effect.getEffectData().setAudio(audioResolver.resolveAudio(embed.getEmbedId()));
            }
        }
    }

    /**
     * Scans every condition; only event type 4 with a trigger that is a target element pointing at
     * spTgt counts. The shape is looked up by its spid, and each match overwrites the sequence's
     * trigger shape, so the last match wins, and an id missing from the component map sets it to
     * null. createInteractiveSequence writes conditions in this same event type 4 spTgt form.
     */
    public static void applyTriggerShape(Sequence sequence, TimeCondition[] conditions, AudioResolver audioResolver) {
        for (TimeCondition cond : conditions) {
            if (cond.getEventType() == 4 && cond.getTrigger() != null) {
                TimeTargetElement target = TypeCasts.cast(cond.getTrigger().getElement(), TimeTargetElement.class);

                if (target != null && "spTgt".equals(target.getTarget().getName())) {
                    IShape triggerShape = findShapeById(audioResolver, TypeCasts.cast(target.getTarget().getElement(), TargetShape.class).getSpid());
                    sequence.setTriggerShape(triggerShape);
                }
            }
        }
    }

    /**
     * For each par child of the seq, every effect is revisited. An effect with no recorded
     * parallel node gets restart index 0, and one whose parallel node id is greater than this
     * par's id gets the timeline's restart index; others keep their value. Example: pars with ids
     * 3 and 7 and an effect node id 5: the first pass sets the timeline index (5 > 3), the second
     * leaves it (5 is not above 7).
     */
    private static void adjustEffectRestarts(Sequence sequence, TimeNodeSequence sequenceElement) {
        // A missing sequence, seq node, child list or child array means there is nothing to
        // adjust.
        if (sequence == null
                || sequenceElement == null
                || sequenceElement.getCommonTimeNode().getChildTnList() == null
                || sequenceElement.getCommonTimeNode().getChildTnList().getChildren() == null) {
            return;
        }

        for (NamedValue i : sequenceElement.getCommonTimeNode().getChildTnList().getChildren()) {
            ParallelNode par = TypeCasts.cast(i.getElement(), ParallelNode.class);
            if(par == null) {
                continue;
            }

            // The effect list is walked once per par, so the cost grows with pars times effects.
            Iterator iterator = sequence.getSequenceData().getEffects().iterator();
            try {
                while (iterator.hasNext()) {
                    Effect effect = (Effect) iterator.next();
                    if (effect.getEffectData().getParallelNode() == null) {
                        effect.getEffectData().setRestartIndex(0);
                    }
                    else if (effect.getEffectData().getParallelNode().getCommonTimeNode().getNodeId() > par.getCommonTimeNode().getNodeId()) {
                        effect.getEffectData().setRestartIndex(sequence.getTimeLine().getTimeLineData().getRestartIndex());
                    }
                }
            } finally {
                // The finally block disposes the iterator only when it implements IDisposable, and
                // runs even if reading an effect throws.
                if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Builds the effect for this par first and appends it to the sequence, then recurses into
     * nested pars, so effects land in document order, parents before their descendants. Returns
     * null when no Effect was made for this par, though its nested pars are still processed.
     */
    public static Effect buildEffect(Sequence sequence, ParallelNode parent, ParallelNode par, AudioResolver audioResolver) {
        CommonTimeNodeData commonData = par.getCommonTimeNode();

        Effect result = null;

        // Only a par whose preset id makes this difference equal -1 is left without an Effect; its
        // nested pars are still walked below.
        if(commonData.getPresetId() - new Long(-2147483648L) != -1) {
            result = createEffect(sequence, parent, commonData, audioResolver);
            sequence.getSequenceData().getEffects().addItem(result);
        }

        if (commonData.getChildTnList() != null) {
            for(NamedValue pair : commonData.getChildTnList().getChildren()) {
                ParallelNode nested = TypeCasts.cast(pair.getElement(), ParallelNode.class);
                if(nested != null) {
                    Effect effect = buildEffect(sequence, par, nested, audioResolver);
                    // A nested effect's own start conditions were already applied in createEffect;
                    // only when they left its trigger delay NaN does this enclosing par's delay
                    // fill it, so the inner delay takes precedence.
                    if (effect != null && FloatHelper.isNaN(effect.getTiming().getTriggerDelayTime())) {
                        applyTriggerDelays(commonData, effect);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Every start condition whose delay is not the literal indefinite is parsed and set in turn,
     * so the last such condition wins; a null condition list leaves the delay as it was.
     */
    private static void applyTriggerDelays(CommonTimeNodeData commonData, Effect effect) {
        if (commonData.getStCondList() != null) {
                for (TimeCondition cond : commonData.getStCondList().getItems()) {
                    if(!"indefinite".equals(cond.getDelay())) {
                        effect.getTiming().setTriggerDelayTime(AnimationTimeLineReader.parseTime(cond.getDelay()));
                    }
                }
        }
    }

    /**
     * Copies the par's timing onto a new Effect, picks the trigger type, builds one behavior per
     * recognized child, then copies sub nodes and sound, end sync, fill, preset class and
     * category, group id and the background flag. Effect type and subtype come last from
     * PresetMapping, since they need the preset class already stored.
     */
    private static Effect createEffect(Sequence sequence, ParallelNode parent, CommonTimeNodeData data, AudioResolver audioResolver) {
        long effectId = data.getPresetId();
        long subType = data.getPresetSubtype();

        Effect effect = new Effect(sequence);
        // Percent-style values are scaled to fractions: an accelerate of 25 becomes 0.25 and a
        // speed of 100 becomes 1.0; appendEffectNode multiplies by 100 to write them back.
        effect.getTiming().setAccelerate(data.getAccelerate() / 100.0F);
        effect.getTiming().setDecelerate(data.getDecelerate() / 100.0F);
        effect.getTiming().setAutoReverse(data.isAutoReverse());
        effect.getTiming().setRepeatCount(AnimationTimeLineReader.parseTime(data.getRepeatCount()));
        effect.getTiming().setRepeatDuration(AnimationTimeLineReader.parseTime(data.getRepeatDuration()));
        effect.getTiming().setRestart(data.getRestartType());
        effect.getTiming().setSpeed(data.getSpeed() / 100.0F);
        effect.getTiming().setDuration(AnimationTimeLineReader.parseTime(data.getDuration()));

        // The parent is the enclosing par, or null for top-level pars coming from
        // buildEffectNodes.
        effect.getEffectData().setParentNode(parent);

        applyTriggerDelays(data, effect);

        // When the sequence has its own target shape, every effect takes the sequence's trigger
        // type instead of one derived from the node type.
        if(sequence.getSequenceData().getTargetShape() != null) {
            effect.getTiming().setTriggerType(sequence.getSequenceData().getTriggerType());
        }
        else {
            // Node type 0 gives trigger type 1, node type 1 gives 2 and node type 2 gives 0; other
            // node types leave the trigger type as the Effect was created. appendEffectNode
            // applies the reverse mapping when writing.
            switch (data.getNodeType()) {
                case 0:
                    effect.getTiming().setTriggerType(1);
                    break;

                case 1:
                    effect.getTiming().setTriggerType(2);
                    break;

                case 2:
                    effect.getTiming().setTriggerType(0);
                    break;

                default:
                    break;
            }
        }

        // Each child of the par is tried as a behavior; names createBehavior does not recognize,
        // such as nested pars, are skipped here and nested pars are handled by buildEffect.
        for (NamedValue pair : data.getChildTnList().getChildren()) {
            IBehavior biv = null;
            CommonBehaviorData cvf = null;

          // One-element arrays act as out parameters so createBehavior can hand back both the
          // behavior and its common behavior data.
          IBehavior[] refBiv = {biv};
          CommonBehaviorData[] refCvf = {cvf};

          boolean valid = createBehavior(pair, sequence, refBiv, refCvf);
          
          biv = refBiv[0];
          cvf = refCvf[0];

            // The entry is linked to the effect before BehaviorEffectDispatcher sees the behavior,
            // and the behavior is added to the effect before applyBehaviorTiming runs, since that
            // step can set the effect's target shape and paragraph range.
            if(valid) {
                ((Behavior) biv).getEntry().setEffect(effect);

                BehaviorEffectDispatcher.applyEffectBehavior(biv, pair, audioResolver);
                effect.getBehaviors().add(biv);

                applyBehaviorTiming(sequence, cvf, effect, biv, audioResolver);
            }
        }

        // The sub time-node list is kept as read, and each narration child's embedded sound is
        // then resolved onto the effect.
        effect.getEffectData().setSubTnList(data.getSubTnList());

        if(data.getSubTnList() != null) {
                for (NamedValue sound : data.getSubTnList().getChildren()) {
                    // A child that does not cast to NarrationNode arrives at applyAudioSource as
                    // null, which ignores it.
                    applyAudioSource(audioResolver, TypeCasts.cast(sound.getElement(), NarrationNode.class), effect);
                }
        }

        // End sync delay and event type are copied directly; its trigger is turned into a time by
        // getElementValue, which accepts only tmAbs and tmPct and throws on other names.
        if(data.getEndSync() != null)
        {
            effect.getEffectData().setEndSyncDelay(data.getEndSync().getDelay());
            effect.getEffectData().setEndSyncEvent(data.getEndSync().getEventType());
            effect.getEffectData().setEndSyncTime(getElementValue(data.getEndSync().getTrigger()));
        }

        effect.getEffectData().setFillType(data.getFillType());
        effect.getEffectData().setPresetClass(data.getPresetClass());

        // Preset classes 0 to 3 map to the same category number, while 4 maps to 5 and 5 maps to
        // 4; any other class leaves the category unchanged.
        switch (effect.getEffectData().getPresetClass()) {
            case 0:
                effect.getEffectData().setEffectCategory(0);
                break;

            case 1:
                effect.getEffectData().setEffectCategory(1);
                break;

            case 2:
                effect.getEffectData().setEffectCategory(2);
                break;

            case 3:
                effect.getEffectData().setEffectCategory(3);
                break;

            case 4:
                effect.getEffectData().setEffectCategory(5);
                break;

            case 5:
                effect.getEffectData().setEffectCategory(4);
                break;

            default:
                break;
        }

        effect.getEffectData().setGroupId((int)data.getGroupId());
        // Only the first child's target is examined: the background flag is set when
        // getPresetIndex reports the bg sub-target, which is value 1. getPresetIndex throws for
        // sub-target names it does not list.
        effect.getEffectData().setAnimateBackground(getPresetIndex(AnimationTimeLineReader.getTargetElement(data.getChildTnList().getChildren()[0])) == 1);

        // The effect type needs the raw preset id and class, and the subtype lookup then needs
        // that resolved type, so these two lines must stay in this order.
        effect.getEffectData().setEffectType(PresetMapping.getEffectType(effectId, data.getPresetClass()));
        effect.getEffectData().setEffectSubtype(PresetMapping.getEffectSubtype(effect.getEffectData().getPresetClass(), effect.getEffectData().getEffectType(), subType));

        return effect;
    }

    /**
     * Converts a character range into a paragraph range. Empty frame text gives false. A running
     * offset adds 1 for each empty paragraph; a non-empty paragraph starts at the current offset
     * and ends at offset plus its length plus 1. Example: paragraphs Hello, empty, World give
     * Hello 0..6, the empty one moves the offset to 7, World 7..13, so range 7..13 becomes
     * paragraphs 2..2 and 0..13 becomes 0..2.
     */
    private static boolean applyTextRange(Effect effect, AutoShape shape, TimeRangeElement range) {
        if(StringHelper.isNullOrEmpty(shape.getTextFrame().getText())) {
            return false;
        }

        int ccount = 0;
        int start_p = -1;
        int end_p = -1;
        IParagraphCollection holders = shape.getTextFrame().getParagraphs();

        for (int i = 0; i < holders.getCount(); i++) {
            IParagraph paragraph = holders.get_Item(i);

            if (StringHelper.isNullOrEmpty(paragraph.getText())) {
                ccount++;
            } else {
                // The mask reads the low 32 bits of the start as an unsigned number before
                // comparing it with the running offset.
                if(start_p == -1 && ccount == (range.getStart() & 0xFFFFFFFFL)) {
                    start_p = i;
                }

                int cccount = ccount + paragraph.getText().length() + 1;
                if(end_p == -1 && cccount == (range.getEnd() & 0xFFFFFFFFL)) {
                    end_p = i;
                }

                // Success is checked only after a non-empty paragraph, so both bounds must fall
                // exactly on offsets of non-empty paragraphs; any mismatch runs through every
                // paragraph and returns false.
                if(start_p > -1 && end_p > -1) {
                    effect.setParagraphRange(start_p, end_p,
                            (ParagraphCollection) holders);
                    return true;
                }

                ccount = cccount;
            }
        }

        return false;
    }

    /**
     * Copies a behavior's own timing (fractions scaled like in createEffect), stores several node
     * attributes in the behavior's entry, copies accumulate, additive and start delay, and then
     * resolves the target shape and any text range onto the effect.
     */
    private static void applyBehaviorTiming(Sequence sequence, CommonBehaviorData commonBehavior, Effect effect, IBehavior biv, AudioResolver audioResolver) {
        BehaviorEntry data = ((Behavior) biv).getEntry();
        CommonTimeNodeData timing = commonBehavior.getCommonTimeNode();

        biv.getTiming().setDuration(AnimationTimeLineReader.parseTime(timing.getDuration()));
        biv.getTiming().setAccelerate(timing.getAccelerate() / 100.0F);
        biv.getTiming().setDecelerate(timing.getDecelerate() / 100.0F);
        biv.getTiming().setAutoReverse(timing.isAutoReverse());
        biv.getTiming().setRepeatCount(AnimationTimeLineReader.parseTime(timing.getRepeatCount()));
        biv.getTiming().setRepeatDuration(AnimationTimeLineReader.parseTime(timing.getRepeatDuration()));
        biv.getTiming().setRestart(timing.getRestartType());
        biv.getTiming().setSpeed(timing.getSpeed() / 100.0F);

        // The entry fields are reused as storage: type holds override, value the time filter,
        // index the fill type and name the rctx; appendBehaviors writes them back from the same
        // fields.
        data.setType(commonBehavior.getOverride());
        data.setValue(timing.getTimeFilter());
        data.setIndex(timing.getFillType());
        data.setName(commonBehavior.getRctx());

        // Only accumulate values -1, 0 and 1 are copied; any other value leaves the behavior's
        // accumulate as it was.
        switch (commonBehavior.getAccumulate()) {
            case -1:
                biv.setAccumulate((byte)-1);
                break;

            case 0:
                biv.setAccumulate((byte)0);
                break;

            case 1:
                biv.setAccumulate((byte)1);
                break;

            default:
                break;
        }

        biv.setAdditive(commonBehavior.getAdditive());

        // Each start condition's delay is parsed; results that come out NaN are skipped, and the
        // last parsable one wins, unlike applyTriggerDelays, which filters on the indefinite
        // string instead.
        if(timing.getStCondList() != null) {
            for (TimeCondition cond : timing.getStCondList().getItems()) {
                float time = AnimationTimeLineReader.parseTime(cond.getDelay());
                if (!FloatHelper.isNaN(time)) {
                    biv.getTiming().setTriggerDelayTime(time);
                }
            }
        }

        // A target shape on the sequence overrides the per-behavior target, and no text range is
        // applied in that case.
        if(sequence.getSequenceData().getTargetShape() != null) {
            effect.getEffectData().setTargetShape(sequence.getSequenceData().getTargetShape());
        }
        else {
            TimeTargetElement targetElement = TypeCasts.cast(commonBehavior.getTargetElement(), TimeTargetElement.class);
            // A behavior without a target leaves the effect's target untouched.
            if (targetElement.getTarget() == null) {
                return;
            }

            // Read against elementTypes, case 2 is spTgt, while bg, inkTgt, sldTgt and sndTgt
            // (cases 3 to 6) are accepted without changing anything; any other name throws
            // PptxException.
            switch (elementTypes.indexOf(targetElement.getTarget().getName())) {
                case 2:
                    TargetShape shapeKey = TypeCasts.cast(targetElement.getTarget().getElement(), TargetShape.class);

                    // The raw target element is kept so appendBehaviors can write its graphicEl or
                    // oleChartEl sub-target back.
                    effect.getEffectData().setTargetElement(shapeKey);
                    effect.getEffectData().setTargetShape(findShapeById(audioResolver, shapeKey.getSpid()));

                    NamedValue valuePath = shapeKey.getTarget();
                    if (valuePath != null && "txEl".equals(valuePath.getName())) {
                        TextTarget path = TypeCasts.cast(valuePath.getElement(), TextTarget.class);

                        AutoShape shape = TypeCasts.cast(effect.getEffectData().getTargetShape(), AutoShape.class);
                        // Text ranges are applied only to an AutoShape with at least one
                        // paragraph. A pRg range is used as paragraph indices directly; a charRg
                        // range goes through applyTextRange, and when that cannot match paragraph
                        // boundaries the raw range is stored on the effect instead.
                        if (shape != null && shape.getTextFrame().getParagraphs().getCount() != 0) {
                            TimeRangeElement range = TypeCasts.cast(path.getRange().getElement(), TimeRangeElement.class);
                            if("pRg".equals(path.getRange().getName())) {
                                IParagraphCollection paragraphs = shape.getTextFrame().getParagraphs();
                                // Both ends must be below the paragraph count: with 3 paragraphs,
                                // 0..2 is applied and 1..3 is dropped because 3 is not below 3.
                                if ((int) range.getStart() < paragraphs.getCount() && (int) range.getEnd() < paragraphs.getCount()) {
                                    effect.setParagraphRange((int) range.getStart(), (int) range.getEnd(), (ParagraphCollection) paragraphs);
                                }
                            }
                            else if("charRg".equals(path.getRange().getName())) {
                                if(!applyTextRange(effect, shape, range)) {
                                    effect.getEffectData().setTextRange(range);
                                }
                            }
                        }
                    }
                    break;

                case 3:
                    break;

                case 4:
                    break;

                case 5:
                    break;

                case 6:
                    break;

                default:
                    throw new PptxException("fail!");
            }
        }
    }

    /**
     * Only a spTgt target is resolved to a shape; every other target kind gives null.
     */
    static IShape resolveTargetShape(AudioResolver audioResolver, TimeTargetElement targetValue) {
        if ("spTgt".equals(targetValue.getTarget().getName())) {
            return findShapeById(audioResolver, TypeCasts.cast(targetValue.getTarget().getElement(), TargetShape.class).getSpid());
        }

        return null;
    }

    /**
     * A null id or an id missing from the resolver's component map gives null; otherwise the
     * result is the found component cast to IShape.
     */
    static IShape findShapeById(AudioResolver context, String id) {
        if (id == null) {
            return null;
        }

        IShape result = null;
        if (context.getComponents().containsKey(id)) {
            result = TypeCasts.cast(context.getComponents().get_Item(id), IShape.class);
        }

        return result;
    }

    /**
     * Maps each of eight element names to its data class and the matching factory method of the
     * sequence's behavior factory. An unrecognized name sets both outputs to null, and the return
     * value is true only when the factory produced a behavior.
     */
    private static boolean createBehavior(NamedValue pair, Sequence mainSequence, IBehavior[] biv, CommonBehaviorData[] cvf) {
        if ("animMotion".equals(pair.getName())) {
            cvf[0] = TypeCasts.cast(pair.getElement(), AnimateMotionBehaviorData.class).getCommonBehavior();
            biv[0] = mainSequence.getSequenceData().getBehaviorFactory().createMotionEffect();
        }
        else if ("set".equals(pair.getName())) {
            cvf[0] = TypeCasts.cast(pair.getElement(), SetBehavior.class).getBehavior();
            biv[0] = mainSequence.getSequenceData().getBehaviorFactory().createSetEffect();
        }
        else if ("animEffect".equals(pair.getName())) {
            cvf[0] = TypeCasts.cast(pair.getElement(), AnimateEffectBehavior.class).getCommonBehavior();
            biv[0] = mainSequence.getSequenceData().getBehaviorFactory().createFilterEffect();
        }
        else if ("anim".equals(pair.getName())) {
            cvf[0] = TypeCasts.cast(pair.getElement(), AnimateBehavior.class).getCommonBehavior();
            biv[0] = mainSequence.getSequenceData().getBehaviorFactory().createPropertyEffect();
        }
        else if ("animClr".equals(pair.getName())) {
            cvf[0] = TypeCasts.cast(pair.getElement(), AnimateColorBehavior.class).getCommonBehavior();
            biv[0] = mainSequence.getSequenceData().getBehaviorFactory().createColorEffect();
        }
        else if ("animScale".equals(pair.getName())) {
            cvf[0] = TypeCasts.cast(pair.getElement(), AnimateScaleBehavior.class).getCommonBehavior();
            biv[0] = mainSequence.getSequenceData().getBehaviorFactory().createScaleEffect();
        }
        else if ("animRot".equals(pair.getName())) {
            cvf[0] = TypeCasts.cast(pair.getElement(), AnimateRotationBehaviorData.class).getCommonBehavior();
            biv[0] = mainSequence.getSequenceData().getBehaviorFactory().createRotationEffect();
        }
        else if ("cmd".equals(pair.getName())) {
            cvf[0] = TypeCasts.cast(pair.getElement(), AnimationBehavior.class).getBehavior();
            biv[0] = mainSequence.getSequenceData().getBehaviorFactory().createCommandEffect();
        }
        else {
            biv[0] = null;
            cvf[0] = null;
        }

        return biv[0] != null;
    }

    /**
     * Case 7 is tmAbs, whose text is parsed as a time; case 8 is tmPct, whose amount is negated,
     * so 25 becomes -25. This undoes applyTimeModifier, which stores -25 as 25. Any other name
     * throws.
     */
    private static float getElementValue(NamedValue element) {
        switch (elementTypes.indexOf(element.getName())) {
            case 7:
                return AnimationTimeLineReader.parseTime(((StringValueNode) element.getElement()).getText());

            case 8:
                return -((FloatValueNode) element.getElement()).getAmount();

            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Unknown element \"", element.getName(), "\""));
        }
    }

    /**
     * Returns 0 when the behavior, its target, the target's element or its sub-target is missing;
     * otherwise bg gives 1, subSp 2, oleChartEl 3, txEl 4 and graphicEl 5, and any other
     * sub-target name throws InvalidOperationException.
     */
    private static byte getPresetIndex(CommonBehaviorData behavior) {
        if(behavior == null || behavior.getTargetElement() == null || behavior.getTargetElement().getTarget() == null) {
            return 0;
        }

        TargetShape shapeKey = TypeCasts.cast(behavior.getTargetElement().getTarget().getElement(), TargetShape.class);
        if(shapeKey == null || shapeKey.getTarget() == null) {
            return 0;
        }

        switch (elementTypes.indexOf(shapeKey.getTarget().getName())) {
            case 3:
                return 1;

            case 9:
                return 2;

            case 10:
                return 3;

            case 11:
                return 4;

            case 12:
                return 5;

            default:
                throw new InvalidOperationException("Unknown element");
        }
    }

    /**
     * Writes the sequence as a new seq node under nodeList. lastNodeId is an in-out counter: it is
     * pre-incremented for the seq's id, the sequence continues numbering from there, and the last
     * id used is written back. Example: 10 in gives the seq id 11, nodes after it take 12, 13 and
     * so on. An empty sequence, or an interactive one whose trigger shape the context lacks,
     * returns with the counter unchanged.
     */
    static void appendEffects(Sequence sequence, IShapeCollection shapes, int[] lastNodeId, TimeNodeList nodeList, AnimationContext context) {
        if (sequence.getCount() == 0) {
            return;
        }

        TimeNodeSequence mainSequence = null;
        // Sequence type 3 produces a main seq and type 4 an interactive one tied to the trigger
        // shape; any other type throws.
        if (sequence.getSequenceData().getSequenceType() == 3) {
            mainSequence = createMainSequence(nodeList.getChildFactory(), ++lastNodeId[0]);
        }
        else if (sequence.getSequenceData().getSequenceType() == 4) {
            if (!context.containsShape(sequence.getTriggerShape())) {
                return;
            }

            mainSequence = createInteractiveSequence(sequence, nodeList.getChildFactory(), ++lastNodeId[0]);
        }
        else {
            throw new InvalidOperationException("Unknown sequence type");
        }

        TimeNodeList baseChildren = null;

        // The running state is reset before writing so no delay, length or current parallel
        // carries over from a sequence written earlier.
        sequence.getSequenceData().setLastNodeId(lastNodeId[0]);
        sequence.getSequenceData().setCurrentParallel(null);
        sequence.getSequenceData().setEffectLength(0);
        sequence.getSequenceData().setEffectStart(0);
        sequence.getSequenceData().setTotalDelay(0);

        if (sequence.getSequenceData().getEffects().size() == 0) {
            createParallelGroup(sequence, mainSequence.getCommonTimeNode().getAddChildTnLstDelegate().get());
        }
        else {
            // Group pars are remembered by shape id and by group key, so a key seen before does
            // not get another group par.
            Dictionary<Long, ParallelNode> groupNodes = new Dictionary<Long, ParallelNode>();
            Dictionary<Long, ParallelNode> shapeNodes = new Dictionary<Long, ParallelNode>();

            ParallelNode parent = null;
            for (int i = 0; i < sequence.getSequenceData().getEffects().size(); ++i) {
                Effect effect = sequence.getSequenceData().getEffects().get_Item(i);

                IShape shape = effect.getEffectData().getTargetShape();
                // Whether this effect is chained is decided from the current parallel left by the
                // previous effect, before this effect is written.
                boolean isSeamed = isChainedEffect(sequence, effect);

                // Effects whose shape the context does not contain are skipped entirely; the seq's
                // child list is created only at the first included effect.
                if (context.containsShape(shape)) {
                    if(baseChildren == null) {
                        baseChildren = mainSequence.getCommonTimeNode().getAddChildTnLstDelegate().get();
                    }

                    long shapeId = AnimationTimeLineReader.getShapeId(shape);
                    // The group key is masked to its low 32 bits as an unsigned value so it can
                    // serve as a long dictionary key.
                    long groupId = effect.getEffectData().getGroupKey() & 0xFFFFFFFFL;

                    // A new group is considered only with no parent yet or an unchained effect. A
                    // shape seen for the first time gets a group keyed by shape id; otherwise a
                    // new group key gets a group keyed by group; otherwise a chart shape always
                    // gets a fresh group; else the previous parent stays. Example: three unchained
                    // effects on one non-chart shape with one group key: the first makes a shape
                    // group, the second a group-key group, the third reuses it.
                    if (parent == null || !isSeamed) {
                        if (!shapeNodes.containsKey(shapeId)) {
                            parent = getOrCreateJoint(shapeNodes, shapeId, sequence, baseChildren);
                        }
                        else if (!groupNodes.containsKey(groupId)) {
                            parent = getOrCreateJoint(groupNodes, groupId, sequence, baseChildren);
                        }
                        else if (TypeCasts.isInstance2(shape, IChart.class)) {
                            parent = createParallelGroup(sequence, baseChildren);
                            parent.getCommonTimeNode().getAddChildTnLstDelegate().get();
                        }
                    }

                    // A trigger type 1 effect after the first resets the running total delay, so
                    // delays of the effects that follow count from zero again.
                    if (i > 0 && effect.getTiming().getTriggerType() == 1) {
                        sequence.getSequenceData().setTotalDelay(0);
                    }

                    // A parent must exist by this point; reaching here without one throws
                    // NullReferenceException.
                    if (parent == null) {
                        throw new NullReferenceException("JointElement couldn't be empty.");
                    }

                    // A trigger type 0 effect always opens a new current parallel under the group,
                    // delayed by the running total delay, and is then treated as chained so
                    // appendEffectNode adds to that parallel instead of making another.
                    if (effect.getTiming().getTriggerType() == 0) {
                        sequence.getSequenceData().setCurrentParallel(
                                createParallelNode(sequence,
                                        parent.getCommonTimeNode().getChildTnList().getChildFactory(),
                                        sequence.getSequenceData().getTotalDelay()));
                        isSeamed = true;
                    }

                    appendEffectNode(sequence, effect, isSeamed, parent.getCommonTimeNode().getChildTnList().getChildFactory(), context, nodeList);
                }
            }
        }

        // The counter handed back reflects every id given to group, container, effect and behavior
        // nodes during this call.
        lastNodeId[0] = sequence.getSequenceData().getLastNodeId();
    }

    /**
     * Always creates a new group par and records it under the key; appendEffects calls it only
     * after checking the key is absent.
     */
    private static ParallelNode getOrCreateJoint(Dictionary<Long, ParallelNode> dictionary, long key, Sequence context, TimeNodeList baseChildren) {
        ParallelNode jointElement = createParallelGroup(context, baseChildren);
        // Getting the delegate creates the group's child list, which appendEffects then uses
        // through getChildTnList right after.
        jointElement.getCommonTimeNode().getAddChildTnLstDelegate().get();

        dictionary.addItem(key, jointElement);
        return jointElement;
    }

    /**
     * The start delay is positive infinity, formatted by formatTime.
     */
    private static ParallelNode createIndefiniteParallel(Sequence context, NamedValue.Factory childFactory) {
        return createParallelNode(context, childFactory, Float.POSITIVE_INFINITY);
    }

    /**
     * Resets the effect start, records the new par as the group parallel, gives it the next node
     * id, fill type 2 and node type 7, and adds one start condition carrying the given delay.
     */
    private static ParallelNode createParallelNode(Sequence context, NamedValue.Factory childFactory, float delay) {
        context.getSequenceData().setEffectStart(0);

        ParallelNode result = (ParallelNode) childFactory.create("par").getElement();
        context.getSequenceData().setGroupParallel(result);

        final int value = context.getSequenceData().getLastNodeId() + 1;
        context.getSequenceData().setLastNodeId(value);

        result.getCommonTimeNode().setNodeId(value);
        result.getCommonTimeNode().setFillType((byte) 2);
        result.getCommonTimeNode().setNodeType((byte)7);
        result.getCommonTimeNode().getAddStCondLstDelegate().get().getAdder().get().setDelay(AnimationTimeLineReader.formatTime(delay));

        return result;
    }

    /**
     * Turns an indefinite par into a group node (node type 5). In an interactive sequence the
     * first group starts at time 0 instead of the indefinite delay, and initFirstNodeTiming may
     * add a second start condition.
     */
    private static ParallelNode createParallelGroup(Sequence context, TimeNodeList baseList) {
        ParallelNode result = createIndefiniteParallel(context, baseList.getChildFactory());
        result.getCommonTimeNode().setNodeType((byte)5);

        if (context.getSequenceData().getSequenceType() == 4) {
            // The par was created through this list's child factory, so a length of 1 marks it as
            // the list's first child.
            if (baseList.getChildren().length == 1) {
                result.getCommonTimeNode().getStCondList().getItems()[0].setDelay(AnimationTimeLineReader.formatTime(0));
            }
        }

        initFirstNodeTiming(context, result.getCommonTimeNode().getStCondList().getAdder());
        return result;
    }

    /**
     * Always looks at effect 0 of the sequence, whichever group is being made. When that effect's
     * trigger type is 0 or 2, a start condition with event type 0 and delay 0 is added, whose tn
     * trigger holds the last node id minus 1; when the last node id is 1 the value is left unset.
     */
    private static void initFirstNodeTiming(Sequence mainSequence, TimeCondition.Getter factory) {
      Effect firstEffect = mainSequence.getSequenceData().getEffects().get_Item(0);
        if (firstEffect.getTiming().getTriggerType() == 0 ||
                firstEffect.getTiming().getTriggerType() == 2) {
            TimeCondition rcondition = factory.get();
            rcondition.setDelay(AnimationTimeLineReader.formatTime(0));
            rcondition.setEventType((byte)0);

          NamedValue val = rcondition.getTriggerFactory().create("tn");
            TimeNumberValue num = (TimeNumberValue) val.getElement();
            if (mainSequence.getSequenceData().getLastNodeId() != 1) {
                num.setValue(mainSequence.getSequenceData().getLastNodeId() - 1);
            }
        }
    }

    /**
     * Picks the container par (the current parallel when chained and one exists, otherwise a new
     * one from createEffectNode) and adds the effect's own par with the next node id. It copies
     * preset, timing, group, duration, repeat, fill and iteration data, maps the trigger type to a
     * node type, then writes the delay, behaviors and serialized extras, and finally advances the
     * running timing state.
     */
    static void appendEffectNode(Sequence context, Effect effect, boolean isSeamed, NamedValue.Factory factory2, AnimationContext ctx, TimeNodeList baseChildren) {
        ParallelNode node = isSeamed && context.getSequenceData().getCurrentParallel() != null ? context.getSequenceData().getCurrentParallel() : createEffectNode(effect, context, factory2);

        TimeNodeList list = node.getCommonTimeNode().getChildTnList();
        if(list == null) {
          list = node.getCommonTimeNode().getAddChildTnLstDelegate().get();
        }

        NamedValue val = list.getChildFactory().create("par");
        ParallelNode result = (ParallelNode) val.getElement();

        final int value = context.getSequenceData().getLastNodeId() + 1;
        context.getSequenceData().setLastNodeId(value);

        result.getCommonTimeNode().setNodeId(value);
        // The preset id comes from the effect type and preset class, the reverse of the lookup in
        // createEffect.
        result.getCommonTimeNode().setPresetId(PresetMapping.getPresetId(effect.getEffectData().getEffectType(), effect.getEffectData().getPresetClass()));
        result.getCommonTimeNode().setPresetSubtype(PresetMapping.getPresetSubtype(effect.getEffectData().getEffectSubtype()));
        result.getCommonTimeNode().setPresetClass(effect.getEffectData().getPresetClass());
        // Fractions are scaled back to percent-style values: an accelerate of 0.25 is written as
        // 25.
        result.getCommonTimeNode().setAccelerate(effect.getTiming().getAccelerate() * 100);
        result.getCommonTimeNode().setDecelerate(effect.getTiming().getDecelerate() * 100);
        result.getCommonTimeNode().setAutoReverse(effect.getTiming().getAutoReverse());
        result.getCommonTimeNode().setRestartType((byte) effect.getTiming().getRestart());
        result.getCommonTimeNode().setSpeed(effect.getTiming().getSpeed() * 100);

        // A group id of -1 is not written; other ids are written as unsigned 32-bit values.
        if (effect.getEffectData().getGroupId() != -1) {
            result.getCommonTimeNode().setGroupId(effect.getEffectData().getGroupId() & 0xFFFFFFFFL);
        }
        if (!FloatHelper.isNaN(effect.getTiming().getDuration())) {
            result.getCommonTimeNode().setDuration(AnimationTimeLineReader.formatTime(effect.getTiming().getDuration()));
        }

        // A repeat count of exactly 1 is not written.
        if (effect.getTiming().getRepeatCount() != 1) {
            result.getCommonTimeNode().setRepeatCount(AnimationTimeLineReader.formatTime(effect.getTiming().getRepeatCount()));
        }

        result.getCommonTimeNode().setFillType((byte) effect.getEffectData().getFillType());

        // An iterate element is written only when iteration is backwards, has a non-zero type or
        // has a non-zero interval.
        if (effect.getEffectData().isIterateBackwards() || effect.getEffectData().getIterateType() != 0 || effect.getEffectData().getIterateInterval() != 0) {
            IterateData rtdata = result.getCommonTimeNode().getAddIterateDelegate().get();
            rtdata.setBackwards(effect.getEffectData().isIterateBackwards());
            rtdata.setType(effect.getEffectData().getIterateType());

            applyTimeModifier(rtdata.getIterateChoiceFactory(), effect.getEffectData().getIterateInterval());
        }

        // The par recorded here is what createEffectNode and adjustEffectRestarts read later.
        effect.getEffectData().setParallelNode(result);

        // This reverses the mapping in createEffect: trigger type 0 becomes node type 2, 1 becomes
        // 0 and 2 becomes 1; any other trigger type throws ArgumentOutOfRangeException.
        switch (effect.getTiming().getTriggerType()) {
            case 0:
                result.getCommonTimeNode().setNodeType((byte)2);
                break;

            case 1:
                result.getCommonTimeNode().setNodeType((byte)0);
                break;

            case 2:
                result.getCommonTimeNode().setNodeType((byte)1);
                break;

            default:
                throw new ArgumentOutOfRangeException("effect");
        }

        setNodeDelay(result, effect);
        // The effect length is cleared so appendBehaviors can compute this effect's length as the
        // largest behavior delay plus duration.
        context.getSequenceData().setEffectLength(0);

        appendBehaviors(context, effect, result);
        AnimationEffectSerialization.apply(context, effect, result, ctx, baseChildren);

        // A NaN trigger delay counts as 0 in the arithmetic below.
        float delay = FloatHelper.isNaN(effect.getTiming().getTriggerDelayTime()) ?
                                                                                          0 : effect.getTiming().getTriggerDelayTime();
        // For trigger type 2, compareTime is length plus delay. If it exceeds effectStart, the two
        // total-delay updates add compareTime minus effectStart, and length and start both become
        // compareTime. Example: start 1, length 2, delay 0.5 give compareTime 2.5, total delay
        // grows by 1.5, and start and length become 2.5.
        if (effect.getTiming().getTriggerType() == 2) {
            float compareTime = context.getSequenceData().getEffectLength() + delay;
            if (compareTime > context.getSequenceData().getEffectStart()) {
                context.getSequenceData().setTotalDelay(context.getSequenceData().getTotalDelay() - context.getSequenceData().getEffectStart());
                context.getSequenceData().setTotalDelay(context.getSequenceData().getTotalDelay() + compareTime);

                context.getSequenceData().setEffectLength(compareTime);
                context.getSequenceData().setEffectStart(context.getSequenceData().getEffectLength());
            }
        }
        else {
            // For other trigger types, start becomes length plus delay, length grows by that
            // start, and total delay grows by it too. Example: length 2, delay 0.5 give start 2.5,
            // length 4.5 and total delay plus 2.5.
            context.getSequenceData().setEffectStart(context.getSequenceData().getEffectLength() + delay);

            context.getSequenceData().setEffectLength(context.getSequenceData().getEffectLength() + context.getSequenceData().getEffectStart());
            context.getSequenceData().setTotalDelay(context.getSequenceData().getTotalDelay() + context.getSequenceData().getEffectStart());
        }
    }

    /**
     * Adds a start condition to the par carrying the effect's trigger delay as formatted by
     * formatTime.
     */
    private static void setNodeDelay(ParallelNode node, Effect effect) {
        TimeCondition conditionValue = getConditionValue(node.getCommonTimeNode().getAddStCondLstDelegate());
        conditionValue.setDelay(AnimationTimeLineReader.formatTime(effect.getTiming().getTriggerDelayTime()));
    }

    /**
     * Writes one behavior element per behavior through BehaviorEffectDispatcher and fills it back
     * from the behavior and its entry: accumulate, rctx, timing, additive, shape target with
     * sub-targets, fill, override, time filter, node id and start delay. It also keeps the
     * sequence's effect length at the largest behavior end.
     */
    private static void appendBehaviors(Sequence context, Effect effect, ParallelNode result) {
        TimeNodeList list1 = null;
        // The par's child list is created only when there is at least one behavior.
        if (effect.getBehaviors().getCount() > 0) {
            list1 = result.getCommonTimeNode().getAddChildTnLstDelegate().get();
        }

        Iterator iterator = effect.getBehaviors().iterator();
        try {
            while (iterator.hasNext()) {
                IBehavior biv = (IBehavior) iterator.next();
                BehaviorEntry data = ((Behavior) biv).getEntry();

                CommonBehaviorData[] parameters = new CommonBehaviorData[1];
                // The dispatcher returns the written element's common data through the one-element
                // array; a null result throws PptxException.
                BehaviorEffectDispatcher.applyEffectBehaviorValues(biv, list1.getChildFactory(), parameters);

              CommonBehaviorData commonData = parameters[0];
                if (commonData == null) {
                    throw new PptxException("fail.");
                }

                // Only accumulate values -1, 0 and 1 are written; any other value leaves the
                // element's default.
                switch (biv.getAccumulate()) {
                    case -1:
                        commonData.setAccumulate((byte) -1);
                        break;

                    case 0:
                        commonData.setAccumulate((byte) 0);
                        break;

                    case 1:
                        commonData.setAccumulate((byte) 1);
                        break;

                    default:
                        break;
                }

                commonData.setRctx(data.getName());

                if(!FloatHelper.isNaN(biv.getTiming().getDuration())) {
                    commonData.getCommonTimeNode()
                        .setDuration(AnimationTimeLineReader.formatTime(biv.getTiming().getDuration()));
                }

                commonData.getCommonTimeNode().setSpeed(biv.getTiming().getSpeed() * 100);
                commonData.getCommonTimeNode().setAccelerate(biv.getTiming().getAccelerate() * 100);
                commonData.getCommonTimeNode().setDecelerate(biv.getTiming().getDecelerate() * 100);
                commonData.getCommonTimeNode().setAutoReverse(biv.getTiming().getAutoReverse());
                if (biv.getTiming().getRepeatCount() != 1) {
                    commonData.getCommonTimeNode().setRepeatCount(AnimationTimeLineReader.formatTime(biv.getTiming().getRepeatCount()));
                }

                commonData.setAdditive(biv.getAdditive());

              // Every behavior targets the effect's shape through a new spTgt carrying the shape's
              // id text.
              NamedValue valueSelector = commonData.getTargetElement().getTargetDelegate().create("spTgt");
                TargetShape shapeKey = (TargetShape) valueSelector.getElement();
                shapeKey.setSpid(AnimationTimeLineReader.getShapeIdText(effect.getEffectData().getTargetShape()));

                // A chart target whose effect is not empty is updated by ChartEffectUtil, which
                // receives the sequence's whole effect list.
                if (TypeCasts.isInstance2(effect.getEffectData().getTargetShape(), Chart.class)) {
                    if(!ChartEffectUtil.isEmptyEffect(effect)) {
                        ChartEffectUtil.updateChartEffect(shapeKey, context.getSequenceData().getEffects(), effect,
                                (Chart) effect.getEffectData().getTargetShape());
                    }
                }

                // The bg sub-target is added only when no sub-target has been set yet on this
                // spTgt.
                if (effect.getEffectData().isAnimateBackground() && shapeKey.getTarget() == null) {
                    shapeKey.getTargetFactory().create("bg");
                }

                // A target element kept from reading is written back as graphicEl when it holds an
                // AnimationElementChoice, otherwise as oleChartEl when it holds a LevelEffect;
                // this is set after the bg step and takes its place.
                if (effect.getEffectData().getTargetElement() != null
                        && effect.getEffectData().getTargetElement().getTarget() != null) {
                    AnimationElementChoice graphic = TypeCasts.cast(effect.getEffectData().getTargetElement().getTarget().getElement(), AnimationElementChoice.class);
                    if(graphic != null) {
                        shapeKey.setTarget(new NamedValue("graphicEl", graphic));
                    }
                    else {
                        LevelEffect level = TypeCasts.cast(effect.getEffectData().getTargetElement().getTarget().getElement(), LevelEffect.class);
                        if(level != null) {
                            shapeKey.setTarget(new NamedValue("oleChartEl", level));
                        }
                    }
                }

                // These read back the entry fields filled by applyBehaviorTiming: index to fill
                // type, type to override and value to time filter.
                commonData.getCommonTimeNode().setFillType((byte) data.getIndex());
                commonData.setOverride(data.getType());
                commonData.getCommonTimeNode().setTimeFilter(data.getValue());

              // Each behavior takes the next id after its effect par, so ids follow write order:
              // seq, group, container, effect par, then behaviors.
              final int value = context.getSequenceData().getLastNodeId() + 1;
                context.getSequenceData().setLastNodeId(value);
                commonData.getCommonTimeNode().setNodeId(value);

                float delay = FloatHelper.isNaN(biv.getTiming().getTriggerDelayTime()) ? 0
                                                                                               : biv.getTiming().getTriggerDelayTime();
                // Effect length becomes the largest delay plus duration over the behaviors: (0,
                // 0.5) and (0.25, 0.5) give 0.75. A NaN duration makes the comparison false and
                // leaves the length unchanged.
                if (delay + biv.getTiming().getDuration() > context.getSequenceData().getEffectLength()) {
                    context.getSequenceData().setEffectLength(delay + biv.getTiming().getDuration());
                }

                // A start delay is written only when the behavior has a real trigger delay.
                if(!FloatHelper.isNaN(biv.getTiming().getTriggerDelayTime())) {
                    TimeCondition conditionValue = getConditionValue(commonData.getCommonTimeNode().getAddStCondLstDelegate());
                    conditionValue.setDelay(AnimationTimeLineReader.formatTime(biv.getTiming().getTriggerDelayTime()));
                }
            }
        } finally {
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Trigger type 2 is always chained; trigger type 0 counts as chained only when a current
     * parallel already exists.
     */
    private static boolean isChainedEffect(Sequence mainSequence, Effect effect) {
        return effect.getTiming().getTriggerType() == 2
                || effect.getTiming().getTriggerType() == 0 && mainSequence.getSequenceData().getCurrentParallel() != null;
    }

    /**
     * The new par becomes the current parallel and takes the next node id with fill type 2. When
     * the effect already has a recorded par, its node type and its first start condition's delay
     * are reused; otherwise node type 7 and the running total delay are used.
     */
    private static ParallelNode createEffectNode(Effect effect, Sequence seq, NamedValue.Factory childFactory) {
        ParallelNode result = (ParallelNode) childFactory.create("par").getElement();

        seq.getSequenceData().setCurrentParallel(result);

        final int value = seq.getSequenceData().getLastNodeId() + 1;
        seq.getSequenceData().setLastNodeId(value);
        result.getCommonTimeNode().setNodeId(value);
        result.getCommonTimeNode().setFillType((byte) 2);
        result.getCommonTimeNode()
            .setNodeType(effect.getEffectData().getParallelNode() == null ? (byte)7 : effect.getEffectData().getParallelNode().getCommonTimeNode().getNodeType());

        TimeCondition condition = result.getCommonTimeNode().getAddStCondLstDelegate().get().getAdder().get();
        if (effect.getEffectData().getParallelNode() != null
                && effect.getEffectData().getParallelNode().getCommonTimeNode().getStCondList() != null && effect.getEffectData().getParallelNode()
                .getCommonTimeNode().getStCondList().getItems() != null && effect.getEffectData().getParallelNode()
                .getCommonTimeNode().getStCondList().getItems().length > 0) {
            condition.setDelay(effect.getEffectData().getParallelNode().getCommonTimeNode().getStCondList().getItems()[0].getDelay());
        }
        else {
            condition.setDelay(AnimationTimeLineReader.formatTime(seq.getSequenceData().getTotalDelay()));
        }

        return result;
    }

    /**
     * Builds the main seq: the given id, concurrent and nextAc set to 1, an indefinite duration,
     * node type 3, and one previous and one next condition, event types 9 and 8, each targeting
     * the slide with delay 0.
     */
    private static TimeNodeSequence createMainSequence(NamedValue.Factory factory, int lastNodeId) {
      NamedValue val = factory.create("seq");
        TimeNodeSequence sequence = (TimeNodeSequence) val.getElement();
        sequence.getCommonTimeNode().setNodeId(lastNodeId);
        sequence.setConcurrent((byte) 1);
        sequence.setNextAc((byte) 1);
        sequence.getCommonTimeNode().setDuration(AnimationTimeLineReader.formatTime(Float.POSITIVE_INFINITY));
        sequence.getCommonTimeNode().setNodeType((byte)3);

        setSlideTarget(sequence.getPrevCondLstAdder().get(), (byte) 9);
        setSlideTarget(sequence.getNextCondLstAdder().get(), (byte) 8);

        return sequence;
    }

    /**
     * Builds an interactive seq with node type 4, restart type 1, fill type 2 and the cancelBubble
     * event filter. Its start and next conditions both use event type 4 on the trigger shape, the
     * form applyTriggerShape reads back, and its end sync uses event type 3, delay 0 and an rtn
     * value of 3.
     */
    private static TimeNodeSequence createInteractiveSequence(Sequence mainSequence, NamedValue.Factory factory, int lastNodeId) {
      NamedValue val = factory.create("seq");
        TimeNodeSequence sequence = (TimeNodeSequence) val.getElement();

        sequence.getCommonTimeNode().setNodeId(lastNodeId);
        sequence.setConcurrent((byte) 1);
        sequence.setNextAc((byte) 1);

        sequence.getCommonTimeNode().setNodeType((byte)4);
        sequence.getCommonTimeNode().setRestartType((byte) 1);
        sequence.getCommonTimeNode().setFillType((byte) 2);
        sequence.getCommonTimeNode().setEventFilter("cancelBubble");

        setShapeTarget(sequence.getCommonTimeNode().getAddStCondLstDelegate().get(), AnimationTimeLineReader.getShapeIdText(mainSequence.getTriggerShape()));
        setShapeTarget(sequence.getNextCondLstAdder().get(), AnimationTimeLineReader.getShapeIdText(mainSequence.getTriggerShape()));

        TimeCondition endTime = sequence.getCommonTimeNode().getAddEndSyncDelegate().get();
        endTime.setEventType((byte)3);
        endTime.setDelay(AnimationTimeLineReader.formatTime(0));
        TimeIntValue value = (TimeIntValue) endTime.getTriggerFactory().create("rtn").getElement();
        value.setValue(3);

        return sequence;
    }

    /**
     * Adds one condition with the given event type and delay 0 whose trigger is a target element
     * pointing at the slide.
     */
    private static void setSlideTarget(TimeConditionList conditionList, byte type) {
        TimeCondition condition1 = conditionList.getAdder().get();
        condition1.setEventType(type);
        condition1.setDelay(AnimationTimeLineReader.formatTime(0));

        NamedValue val = condition1.getTriggerFactory().create("tgtEl");
        TimeTargetElement slideElement = (TimeTargetElement) val.getElement();
        slideElement.getTargetDelegate().create("sldTgt");
    }

    /**
     * Adds one condition with event type 4 and delay 0 whose trigger is a target element pointing
     * at the shape with the given id.
     */
    private static void setShapeTarget(TimeConditionList conditionList, String shapeId) {
        TimeCondition condition = conditionList.getAdder().get();
        condition.setEventType((byte) 4);
        condition.setDelay(AnimationTimeLineReader.formatTime(0));

        final NamedValue triggerKeyPair = condition.getTriggerFactory().create("tgtEl");
        final TimeTargetElement triggerKey = (TimeTargetElement) triggerKeyPair.getElement();
        final NamedValue shapeKeyPair = triggerKey.getTargetDelegate().create("spTgt");
        final TargetShape shapeKey = (TargetShape) shapeKeyPair.getElement();
        shapeKey.setSpid(shapeId);
    }

    /**
     * A time of zero or less is written as tmPct with the negated amount, so -25 becomes 25 and
     * getElementValue turns it back into -25. A positive time is written as tmAbs text. A NaN time
     * fails the first test, takes the tmAbs branch and leaves the text unset.
     */
    private static void applyTimeModifier(NamedValue.Factory factory, float time) {
        if (time <= 0) {
            final NamedValue timeModPair = factory.create("tmPct");
            final FloatValueNode timeMod = (FloatValueNode) timeModPair.getElement();
            timeMod.setAmount(-time);
        }
        else {
            NamedValue timeModPair = factory.create("tmAbs");
            StringValueNode timeMod = (StringValueNode) timeModPair.getElement();

            if(!FloatHelper.isNaN(time)) {
                timeMod.setText(AnimationTimeLineReader.formatTime(time));
            }
        }
    }

    /**
     * Each call adds a new condition to the node's start condition list and returns it.
     */
    private static TimeCondition getConditionValue(TimeConditionList.Getter delegate) {
        return delegate.get().getAdder().get();
    }

    /**
     * One name table shared by every switch in the class; the case numbers in those switches
     * follow the position of each name in this list.
     */
    private final static AttributeNameTable elementTypes = new AttributeNameTable("par", "audio", "spTgt", "bg",
            "inkTgt", "sldTgt", "sndTgt", "tmAbs", "tmPct", "subSp", "oleChartEl",
            "txEl", "graphicEl");
}
