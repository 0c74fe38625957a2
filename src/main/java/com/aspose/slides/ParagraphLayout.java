package com.aspose.slides;

/**
 * Layout of a text frame whose paragraphs hold math. Math is drawn by MathRenderer; this layout
 * gives the frame its extent, measuring the text of the math portions with the frame's paragraph
 * formats (line breaking, spacing and autofit as for plain text).
 */
final class ParagraphLayout {
    private final TextLayout3 textLayout;

    ParagraphLayout(TextFrame frame, float width, float height, SlideRenderState renderState) {
        textLayout = new TextLayout3(frame, width, height, frame.getSlide(), renderState);
    }

    /** Height of all lines plus the space after the last paragraph. */
    final float getTotalHeight() {
        return textLayout.getTotalHeight();
    }

    final float getTextHeight() {
        return textLayout.getTextHeight();
    }
}
