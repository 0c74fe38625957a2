package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.ParElement;
import com.aspose.slides.internal.odf.SeqAnimation;
import com.aspose.slides.internal.odf.TriggerMap;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Fills a slide's timeline from the anim:par timing root of an ODP page (ODF 1.2, 19.10): the
 * main sequence's click groups go to the main sequence, and each interactive sequence goes to an
 * interactive sequence triggered by the shape its smil:begin, or its first group's, names ("id.click").
 */
class TimelineBuilder {
    private TimelineBuilder() {
    }

    public static void buildTimeline(IAnimationTimeLine timeline, ParElement timingRoot, ConversionContext context) {
        if (timeline == null)
            throw new ArgumentNullException("timeline");
        if (timingRoot == null)
            throw new ArgumentNullException("timingRoot");

        for (NamedValue child : timingRoot.getChildren()) {
            if (!"seq".equals(child.getName()))
                continue;
            SeqAnimation seq = (SeqAnimation) child.getElement();
            Sequence sequence;
            if (seq.getNodeType() == TriggerMap.parse("interactive-sequence")) {
                Shape trigger = findTrigger(seq.getBegin(), context);
                // LibreOffice names the trigger on the sequence's first click group ("id2.click+0s").
                if (trigger == null && seq.getChildren().length > 0 && seq.getChildren()[0].getElement() instanceof SeqAnimation)
                    trigger = findTrigger(((SeqAnimation) seq.getChildren()[0].getElement()).getBegin(), context);
                // A sequence whose trigger shape is unknown can't be attached to the slide.
                if (trigger == null)
                    continue;
                sequence = (Sequence) timeline.getInteractiveSequences().add(trigger);
            } else {
                sequence = (Sequence) timeline.getMainSequence();
            }
            for (NamedValue group : seq.getChildren()) {
                if ("par".equals(group.getName()))
                    SequenceParser.parsePar(sequence, (ParElement) group.getElement(), context);
            }
        }
    }

    private static Shape findTrigger(String begin, ConversionContext context) {
        if (StringHelper.isNullOrEmpty(begin))
            return null;
        int dot = begin.indexOf('.');
        String id = dot > 0 ? begin.substring(0, dot) : begin;
        return context.getShapes().containsKey(id) ? context.getShapes().get_Item(id) : null;
    }
}
