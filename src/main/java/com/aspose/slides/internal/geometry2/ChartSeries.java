package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * A text body to lay out: its body settings (insets and warp), its paragraphs in order, and an
 * optional anchor box; a body with an anchor is laid out by the chart layout builder.
 */
public final class ChartSeries {
    private final TextBodyInsets layout;
    private final ShapeContext anchor;
    private final List<TextParagraph> paragraphs = new List<TextParagraph>();

    /**
     * The settings and paragraphs are stored as copies, so later changes to the arguments do not
     * reach the body.
     */
    public ChartSeries(TextBodyInsets layout, TextParagraph[] paragraphs, ShapeContext anchor) {
        if (layout == null) {
            throw new ArgumentNullException("layout");
        }

        if (paragraphs == null) {
            throw new ArgumentNullException("paragraphs");
        }

        this.layout = layout.copy();
        this.anchor = anchor;
        for (TextParagraph paragraph : paragraphs) {
            this.paragraphs.addItem(paragraph.copy());
        }
    }

    public TextBodyInsets getLayout() {
        return layout;
    }

    /**
     * The anchor box, or null for a body laid out on its own.
     */
    public ShapeContext getAnchor() {
        return anchor;
    }

    /**
     * A new array on each call that holds the body's own paragraphs.
     */
    public TextParagraph[] getParagraphs() {
        return paragraphs.toArray(new TextParagraph[0]);
    }

    /**
     * The paragraphs, as getParagraphs returns them.
     */
    public TextParagraph[] getRuns() {
        return getParagraphs();
    }
}
