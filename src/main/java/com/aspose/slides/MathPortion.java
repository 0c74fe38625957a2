/*
 * A text portion that owns one math paragraph through a two-way link. The portion keeps the
 * paragraph, and the paragraph's portion is set back to this portion. Attaching a paragraph first
 * releases any previous one, then flags the enclosing text frame for layout.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

public final class MathPortion extends Portion implements IMathPortion {
    private MathParagraph mathParagraph;

    @Override
    public final IMathParagraph getMathParagraph() {
        return mathParagraph;
    }

    private void setMathParagraph(IMathParagraph value) {
        // The value must be a MathParagraph and must have no immediate parent; otherwise the cast
        // or the PptxEditException stops the call before any link changes.
        MathParagraph paragraph = (MathParagraph)value;

        if (((PresentationParent)value).getParent_Immediate() != null) {
            throw new PptxEditException("Can't set already used math paragraph");
        }

        if (mathParagraph != null) {
            // Clears the old paragraph's back link before the new one is attached.
            mathParagraph.setPortion(null);
        }

        paragraph.setPortion(this);
        this.mathParagraph = paragraph;
        // Does nothing unless the portion sits in a PortionCollection whose paragraph lies in a
        // ParagraphCollection with a text frame.
        updateParent();
    }

    /**
     * Initializes a new instance of the {@link MathPortion} class.
     */
    public MathPortion() {
        setMathParagraph(new MathParagraph());
    }

    MathPortion(MathParagraph mathParagraph) {
        setMathParagraph(mathParagraph);
    }

    // Marks the owner of the enclosing paragraph collection as changed.
    final void updateParent() {
        PortionCollection portions = TypeCasts.cast(this.getParent_Immediate(), PortionCollection.class);
        if (portions != null && portions.getParagraph() != null) {
            ParagraphCollection paragraphs = TypeCasts.cast(portions.getParagraph().getParent_Immediate(), ParagraphCollection.class);
            if (paragraphs != null && paragraphs.getTextFrame() != null) {
                paragraphs.getTextFrame().setNeedsLayout(true);
            }
        }
    }
}
