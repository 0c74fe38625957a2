/*
 * Holds one line of a paragraph as an ordered list of text runs, together with an effective
 * paragraph format and a visibility flag that other code sets directly through package-visible
 * fields.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

final class ParagraphLine {
    ParagraphFormatEffective paragraphFormat;
    boolean visible;
    final List<TextRun> runs;
    private final Paragraph paragraph;

    final ParagraphFormatEffective getParagraphFormat() {
        return paragraphFormat;
    }

    final boolean isVisible() {
        return visible;
    }

    public final List<TextRun> getRuns() {
        return runs;
    }

    /**
     * Builds a new string on each call by appending every run's text in list order.
     */
    final String getText() {
        String result = "";
        for (int i = 0; i < runs.size(); i++) {
            TextRun run = runs.get_Item(i);
            result = com.aspose.slides.ms.System.StringHelper.append(result, run.text);
        }

        return result;
    }

    public final Paragraph getParagraph() {
        return paragraph;
    }

    /**
     * Rebuilds the text first, then returns true at the first character whose CharacterTypes class
     * equals charClass; returns false when there are no runs or no match.
     */
    final boolean containsChar(byte charClass) {
        String text = getText();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (com.aspose.slides.internal.markup.CharacterTypes.getCharType(c) == charClass) {
                return true;
            }
        }

        return false;
    }

    ParagraphLine(Paragraph paragraph) {
        this.paragraph = paragraph;
        runs = new List<TextRun>();
    }
}
