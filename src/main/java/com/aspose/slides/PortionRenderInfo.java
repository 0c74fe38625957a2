package com.aspose.slides;

/**
 * What a laid-out portion is drawn from: the portion itself, with where its text starts in the
 * paragraph and the length of its formatting; or, for a portion without content, a level of a
 * text style.
 */
final class PortionRenderInfo {
    private final TextPortion portion;
    private final int paragraphStart;
    private final float formattingLength;
    private final int styleLevel;
    private final ITextStyle style;

    /**
     * Inferred: the number is the level of the style whose formatting an empty portion takes.
     */
    PortionRenderInfo(int styleLevel, ITextStyle style) {
        this.portion = null;
        this.paragraphStart = 0;
        this.formattingLength = 0;
        this.styleLevel = styleLevel;
        this.style = style;
    }

    PortionRenderInfo(TextPortion portion, int paragraphStart, float formattingLength) {
        this.portion = portion;
        this.paragraphStart = paragraphStart;
        this.formattingLength = formattingLength;
        this.styleLevel = 0;
        this.style = null;
    }

    final TextPortion getPortion() {
        return portion;
    }

    final int getParagraphStart() {
        return paragraphStart;
    }

    final float getFormattingLength() {
        return formattingLength;
    }

    final int getStyleLevel() {
        return styleLevel;
    }

    final ITextStyle getStyle() {
        return style;
    }
}
