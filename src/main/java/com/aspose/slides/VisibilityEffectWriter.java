/*
 * Moves scale animation data between a sequence's VisibilityEffectNode and a scale behaviour.
 * writeEffect fills common timing through TimeNodeWriter. It then creates a by, from or to motion
 * point for each value the record flags as present, and maps the zoom flag. writeEffectSequence
 * builds a VisibilityEffectNode under a container, with a value node from writeVisibilityValues
 * and a time node for TimeNodeValueWriter. In the behaviour data, a null point or a zoom byte of
 * -1 stands for an absent value.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;

class VisibilityEffectWriter
{
    public static void writeEffect(com.aspose.slides.internal.odf.AnimateScaleBehavior data, com.aspose.slides.internal.ole2.SequenceNode sequence, SlideLoader loader)
    {
        if (sequence == null || sequence.getVisibilityEffect() == null)
        {
            throw new InvalidOperationException();
        }

        com.aspose.slides.internal.ole2.VisibilityEffectNode visNode = sequence.getVisibilityEffect();

        TimeNodeWriter.writeTimeNodeSequence(data.getCommonBehavior(), sequence, visNode.getTimeNode(), loader);

        // Each provider's create call makes the point that is then filled, so a value the record
        // does not flag adds no point at all.
        if (visNode.getVisibilityValue().hasBy())
        {
            com.aspose.slides.internal.odf.MotionPoint value = data.getAddByProvider().create();
            value.setOffsetX(visNode.getVisibilityValue().getByX());
            value.setOffsetY(visNode.getVisibilityValue().getByY());
        }
        if (visNode.getVisibilityValue().hasFrom())
        {
            com.aspose.slides.internal.odf.MotionPoint value = data.getAddFromProvider().create();
            value.setOffsetX(visNode.getVisibilityValue().getFromX());
            value.setOffsetY(visNode.getVisibilityValue().getFromY());
        }
        if (visNode.getVisibilityValue().hasTo())
        {
            com.aspose.slides.internal.odf.MotionPoint value = data.getAddToProvider().create();
            value.setOffsetX(visNode.getVisibilityValue().getToX());
            value.setOffsetY(visNode.getVisibilityValue().getToY());
        }
        if (visNode.getVisibilityValue().hasZoom())
        {
            // Only the low byte is compared, so a zoom of 1 or, e.g., 257 gives 1 and every other
            // value gives 0; a record without zoom gets -1.
            data.setZoomContents((byte)((visNode.getVisibilityValue().getZoom() & 0xff) == 1 ? 1 : 0));
        }
        else
        {
            data.setZoomContents((byte)-1);
        }
    }

    public static void writeEffectSequence(com.aspose.slides.internal.odf.AnimateScaleBehavior data, com.aspose.slides.internal.ole2.ContainerNode container, AnimationContext ctx)
    {
        // Null data writes nothing; only a missing container with data present is an error.
        if (data == null)
        {
            return;
        }

        if (container == null)
        {
            throw new InvalidOperationException();
        }

        com.aspose.slides.internal.ole2.VisibilityEffectNode visNode = new com.aspose.slides.internal.ole2.VisibilityEffectNode();
        container.getChildren().addItem(visNode);

        // The value node is appended before the time node under the new effect node.
        writeVisibilityValues(data, visNode);

        com.aspose.slides.internal.ole2.TimeNode timeNode = new com.aspose.slides.internal.ole2.TimeNode();
        visNode.getChildren().addItem(timeNode);

        TimeNodeValueWriter.writeTimeNode(data.getCommonBehavior(), timeNode, ctx);
    }

    private static void writeVisibilityValues(com.aspose.slides.internal.odf.AnimateScaleBehavior data, com.aspose.slides.internal.ole2.VisibilityEffectNode visNode)
    {
        if (data == null)
            throw new ArgumentNullException();

        if (visNode == null)
            throw new ArgumentNullException();

        com.aspose.slides.internal.ole2.VisibilityValueNode visValueNode = new com.aspose.slides.internal.ole2.VisibilityValueNode();
        visNode.getChildren().addItem(visValueNode);

        // Each point's X and Y offsets are copied as a pair; a null point only clears the matching
        // has-flag and sets no coordinates.
        if (data.getBy() != null)
        {
            visValueNode.setHasBy(true);
            visValueNode.setByX(data.getBy().getOffsetX());
            visValueNode.setByY(data.getBy().getOffsetY());
        }
        else
        {
            visValueNode.setHasBy(false);
        }

        if (data.getFrom() != null)
        {
            visValueNode.setHasFrom(true);
            visValueNode.setFromX(data.getFrom().getOffsetX());
            visValueNode.setFromY(data.getFrom().getOffsetY());
        }
        else
        {
            visValueNode.setHasFrom(false);
        }

        if (data.getTo() != null)
        {
            visValueNode.setHasTo(true);
            visValueNode.setToX(data.getTo().getOffsetX());
            visValueNode.setToY(data.getTo().getOffsetY());
        }
        else
        {
            visValueNode.setHasTo(false);
        }

        if (data.getZoomContents() != (byte)-1)
        {
            visValueNode.setHasZoom(true);
            // Any zoom byte other than -1 and 1, e.g. 3, is written as 0.
            visValueNode.setZoom((byte)(data.getZoomContents() == 1 ? 1 : 0));
        }
        else
        {
            visValueNode.setHasZoom(false);
        }
    }
}
