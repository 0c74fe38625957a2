/*
 * Moves string set-animations between effect or sequence records and a set behaviour whose
 * to-value holds a string. The read methods take a StringEffectNode and fill common timing through
 * TimeNodeWriter. They then copy the node's value into the behaviour's to-value, first creating a
 * "strVal" value if none exists. writeStringSet builds a StringEffectNode under a container with a
 * behaviour node, an optional target node carrying the string, and a time node for
 * TimeNodeValueWriter.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;

class StringAnimationWriter
{
    public static void writeEffect(com.aspose.slides.internal.odf.SetBehavior data, com.aspose.slides.internal.ole2.EffectNode effect, SlideLoader loader)
    {
        if (effect == null || effect.getStringEffect() == null)
        {
            throw new InvalidOperationException();
        }

        com.aspose.slides.internal.ole2.StringEffectNode stringEffectNode = effect.getStringEffect();

        TimeNodeWriter.writeTimeNodeWithTarget(data.getBehavior(), effect, stringEffectNode.getTimeNode(), loader);
        StringAnimationWriter.writeStringValues(data, stringEffectNode);
    }

    public static void writeEffectSequence(com.aspose.slides.internal.odf.SetBehavior data, com.aspose.slides.internal.ole2.SequenceNode sequence, SlideLoader loader)
    {
        if (sequence == null || sequence.getStringEffect() == null)
        {
            throw new InvalidOperationException();
        }

        com.aspose.slides.internal.ole2.StringEffectNode stringEffectNode = sequence.getStringEffect();

        TimeNodeWriter.writeTimeNodeSequence(data.getBehavior(), sequence, stringEffectNode.getTimeNode(), loader);
        StringAnimationWriter.writeStringValues(data, stringEffectNode);
    }

    private static void writeStringValues(com.aspose.slides.internal.odf.SetBehavior data,
        com.aspose.slides.internal.ole2.StringEffectNode stringEffectNode)
    {
        if (stringEffectNode == null)
            throw new InvalidOperationException();

        // Without a value node the behaviour's to-value is left unchanged.
        if (stringEffectNode.getValueNode() != null)
        {
           // The created value is reached again through getToValue on the next line; an existing
           // to-value must already wrap a StringValueElement, since the cast there is
           // unconditional.
           if (data.getToValue() == null)
               data.getToAdder().create().getValueFactory().create("strVal");
           ((com.aspose.slides.internal.odf.StringValueElement)data.getToValue().getValue().getValue()).setStringValue(stringEffectNode.getValueNode().getValue());
        }
    }

    public static void writeStringSet(com.aspose.slides.internal.odf.SetBehavior data, com.aspose.slides.internal.ole2.ContainerNode container, AnimationContext ctx)
    {
        // Null data adds nothing to the container.
        if (data == null)
        {
            return;
        }

        if (container == null)
        {
            throw new InvalidOperationException();
        }

        com.aspose.slides.internal.ole2.StringEffectNode stringEffectNode = new com.aspose.slides.internal.ole2.StringEffectNode();
        container.getChildren().addItem(stringEffectNode);

        writeStringSetBehavior(data, stringEffectNode, ctx);

        // The target child is added only for a "strVal" to-value; it is named with the string
        // itself and has node type 1.
        if (data.getToValue() != null && data.getToValue().getValue() != null && "strVal".equals(data.getToValue().getValue().getName()))
        {
            com.aspose.slides.internal.odf.StringValueElement element = (com.aspose.slides.internal.odf.StringValueElement)data.getToValue().getValue().getValue();

            com.aspose.slides.internal.ole2.TargetNode targetNode = new com.aspose.slides.internal.ole2.TargetNode(element.getStringValue());
            targetNode.getTargetAttributes().setNodeType((short)1);
            stringEffectNode.getChildren().addItem(targetNode);
        }

        // The time node is appended after the behaviour node and the optional target node.
        com.aspose.slides.internal.ole2.TimeNode timeNode = new com.aspose.slides.internal.ole2.TimeNode();
        stringEffectNode.getChildren().addItem(timeNode);

        TimeNodeValueWriter.writeTimeNode(data.getBehavior(), timeNode, ctx);
    }

    private static void writeStringSetBehavior(com.aspose.slides.internal.odf.SetBehavior data,
            com.aspose.slides.internal.ole2.StringEffectNode stringEffectNode, AnimationContext ctx)
    {
        if (data == null)
            throw new ArgumentNullException();

        if (stringEffectNode == null)
            throw new ArgumentNullException();

        com.aspose.slides.internal.ole2.StringSetBehaviorNode stringSetBehaviorNode = new com.aspose.slides.internal.ole2.StringSetBehaviorNode();
        stringEffectNode.getChildren().addItem(stringSetBehaviorNode);

        // A to-value of any other kind is reported to the context with code 1 and leaves the
        // node's value flag and type unset; a missing to-value still gets type 1 but no value
        // flag.
        if (data.getToValue() != null && data.getToValue().getValue() != null)
        {
            if ("strVal".equals(data.getToValue().getValue().getName()))
            {
                stringSetBehaviorNode.setHasValue(true);
                stringSetBehaviorNode.setType(1);
            }
            else
            {
                ctx.reportError("Writing of the animation set behavior failed.", 1);
            }
        }
        else
        {
            stringSetBehaviorNode.setHasValue(false);
            stringSetBehaviorNode.setType(1);
        }
    }
}
