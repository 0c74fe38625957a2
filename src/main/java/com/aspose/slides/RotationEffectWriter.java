/*
 * Moves rotation animation data between a sequence record and a rotation behaviour. writeEffect
 * reads the sequence's RotationEffectNode, fills common timing through TimeNodeWriter and copies
 * the by, from and to angles. writeEffectSequence builds a new RotationEffectNode under a
 * container, with a rotation value child and a time node filled by TimeNodeValueWriter. In the
 * behaviour data, NaN marks an angle that is not given.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;

class RotationEffectWriter
{
    public static void writeEffect(com.aspose.slides.internal.odf.AnimateRotationBehaviorData data, com.aspose.slides.internal.ole2.SequenceNode sequence, SlideLoader loader)
    {
        if (sequence == null || sequence.getRotationEffect() == null)
        {
            throw new InvalidOperationException();
        }

        com.aspose.slides.internal.ole2.RotationEffectNode rotationNode = sequence.getRotationEffect();

        TimeNodeWriter.writeTimeNodeSequence(data.getCommonBehavior(), sequence, rotationNode.getTimeNode(), loader);
        // The three angles are copied without consulting the value node's has-flags.
        data.setBy(rotationNode.getRotationValue().getBy());
        data.setFrom(rotationNode.getRotationValue().getFrom());
        data.setTo(rotationNode.getRotationValue().getTo());
    }

    public static void writeEffectSequence(com.aspose.slides.internal.odf.AnimateRotationBehaviorData data, com.aspose.slides.internal.ole2.ContainerNode container, AnimationContext ctx)
    {
        // Null data writes nothing; a null container with data present is an error.
        if (data == null)
        {
            return;
        }

        if (container == null)
        {
            throw new InvalidOperationException();
        }

        com.aspose.slides.internal.ole2.RotationEffectNode rotationNode = new com.aspose.slides.internal.ole2.RotationEffectNode();
        container.getChildren().addItem(rotationNode);

        writeRotationValues(data, rotationNode);

        com.aspose.slides.internal.ole2.TimeNode timeNode = new com.aspose.slides.internal.ole2.TimeNode();
        rotationNode.getChildren().addItem(timeNode);

        TimeNodeValueWriter.writeTimeNode(data.getCommonBehavior(), timeNode, ctx);
    }

    private static void writeRotationValues(com.aspose.slides.internal.odf.AnimateRotationBehaviorData data,
        com.aspose.slides.internal.ole2.RotationEffectNode rotationNode)
    {
        if (data == null)
            throw new ArgumentNullException();

        if (rotationNode == null)
            throw new ArgumentNullException();

        com.aspose.slides.internal.ole2.RotationValueNode rotationValueNode = new com.aspose.slides.internal.ole2.RotationValueNode();
        rotationNode.getChildren().addItem(rotationValueNode);

        // NaN means not given, so the has-flag is cleared, and for by no value is stored at all.
        if (!Float.isNaN(data.getBy()))
        {
            rotationValueNode.setHasBy(true);
            rotationValueNode.setBy(data.getBy());
        }
        else
        {
            rotationValueNode.setHasBy(false);
        }

        if (!Float.isNaN(data.getFrom()))
        {
            rotationValueNode.setHasFrom(true);
            rotationValueNode.setFrom(data.getFrom());
        }
        else
        {
            // An absent start angle still stores 0 and an absent end angle stores 360, so the node
            // carries a full-turn default alongside the cleared flag.
            rotationValueNode.setHasFrom(false);
            rotationValueNode.setFrom(0.0f);
        }

        if (!Float.isNaN(data.getTo()))
        {
            rotationValueNode.setHasTo(true);
            rotationValueNode.setTo(data.getTo());
        }
        else
        {
            rotationValueNode.setHasTo(false);
            rotationValueNode.setTo(360.0f);
        }
    }
}
