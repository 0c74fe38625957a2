/*
 * Writes lists of time conditions in both directions by handing each entry to
 * AnimationTimingWriter.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.TimeConditionList;
import com.aspose.slides.internal.odf.TimeCondition;
import com.aspose.slides.internal.ole2.BehaviorNode;
import com.aspose.slides.internal.ole2.ContainerNode;

class TimeNodeListWriter {

    public static void writeBehaviors(com.aspose.slides.internal.odf.TimeConditionList.Getter listGetter, BehaviorNode[] behaviors, SlideLoader loader) {
        // A null or empty array returns before listGetter.get() is called, so no empty list is
        // created; otherwise each behavior gets a fresh condition from the list's adder.
        if (behaviors == null || behaviors.length == 0)
            return;

        com.aspose.slides.internal.odf.TimeConditionList list = listGetter.get();

        for (BehaviorNode behavior : behaviors) {
            AnimationTimingWriter.writeBehavior(list.getAdder().get(), behavior, loader);
        }

    }

    public static void writeTimeNodes(TimeConditionList list, ContainerNode container, int nodeType, AnimationContext context) {
        // Null entries in the list are skipped, because writeTimeNode returns on a null element.
        if (list == null || list.getItems().length == 0)
            return;

        for (TimeCondition element : list.getItems()) {
            AnimationTimingWriter.writeTimeNode(element, container, nodeType, context);
        }

    }

}
