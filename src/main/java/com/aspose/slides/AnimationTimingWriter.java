/*
 * Converts time conditions between binary BehaviorNode records and markup TimeCondition elements.
 * writeBehavior fills a condition with the trigger, event type and delay taken from a binary
 * node's value data. writeTimeNode and writeTiming go the other way, building a BehaviorNode with
 * a ValueNode from a condition. The two private mappers translate event types between the
 * numbering used on each side.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.TimeIntValue;
import com.aspose.slides.internal.odf.TimeCondition;
import com.aspose.slides.internal.odf.TimeNumberValue;
import com.aspose.slides.internal.odf.TimeTargetElement;
import com.aspose.slides.internal.ole2.BehaviorNode;
import com.aspose.slides.internal.ole2.ContainerNode;
import com.aspose.slides.internal.ole2.ValueNode;

class AnimationTimingWriter {
    /**
     * Trigger names in a fixed order; writeTiming relies on indexOf returning 0 for tgtEl, 1 for
     * tn and 2 for rtn.
     */
    private final static com.aspose.slides.internal.xmlnames.AttributeNameTable nodeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("tgtEl", "tn", "rtn");

    public static void writeBehavior(TimeCondition element, BehaviorNode behavior, SlideLoader loader) {
        if (behavior == null)
            return;

        if (behavior.getTiming() == null)
            return;

        // Timing type 1 produces a tgtEl trigger only when target info is present. Type 1 without
        // it, and any type other than 1, 2 or 3, leaves the condition without a trigger.
        if (behavior.getTiming().getType() == 1 && behavior.getTargetInfo() != null)
            AnimationWriter3.writeTarget((TimeTargetElement) element.getTriggerFactory().create("tgtEl").getElement(), behavior.getTargetInfo().getTargetSpec(), loader);
        else if (behavior.getTiming().getType() == 3)
            ((TimeIntValue) element.getTriggerFactory().create("rtn").getElement()).setValue(3);
        else if (behavior.getTiming().getType() == 2)
            ((TimeNumberValue) element.getTriggerFactory().create("tn").getElement()).setValue((int) behavior.getTiming().getLongValue());

        element.setEventType(toInternalNodeType(behavior.getTiming().getNodeType()));
        // The binary time is divided by 1000 before formatting, so 1500 becomes 1.5.
        element.setDelay(AnimationTimeLineReader.formatTime(behavior.getTiming().getTime() / 1000.0f));
    }

    // Maps a binary node type to the element's node type; unknown types become -1.
    private static byte toInternalNodeType(long nodeType) {
        switch ((int) nodeType) {
            case 0:
                return (byte) 0xff;
            case 1:
                return 0;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 7:
                return 6;
            case 9:
                return 8;
            case 10:
                return 9;
            case 11:
                return 10;
            default:
                return (byte) 0xff;
        }
    }

    /**
     * Inverse of toInternalNodeType for the codes it produces. Both -1 and unknown values become
     * 0, so a binary type 2, read in as -1, is written back as 0, while 5 round-trips through 4
     * back to 5.
     */
    private static long fromInternalNodeType(byte nodeType) {
        switch ((int) nodeType) {
            case (byte) 0xff:
                return 0;
            case 0:
                return 1;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 6:
                return 7;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            default:
                return 0;
        }
    }

    public static void writeTimeNode(TimeCondition element, ContainerNode container, int nodeType, AnimationContext context) {
        if (element == null)
            return;

        BehaviorNode behavior = new BehaviorNode(nodeType);
        container.getChildren().addItem(behavior);

        writeTiming(element, behavior);

        // A tgtEl trigger also writes the target element under the new behavior node, after its
        // value node.
        if (element.getTrigger() != null && "tgtEl".equals(element.getTrigger().getName()))
            AnimationWriter3.writeAnimationItem((TimeTargetElement) element.getTrigger().getElement(), behavior, context);

    }

    private static void writeTiming(TimeCondition element, BehaviorNode behavior) {
        ValueNode valueNode = new ValueNode();
        behavior.getChildren().addItem(valueNode);

        // No trigger, or an unrecognised name, gives type 0. A tn trigger stores its number
        // widened as unsigned, so -1 becomes 4294967295.
        if (element.getTrigger() == null)
            valueNode.setType(0);
        else
            switch (nodeNames.indexOf(element.getTrigger().getName())) {
                case 0:
                    valueNode.setType(1);
                    break;
                case 1:
                    valueNode.setType(2);
                    valueNode.setLongValue(((TimeNumberValue) element.getTrigger().getElement()).getValue() & 0xffffffffL);
                    break;
                case 2:
                    valueNode.setType(3);
                    valueNode.setLongValue(2L);
                    break;
                default:
                    valueNode.setType(0);
                    break;
            }

        valueNode.setNodeType((int) fromInternalNodeType(element.getEventType()));
        valueNode.setTime(TimeNodeValueWriter.toTimeValue(AnimationTimeLineReader.parseTime(element.getDelay())));

    }
}
