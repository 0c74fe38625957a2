/*
 * Converts transition effect behaviors between a binary TransitionBehaviorNode and the markup
 * AnimateEffectBehavior. writeTransition reads the sequence's transition node: its timing, its
 * transition type and the sound target's reference name, which is stored as the element's filter.
 * writeTransitionNode builds the node in a fixed child order: attributes, an optional TargetNode
 * for the filter, an optional FloatValueNode for progress, then the TimeNode.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.odf.AnimateEffectBehavior;
import com.aspose.slides.internal.odf.FloatValueElement;
import com.aspose.slides.internal.ole2.ContainerNode;
import com.aspose.slides.internal.ole2.EffectBehaviorAttrs;
import com.aspose.slides.internal.ole2.FloatValueNode;
import com.aspose.slides.internal.ole2.SequenceNode;
import com.aspose.slides.internal.ole2.TargetNode;
import com.aspose.slides.internal.ole2.TimeNode;
import com.aspose.slides.internal.ole2.TransitionBehaviorNode;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

class AnimationTransitionWriter {

    /**
     * A null sequence, or a sequence without a transition node, throws InvalidOperationException.
     */
    public static void writeTransition(AnimateEffectBehavior effectBehavior, SequenceNode sequence, SlideLoader loader) {
        if (sequence == null || sequence.getTransition() == null)
            throw new InvalidOperationException();

        TimeNodeWriter.writeTimeNodeSequence(effectBehavior.getCommonBehavior(), sequence, sequence.getTransition().getTimeNode(), loader);

        effectBehavior.setTransition(getTransitionType(sequence.getTransition()));

        effectBehavior.setFilter(getSoundName(sequence.getTransition()));
    }

    /**
     * Binary type 0 maps to 1 and 1 maps to 2. Missing data, an unset type or any other value
     * gives -1, meaning no transition.
     */
    private static byte getTransitionType(TransitionBehaviorNode transitionNode) {
        if (transitionNode.getTransitionData() == null || !transitionNode.getTransitionData().isTypeSet())
            return (byte) 0xffffffff;

        switch ((int) transitionNode.getTransitionData().getType()) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return (byte) 0xffffffff;
        }
    }

    /**
     * Inverse of getTransitionType. It is only called when the transition is not -1; any value
     * other than 1 or 2 is reported through the context and written as 0.
     */
    private static long toTransitionValue(byte transition, AnimationContext context) {
        switch (transition) {
            case 1:
                return 0;
            case 2:
                return 1;
            default:
                context.reportError("Writing of the animation effect behavior transition failed.", 1);
                return 0;
        }
    }

    /**
     * Returns null unless the data flags a sound reference and the sound target is a TargetNode;
     * otherwise returns that target's reference name.
     */
    private static String getSoundName(TransitionBehaviorNode transitionNode) {
        if (transitionNode.getTransitionData() == null || !transitionNode.getTransitionData().hasSoundRef())
            return null;

        TargetNode target = TypeCasts.as(transitionNode.getSoundTarget(), TargetNode.class);
        if (target == null)
            return null;

        return target.getRefName();
    }

    public static void writeTransitionNode(AnimateEffectBehavior effectBehavior, ContainerNode container, AnimationContext context) {
        if (effectBehavior == null)
            return;

        if (container == null)
            throw new InvalidOperationException();

        TransitionBehaviorNode transitionNode = new TransitionBehaviorNode();
        container.getChildren().addItem(transitionNode);

        writeTransitionAttributes(effectBehavior, transitionNode, context);

        // A null or empty filter adds no target node, which matches the hasFilter flag set in
        // writeTransitionAttributes.
        if (!StringHelper.isNullOrEmpty(effectBehavior.getFilter())) {
            TargetNode target = new TargetNode(effectBehavior.getFilter());
            target.getAttrList().setAttributeFlag((short) 1);
            transitionNode.getChildren().addItem(target);
        }

        // Only an fltVal progress value becomes a FloatValueNode. Any other kind adds nothing here
        // and is reported in writeTransitionAttributes.
        if (effectBehavior.getProgress() != null && effectBehavior.getProgress().getValue() != null)
            if ("fltVal".equals(effectBehavior.getProgress().getValue().getName())) {
                FloatValueElement progress = (FloatValueElement) effectBehavior.getProgress().getValue().getElement();

                FloatValueNode floatValue = new FloatValueNode(progress.getFloatValue());
                transitionNode.getChildren().addItem(floatValue);
            }

        TimeNode timeNode = new TimeNode();
        transitionNode.getChildren().addItem(timeNode);
        TimeNodeValueWriter.writeTimeNode(effectBehavior.getCommonBehavior(), timeNode, context);
    }

    private static void writeTransitionAttributes(AnimateEffectBehavior effectBehavior, TransitionBehaviorNode transitionNode, AnimationContext context) {
        if (effectBehavior == null)
            throw new ArgumentNullException();

        if (transitionNode == null)
            throw new ArgumentNullException();

        EffectBehaviorAttrs attrs = new EffectBehaviorAttrs();
        transitionNode.getChildren().addItem(attrs);

        // With no transition the flag is cleared and the type is written as 0.
        if (effectBehavior.getTransition() != (byte) 0xffffffff) {
            attrs.setHasTransition(true);
            attrs.setTransitionType(toTransitionValue(effectBehavior.getTransition(), context));
        } else {
            attrs.setHasTransition(false);
            attrs.setTransitionType(0L);
        }

        if (!StringHelper.isNullOrEmpty(effectBehavior.getFilter()))
            attrs.setHasFilter(true);
        else
            attrs.setHasFilter(false);

        // hasProgress is true only for an fltVal value, in step with the FloatValueNode added by
        // writeTransitionNode; a value of any other kind is reported as an error.
        if (effectBehavior.getProgress() != null && effectBehavior.getProgress().getValue() != null)
            if ("fltVal".equals(effectBehavior.getProgress().getValue().getName()))
                attrs.setHasProgress(true);
            else {
                attrs.setHasProgress(false);
                context.reportError("Writing of the animation effect behavior failed.", 1);
            }
        else
            attrs.setHasProgress(false);

        // The reversed flag is always written as false; no field of the element feeds it.
        attrs.setReversed(false);
    }
}
