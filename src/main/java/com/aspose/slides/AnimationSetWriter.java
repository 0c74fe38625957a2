/*
 * Moves animation-set data between the two animation models in both directions. writeEffect and
 * writeEffectSequence read an existing AnimationSetNode from an effect or a sequence.
 * TimeNodeWriter then fills the shared behaviour timing, and the node's calc mode and target name
 * are copied into the behaviour's type and command. writeAnimationSet goes the other way: it
 * appends a new AnimationSetNode to a container and fills it with a behaviour node, an optional
 * target node and a time node handed to TimeNodeValueWriter. On both paths a type byte of -1 means
 * no type.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.System.StringHelper;

class AnimationSetWriter
{
    public static void writeEffect(com.aspose.slides.internal.odf.AnimationBehavior data, com.aspose.slides.internal.ole2.EffectNode effect, SlideLoader loader)
    {
        // Both the effect and its animation set must exist; a missing one throws instead of being
        // skipped.
        if (effect == null || effect.getAnimationSet() == null)
        {
            throw new InvalidOperationException();
        }

        com.aspose.slides.internal.ole2.AnimationSetNode animSetNode = effect.getAnimationSet();

        TimeNodeWriter.writeTimeNodeWithTarget(data.getBehavior(), effect, animSetNode.getTimeNode(), loader);
        writeAnimationSetValues(data, animSetNode);
    }

    public static void writeEffectSequence(com.aspose.slides.internal.odf.AnimationBehavior data, com.aspose.slides.internal.ole2.SequenceNode sequence, SlideLoader loader)
    {
        if (sequence == null || sequence.getAnimationSet() == null)
        {
            throw new InvalidOperationException();
        }

        com.aspose.slides.internal.ole2.AnimationSetNode animSetNode = sequence.getAnimationSet();

        TimeNodeWriter.writeTimeNodeSequence(data.getBehavior(), sequence, animSetNode.getTimeNode(), loader);
        writeAnimationSetValues(data, animSetNode);
    }

    private static void writeAnimationSetValues(com.aspose.slides.internal.odf.AnimationBehavior data,
            com.aspose.slides.internal.ole2.AnimationSetNode animSetNode)
    {
        if (animSetNode == null)
            throw new InvalidOperationException();

        // Without a calc mode the behaviour's existing type is left untouched.
        if (animSetNode.getAttributes().hasCalcMode())
        {
            data.setType(mapCalcModeToByte(animSetNode.getAttributes().getCalcMode()));
        }

        // A missing target sets the command to null instead of keeping the old value.
        data.setCommand(animSetNode.getTarget() == null ? null : animSetNode.getTarget().getTargetName());
    }

    /**
     * Values 0, 1 and 2 pass through unchanged; any other value, e.g. 5, becomes -1, which
     * writeAnimationSetBehavior reads as no type.
     */
    private static byte mapCalcModeToByte(long value)
    {
        switch ((int)value)
        {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
        }

        return (byte)-1;
    }

    /**
     * Reverses mapCalcModeToByte for 0 to 2; any other byte throws, so the -1 marker must be
     * filtered out before this is called.
     */
    private static int mapByteToValueType(byte value)
    {
        switch (value)
        {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;

        }
        throw new NotImplementedException();
    }

    public static void writeAnimationSet(com.aspose.slides.internal.odf.AnimationBehavior data, com.aspose.slides.internal.ole2.ContainerNode container, AnimationContext ctx)
    {
        // Null data writes nothing, but a null container with data present is an error.
        if (data == null)
        {
            return;
        }

        if (container == null)
        {
            throw new InvalidOperationException();
        }

        com.aspose.slides.internal.ole2.AnimationSetNode animationSetNode = new com.aspose.slides.internal.ole2.AnimationSetNode();
        container.getChildren().addItem(animationSetNode);

        writeAnimationSetBehavior(data, animationSetNode);

        // A target child is added only when the node's attributes report a command; it carries the
        // command string as its name and has node type 1.
        if (animationSetNode.getAttributes().hasCommand())
        {
            com.aspose.slides.internal.ole2.TargetNode targetNode = new com.aspose.slides.internal.ole2.TargetNode(data.getCommand());
            targetNode.getTargetAttributes().setNodeType((short)1);
            animationSetNode.getChildren().addItem(targetNode);
        }

        com.aspose.slides.internal.ole2.TimeNode timeNode = new com.aspose.slides.internal.ole2.TimeNode();
        animationSetNode.getChildren().addItem(timeNode);

        TimeNodeValueWriter.writeTimeNode(data.getBehavior(), timeNode, ctx);
    }

    private static void writeAnimationSetBehavior(com.aspose.slides.internal.odf.AnimationBehavior data,
        com.aspose.slides.internal.ole2.AnimationSetNode animSetNode)
    {
        if (data == null)
            throw new ArgumentNullException();

        if (animSetNode == null)
            throw new ArgumentNullException();

        com.aspose.slides.internal.ole2.AnimationSetBehaviorNode animationSetBehaviorNode = new com.aspose.slides.internal.ole2.AnimationSetBehaviorNode();
        animSetNode.getChildren().addItem(animationSetBehaviorNode);

        // Type -1 means absent; any other value goes through mapByteToValueType, which throws
        // outside 0 to 2, and the mask keeps the result in the unsigned 16-bit range.
        if (data.getType() != (byte)-1)
        {
            animationSetBehaviorNode.setHasType(true);
            animationSetBehaviorNode.setType(mapByteToValueType(data.getType()) & 0xffff);
        }
        else
        {
            animationSetBehaviorNode.setHasType(false);
        }

        // Only the presence of a command is recorded here; null and empty strings both count as no
        // command.
        if (!StringHelper.isNullOrEmpty(data.getCommand()))
        {
            animationSetBehaviorNode.setHasCommand(true);
        }
        else
        {
            animationSetBehaviorNode.setHasCommand(false);
        }
    }
}
