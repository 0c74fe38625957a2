/*
 * Copies an effect's timing attributes onto a parallel time node and then links the node's media
 * children to it. When the node already has children, narration and set-behavior children get
 * their start triggers pointed at the parallel node's id, and narration embeds get an audio
 * relationship id. When it has none and the preset class type is 4, a fresh audio node is built
 * for an audio-frame target. A new audio node takes its id from the sequence's shared time node id
 * counter, which it advances. setupAudioEffect fills in the playback, target and condition
 * settings of that audio node.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.odf.EmbedElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.NarrationNode;
import com.aspose.slides.internal.odf.ParallelNode;
import com.aspose.slides.internal.odf.SetBehavior;
import com.aspose.slides.internal.odf.TargetShape;
import com.aspose.slides.internal.odf.TimeCondition;
import com.aspose.slides.internal.odf.TimeConditionList;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.TimeNumberValue;
import com.aspose.slides.internal.odf.TimeTargetElement;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.Relationship;

class AnimationEffectSerialization {

    /**
     * The attribute copy runs first so that the parallel node's id and child list are in place
     * before either branch reads them.
     */
    public static void apply(Sequence sequence, Effect effect, ParallelNode parallel, AnimationContext context, TimeNodeList timeline) {
        parallel.getCommonTimeNode().copyAttributesFrom(effect.getTimeNodeInfo().getTimeNode().getCommonTimeNode());
        if (parallel.getCommonTimeNode().getChildTnList() != null)
            applyTargets(effect, parallel, context);
        else if (effect.getPresetClassType() == 4)
            applyAudio(sequence, effect, timeline);
    }

    private static void applyTargets(Effect effect,
                                     ParallelNode parallel,
                                     AnimationContext context) {
        // Children other than narration and set-behavior nodes are skipped.
        for (NamedValue namedValue : parallel.getCommonTimeNode().getChildTnList().getChildren()) {
            if (TypeCasts.isInstance2(namedValue.getElement(), NarrationNode.class)) {
                applyAudioCommon((NarrationNode)namedValue.getElement(), effect, parallel, context);
            } else if (TypeCasts.isInstance2(namedValue.getElement(), SetBehavior.class)){
                applyMediaTargets((SetBehavior)namedValue.getElement(), parallel);
            }
        }
    }

    private static void applyAudioCommon(NarrationNode audio, Effect effect, ParallelNode nodeWrapper, AnimationContext context) {
        // A narration node with no start condition list is left unchanged, including its embed id.
        if (audio == null || audio.getMediaNode().getCommonTimeNode().getStCondList() == null)
            return;
        // Only the first condition with event type 2 and a trigger is handled, because the loop
        // breaks after it even when its trigger is not a number value. Conditions before it are
        // skipped.
        for (TimeCondition condition : audio.getMediaNode().getCommonTimeNode().getStCondList().getItems()) {
            if (condition.getEventType() != 2 || condition.getTrigger() == null)
                continue;
            TimeNumberValue trigger = TypeCasts.cast(condition.getTrigger().getElement(), TimeNumberValue.class);
            if (trigger != null)
                trigger.setValue(nodeWrapper.getCommonTimeNode().getNodeId());
            break;
        }
        if (audio.getMediaNode().getTargetElement() == null)
            return;
        // The embed id is chosen in order: the effect's sound reference resolved to a package
        // item, then a positive audio index written as a string, then an audio relationship found
        // by type URI. A sound reference that resolves to neither leaves the id unchanged. For
        // example, an index of 3 gives the id "3".
        EmbedElement embedElement = TypeCasts.cast(audio.getMediaNode().getTargetElement().getTarget().getElement(), EmbedElement.class);
        if (embedElement != null) {
            PackageItem packageItem = null;
            if (effect.getTimeNodeInfo().getSoundRef() != null) {
                packageItem = context.findAudioRef(effect.getTimeNodeInfo().getSoundRef());
                if (packageItem != null) {
                    embedElement.setEmbedId(context.resolveRelation(packageItem).getId());
                } else {
                    int audioIdx = context.getAudioId(effect.getTimeNodeInfo().getSoundRef());
                    if (audioIdx > 0)
                        embedElement.setEmbedId(com.aspose.slides.ms.System.StringHelper.concat4("",
                                com.aspose.slides.ms.System.Int32Helper.toString(audioIdx)));
                }
            } else {
                Relationship relationship = context.resolveRelationByName(com.aspose.slides.internal.opc.RelationshipTypes.AUDIO.getUri());
                if (relationship != null)
                    embedElement.setEmbedId(relationship.getId());
            }
        }
    }

    private static void applyMediaTargets(SetBehavior setBehavior, ParallelNode nodeWrapper) {
        if (setBehavior.getBehavior() == null ||
                setBehavior.getBehavior().getCommonTimeNode() == null ||
                setBehavior.getBehavior().getCommonTimeNode().getStCondList() == null)
            return;
        // Unlike the narration case, every condition that has a numeric trigger is rewritten, not
        // just the first.
        for (TimeCondition condition : setBehavior.getBehavior().getCommonTimeNode().getStCondList().getItems()) {
            if (condition.getTrigger() == null)
                continue;
            TimeNumberValue duration = TypeCasts.cast(condition.getTrigger().getElement(), TimeNumberValue.class);
            if (duration != null)
                duration.setValue(nodeWrapper.getCommonTimeNode().getNodeId());
        }
    }

    private static void applyAudio(Sequence sequence, Effect effect, TimeNodeList timeline) {
        // Effects whose target shape is not an audio frame get no audio node.
        if (!TypeCasts.isInstance2(effect.getTimeNodeInfo().getTargetShape(), IAudioFrame.class))
            return;

        IAudioFrame audioFrame = (IAudioFrame) effect.getTimeNodeInfo().getTargetShape();
        long shapeId = AnimationTimeLineReader.getShapeId(audioFrame);
        NarrationNode audio = (NarrationNode)timeline.getChildFactory().create("audio").getElement();
        // Reserve the next time node id for the audio node
        int audioId = sequence.getTimeNodeIdCounter().getValue() + 1;
        sequence.getTimeNodeIdCounter().setValue(audioId);

        setupAudioEffect(audio, audioFrame, audioId, shapeId);
    }

    /**
     * The audio frame must be an AudioFrame, because it is cast to that class for rewind and
     * playback data. Any other implementation throws ClassCastException.
     */
    public static void setupAudioEffect(NarrationNode audio, IAudioFrame audioFrame, int effectId, long shapeId) {
        audio.getMediaNode().getCommonTimeNode().setNodeId(effectId);
        audio.getMediaNode().getCommonTimeNode().setAccelerate(0);
        audio.getMediaNode().getCommonTimeNode().setDecelerate(0);
        // Fill type is 0 when the frame rewinds and 2 otherwise.
        audio.getMediaNode().getCommonTimeNode().setFillType(((AudioFrame)audioFrame).getRewindAudio() ? (byte) 0 : 2);
        audio.getMediaNode().setShowWhenStopped(!audioFrame.getHideAtShowing());

        // Frames that do not play across slides leave the slide count unset.
        if (audioFrame.getPlayAcrossSlides())
            audio.getMediaNode().setNumSlides(999);

        if (audioFrame.getVolume() == 0)
            audio.getMediaNode().setMute(true);

        // A volume of -1 reads stopPositions at index 2, and any other volume is used as the index
        // directly. A volume of 0 is also muted above.
        audio.getMediaNode().setVolume(AudioFrameHelper.stopPositions[(audioFrame.getVolume() == -1) ? 2 : audioFrame.getVolume()]);
        // Looping frames repeat an infinite number of times, and other frames play once.
        audio.getMediaNode().getCommonTimeNode().setRepeatCount(AnimationTimeLineReader.formatTime(
                (audioFrame.getPlayLoopMode()) ? Float.POSITIVE_INFINITY : 1));
        audio.getMediaNode().getCommonTimeNode().setRestartType((byte) 0);
        audio.setNarration(TypeCasts.cast(audioFrame, AudioFrame.class).getPlaybackData().getNarration());

        // The shape target and the condition lists are created only when absent, so settings
        // already on the node are kept.
        if (audio.getMediaNode().getTargetElement().getTarget() == null) {
            ((TargetShape)audio.getMediaNode().getTargetElement().getTargetDelegate().create("spTgt").getElement())
                    .setSpid(com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(shapeId));
        }

        if (audio.getMediaNode().getCommonTimeNode().getStCondList() == null) {
            TimeCondition childNodes = audio.getMediaNode().getCommonTimeNode().getAddStCondLstDelegate().get().getAdder().get();
            childNodes.setDelay(AnimationTimeLineReader.formatTime(Float.POSITIVE_INFINITY));
        }

        if (audio.getMediaNode().getCommonTimeNode().getEndCondList() == null) {
            // Two end conditions with zero delay are added, both targeting the slide, with event
            // types 9 and 10.
            TimeConditionList conditionList = audio.getMediaNode().getCommonTimeNode().getAddEndCondLstDelegate().get();

            TimeCondition cond1 = conditionList.getAdder().get();
            cond1.setDelay(AnimationTimeLineReader.formatTime(0));
            ((TimeTargetElement)cond1.getTriggerFactory().create("tgtEl").getElement()).getTargetDelegate().create("sldTgt");
            cond1.setEventType((byte) 9);

            TimeCondition cond2 = conditionList.getAdder().get();
            cond2.setDelay(AnimationTimeLineReader.formatTime(0));
            ((TimeTargetElement)cond2.getTriggerFactory().create("tgtEl").getElement()).getTargetDelegate().create("sldTgt");
            cond2.setEventType((byte) 10);
        }
    }
}
