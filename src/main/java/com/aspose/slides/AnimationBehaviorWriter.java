/*
 * Converts color animation behaviors between binary timing nodes and the markup
 * AnimateColorBehavior, in both directions. From an EffectNode or SequenceNode, the timing goes
 * through TimeNodeWriter, and writeBehaviorAttributes then copies the from/to colors and the
 * integer attributes with ids 4, 5 and 6. writeBehaviorNode goes the other way. It appends one
 * BehaviorBase holding a ColorBehaviorNode, followed by a TimeNode with the timing, an optional
 * AttributeList and the target's animation. On both sides a color space or direction of -1 means
 * unset.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.odf.AnimateColorBehavior;
import com.aspose.slides.internal.odf.CommonBehaviorData;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.RgbColor;
import com.aspose.slides.internal.odf.SchemeColor;
import com.aspose.slides.internal.odf.SrgbColor;
import com.aspose.slides.internal.ole2.AttributeList;
import com.aspose.slides.internal.ole2.BehaviorBase;
import com.aspose.slides.internal.ole2.ColorBehaviorNode;
import com.aspose.slides.internal.ole2.ColorValue;
import com.aspose.slides.internal.ole2.ContainerNode;
import com.aspose.slides.internal.ole2.EffectNode;
import com.aspose.slides.internal.ole2.IntValueNode;
import com.aspose.slides.internal.ole2.SequenceNode;
import com.aspose.slides.internal.ole2.TimeNode;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class AnimationBehaviorWriter {

    /**
     * The effect must carry a behavior, or InvalidOperationException is thrown; timing and target
     * are written before the color attributes.
     */
    public static void writeSetBehavior(AnimateColorBehavior colorBehavior, EffectNode effect, SlideLoader loader) {
        if (effect.getBehavior() == null)
            throw new InvalidOperationException();

        com.aspose.slides.internal.ole2.BehaviorBase behavior = effect.getBehavior();

        TimeNodeWriter.writeTimeNodeWithTarget(colorBehavior.getCommonBehavior(), effect, behavior.getTimeNode(), loader);

        writeBehaviorAttributes(colorBehavior, behavior, loader);
    }

    /**
     * Same as writeSetBehavior, except that the timing goes through writeTimeNodeSequence, which
     * takes no effect target.
     */
    public static void writeBehavior(AnimateColorBehavior colorBehavior, SequenceNode sequence, SlideLoader loader) {
        if (sequence.getBehavior() == null)
            throw new InvalidOperationException();

        com.aspose.slides.internal.ole2.BehaviorBase behavior = sequence.getBehavior();

        TimeNodeWriter.writeTimeNodeSequence(colorBehavior.getCommonBehavior(), sequence, behavior.getTimeNode(), loader);

        writeBehaviorAttributes(colorBehavior, behavior, loader);
    }

    private static void writeBehaviorAttributes(AnimateColorBehavior colorBehavior, com.aspose.slides.internal.ole2.BehaviorBase behavior, SlideLoader loader) {
        if (behavior == null)
            throw new InvalidOperationException();

        // Only colors flagged as present are copied, and each one creates a new from or to entry
        // through its adder.
        if (behavior.getColorData().hasFrom())
            writeColor(colorBehavior.getFromAdder().create().getColorDelegate(), behavior.getColorData().getFrom(), loader);

        if (behavior.getColorData().hasTo())
            writeColor(colorBehavior.getToAdder().create().getColorDelegate(), behavior.getColorData().getTo(), loader);

        // Each attribute is read from the behavior set by id; a missing id, or a value that is not
        // an IntValueNode, leaves the element's field as it was.
        if (behavior.getTimeNode().getBehaviorSet() != null) {
            IntValueNode intValue = TypeCasts.as(behavior.getTimeNode().getBehaviorSet().getValue((short) 4), IntValueNode.class);
            if (intValue != null)
                switch (intValue.getValue()) {
                    // Only 0 and 1 carry over; any other stored integer, say 7, becomes -1, the
                    // unset marker. Direction below follows the same rule.
                    case 0:
                        colorBehavior.setClrSpc((byte) 0);
                        break;
                    case 1:
                        colorBehavior.setClrSpc((byte) 1);
                        break;
                    default:
                        colorBehavior.setClrSpc((byte) -1);
                        break;
                }

            intValue = TypeCasts.as(behavior.getTimeNode().getBehaviorSet().getValue((short) 5), IntValueNode.class);
            if (intValue != null)
                switch (intValue.getValue()) {
                    case 0:
                        colorBehavior.setDir((byte) 0);
                        break;
                    case 1:
                        colorBehavior.setDir((byte) 1);
                        break;
                    default:
                        colorBehavior.setDir((byte) -1);
                        break;
                }

            intValue = TypeCasts.as(behavior.getTimeNode().getBehaviorSet().getValue((short) 6), IntValueNode.class);
            // Only a stored 1 sets override; any other value leaves the element's override
            // unchanged.
            if (intValue != null && intValue.getValue() == 1)
                colorBehavior.getCommonBehavior().setOverride((byte) 1);
        }

    }

    /**
     * Binary type 0 becomes an srgbClr with the packed RGB value. Type 2 becomes a schemeClr with
     * value 0 plus a warning through the loader's deserialization context, and any other type
     * throws NotImplementedException.
     */
    private static void writeColor(NamedValue.Factory factory, ColorValue color, SlideLoader loader) {
        switch ((int) color.getColorType()) {
            //srgbClr
            case 0:
                ((SrgbColor) factory.create("srgbClr").getElement()).setValue(toRgb(color));
                break;
            //schemeClr
            case 2:
                ((SchemeColor) factory.create("schemeClr").getElement()).setValue(0);
                loader.getDeserializationContext().warn("Color scheme is not parsed.", 1);
                break;
            default:
                throw new NotImplementedException();
        }

    }

    /**
     * The 0x00ffffff mask drops the top byte and the long mask widens the result as unsigned, so a
     * packed int 0xFFFF0000 becomes 0x00FF0000, that is 16711680.
     */
    private static long toRgb(ColorValue color) {
        return (ArgbColor.fromRgb(color.getR(), color.getG(), color.getB()).toInt() & 0x00ffffff) & 0xffffffffL;
    }

    /**
     * A null behavior writes nothing, while a null container throws. The BehaviorBase is appended
     * before it is filled, so its color node comes before its time node.
     */
    public static void writeBehaviorNode(AnimateColorBehavior colorBehavior, ContainerNode container, AnimationContext context) {
        if (colorBehavior == null)
            return;

        if (container == null)
            throw new InvalidOperationException();

        BehaviorBase behavior = new BehaviorBase();
        container.getChildren().addItem(behavior);

        writeColorBehavior(colorBehavior, behavior, context);
        writeEffectBehavior(colorBehavior, behavior, context);
    }

    private static void writeColorBehavior(AnimateColorBehavior colorBehavior, BehaviorBase behavior, AnimationContext context) {
        if (colorBehavior == null)
            throw new ArgumentNullException();

        if (behavior == null)
            throw new ArgumentNullException();

        ColorBehaviorNode colorNode = new ColorBehaviorNode();
        behavior.getChildren().addItem(colorNode);

        if (colorBehavior.getBy() != null) {
            colorNode.setHasBy(true);

            // A present By entry must have a transform. Only an rgb transform is converted, each
            // channel through TimeNodeValueWriter.toColorComponent; any other name is reported
            // through the context and no By value is set.
            if (colorBehavior.getBy().getTransform() == null)
                throw new InvalidOperationException();

            if ("rgb".equals(colorBehavior.getBy().getTransform().getName())) {
                RgbColor rgb = (RgbColor) colorBehavior.getBy().getTransform().getElement();
                colorNode.setBy(new ColorValue(0L, TimeNodeValueWriter.toColorComponent(rgb.getRed()), TimeNodeValueWriter.toColorComponent(rgb.getGreen()), TimeNodeValueWriter.toColorComponent(rgb.getBlue())));
            } else
                context.reportError("Writing of the animation color behavior failed.", 1);

        } else
            colorNode.setHasBy(false);

        if (colorBehavior.getFrom() != null) {
            colorNode.setHasFrom(true);

            if (colorBehavior.getFrom().getColor() == null)
                throw new InvalidOperationException();

            // Only srgbClr colors are converted, and other kinds are reported. The value is
            // written back into the source element with its top byte cleared, so 0x12345678 is
            // left as 0x00345678 before the channels are split and each masked to 0..255; the To
            // color below does the same.
            if ("srgbClr".equals(colorBehavior.getFrom().getColor().getName())) {
                SrgbColor srgb = (SrgbColor) colorBehavior.getFrom().getColor().getElement();
                srgb.setValue(srgb.getValue() & 0xffffffffL & 0x00ffffffL & 0xffffffffL);
                ArgbColor argb = ArgbColor.fromArgb((int) srgb.getValue()).toRgbColor();
                colorNode.setFrom(new ColorValue(0L, argb.getRed() & 0xff, argb.getGreen() & 0xff, argb.getBlue() & 0xff));
            } else
                context.reportError("Writing of the animation color behavior failed.", 1);
        } else
            colorNode.setHasFrom(false);

        if (colorBehavior.getTo() != null) {
            colorNode.setHasTo(true);

            if (colorBehavior.getTo().getColor() == null)
                throw new InvalidOperationException();

            if ("srgbClr".equals(colorBehavior.getTo().getColor().getName())) {
                SrgbColor srgb = (SrgbColor) colorBehavior.getTo().getColor().getElement();
                srgb.setValue(srgb.getValue() & 0xffffffffL & 0x00ffffffL & 0xffffffffL);

                ArgbColor argb = ArgbColor.fromArgb((int) srgb.getValue()).toRgbColor();
                colorNode.setTo(new ColorValue(0L, argb.getRed() & 0xff, argb.getGreen() & 0xff, argb.getBlue() & 0xff));
            } else
                context.reportError("Writing of the animation color behavior failed.", 1);
        } else
            colorNode.setHasTo(false);

        // (byte) 0xffffffff is -1, the unset marker. Only presence flags are kept here; the values
        // themselves go into the time node's attribute list.
        if (colorBehavior.getClrSpc() != (byte) 0xffffffff)
            colorNode.setHasClrSpc(true);
        else
            colorNode.setHasClrSpc(false);

        if (colorBehavior.getDir() != (byte) 0xffffffff)
            colorNode.setHasDir(true);
        else
            colorNode.setHasDir(false);

    }

    /**
     * Builds the time node: timing and targets first, then an attribute list with ids 4, 5 and 6
     * in that order, then the target element's animation.
     */
    private static void writeEffectBehavior(AnimateColorBehavior colorBehavior, BehaviorBase behavior, AnimationContext context) {
        if (colorBehavior == null)
            throw new ArgumentNullException();

        if (behavior == null)
            throw new ArgumentNullException();

        CommonBehaviorData common = colorBehavior.getCommonBehavior();

        TimeNode timeNode = new TimeNode();
        behavior.getChildren().addItem(timeNode);

        TimeNodeWriter.writeTimeNodeBehavior(common, timeNode);

        TimeNodeWriter.writeTimeNodeTargets(common, timeNode);

        AttributeList attributes = new AttributeList();

        // The value is written as 0 when the element holds 0 and as 1 for any other value except
        // -1, so reading it back yields only 0 or 1. The behavior's color data must already report
        // the matching presence flag, or InvalidOperationException is thrown.
        if (colorBehavior.getClrSpc() != (byte) 0xffffffff) {
            if (!behavior.getColorData().hasClrSpc())
                throw new InvalidOperationException();

            IntValueNode intValue = new IntValueNode(colorBehavior.getClrSpc() == 0 ? 0 : 1);
            intValue.setNameId((short) 4);
            attributes.getChildren().addItem(intValue);
        }

        if (colorBehavior.getDir() != (byte) 0xffffffff) {
            if (!behavior.getColorData().hasDir())
                throw new InvalidOperationException();

            IntValueNode intValue = new IntValueNode(colorBehavior.getDir() == 0 ? 0 : 1);
            intValue.setNameId((short) 5);
            attributes.getChildren().addItem(intValue);
        }

        // Override is written only when it equals 1, which matches the read path, where it is set
        // only from a stored 1.
        if (common.getOverride() == 1) {
            IntValueNode intValue = new IntValueNode(1);
            intValue.setNameId((short) 6);
            attributes.getChildren().addItem(intValue);
        }

        // An empty attribute list is not attached, so in that case the time node has no
        // AttributeList child.
        if (attributes.getChildren().size() > 0)
            timeNode.getChildren().addItem(attributes);

        AnimationWriter3.writeAnimationIfAny(common.getTargetElement(), timeNode, context);
    }
}
