/*
 * Moves a slide's main animation sequence between the binary slide info and the markup timing
 * element. writeEffects reads the sequence from the loader and writes it as a single-element array
 * into a new timing list, while writeEffect reads a timing list back into a SequenceNode.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.odf.ParallelNode;
import com.aspose.slides.internal.animation.TimingDocument;
import com.aspose.slides.internal.odf.SlideTimingElement;
import com.aspose.slides.internal.ole2.MainSequenceNode;
import com.aspose.slides.internal.ole2.SequenceNode;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class AnimationEffectWriter {

    public static void writeEffects(TimingDocument slideElement, SlideLoader loader) {
        com.aspose.slides.internal.binary.OleSlideInfo mainSequence = loader.getSlideInfoFromContainer();
        // If the slide info, its main sequence or the sequence itself is missing, nothing is
        // added, not even an empty timing element.
        if (mainSequence == null || mainSequence.getMainSequence() == null || mainSequence.getMainSequence().getSequence() == null)
            return;

        TimeNodesPPTSerialization.writeSequences(slideElement.addTiming().getTnListAdder().get(),
                new SequenceNode[]{mainSequence.getMainSequence().getSequence()}, loader);
    }

    public static void writeEffect(SlideTimingElement timing, SequenceNode sequence, AnimationContext context) {
        if (timing == null || timing.getTnList() == null)
            return;

        // The list must hold exactly one child, a ParallelNode whose common node type is 8;
        // anything else throws InvalidOperationException, while a null timing or list is simply
        // skipped.
        if (timing.getTnList().getChildren() == null || timing.getTnList().getChildren().length != 1)
            throw new InvalidOperationException();

        ParallelNode parallel = TypeCasts.as(timing.getTnList().getChildren()[0].getElement(), ParallelNode.class);
        if (parallel == null)
            throw new InvalidOperationException();

        if (parallel.getCommonTimeNode().getNodeType() != 8)
            throw new InvalidOperationException();

        TimeNodeValueWriter.writeTimeAttributes(parallel.getCommonTimeNode(), sequence, 0);
        TimeNodeValueWriter.writeTimeConditions(parallel.getCommonTimeNode(), sequence);
        TimeNodesPPTSerialization.writeChildNodes(parallel.getCommonTimeNode().getChildTnList(), sequence, context);
    }
}
