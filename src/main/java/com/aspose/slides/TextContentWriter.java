package com.aspose.slides;

import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.ParagraphElement;
import com.aspose.slides.internal.odf.SpaceElement;
import com.aspose.slides.internal.odf.TextSpanElement;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Imports ODF 1.2 text paragraphs (text:p with text:span, text:a and text:s children and plain text
 * runs) into the paragraphs and portions of a text frame; the text of a text:a gets its link as
 * click hyperlink. White space inside the runs collapses to one
 * space and is dropped at the start of a paragraph, as ODF 1.2 section 6.1.2 requires; text:s
 * gives its text:c count of spaces as is; text:tab gives a tab and text:line-break a vertical tab, the
 * line break of portion text.
 */
class TextContentWriter {
    private TextContentWriter() {
    }

    public static void writeParagraphs(TextFrame textFrame, ParagraphElement[] paragraphs, OdpStyleContext context, CodedName rootElement) {
        for (ParagraphElement paragraph : paragraphs) {
            Paragraph written = writeParagraph(textFrame, paragraph.getChildren(), paragraph.getStyleName(), null, context, rootElement);
            // Animations find the paragraph by its id (TextEffectApplier).
            if (OdpHelpers.hasText(paragraph.getId()))
                context.getParagraphsByName().set_Item(paragraph.getId(), written);
        }
    }

    /**
     * Adds one paragraph to the text frame. The frame's style (the root element) goes first, then
     * the inherited style (such as a list level's outline style), then the paragraph's own style,
     * so each later one overrides the earlier ones.
     */
    static Paragraph writeParagraph(TextFrame textFrame, NamedValue[] children, String styleName, String inheritedStyleName,
                                    OdpStyleContext context, CodedName rootElement) {
        Paragraph paragraph = new Paragraph();
        textFrame.getParagraphs().add(paragraph);
        String[] styles = {rootElement == null ? null : rootElement.getName(), inheritedStyleName, styleName};
        for (String style : styles) {
            if (OdpHelpers.hasText(style))
                ShapeStyleApplier.applyParagraphStyle(paragraph, style, context);
        }
        writeRuns(paragraph, children, styles, new RunState(), context);
        return paragraph;
    }

    private static void writeRuns(Paragraph paragraph, NamedValue[] children, String[] styles, RunState state,
                                  OdpStyleContext context) {
        if (children == null)
            return;
        for (NamedValue child : children) {
            String name = child.getName();
            if ("_TEXT".equals(name)) {
                String text = collapseWhiteSpace((String) child.getValue(), state.text);
                if (text.length() > 0)
                    appendText(paragraph, text, styles, state, context);
            } else if ("text:s".equals(name)) {
                long count = ((SpaceElement) child.getElement()).getSpaceCount();
                // A text:s without text:c stands for one space.
                if (count == 4294967295L || count < 1)
                    count = 1;
                appendText(paragraph, StringHelper.padRight("", (int) count, ' '), styles, state, context);
            } else if ("text:tab".equals(name) || "text:line-break".equals(name)) {
                appendText(paragraph, "text:tab".equals(name) ? "\t" : "\u000B", styles, state, context);
            } else if ("text:span".equals(name) || "text:a".equals(name)) {
                TextSpanElement span = (TextSpanElement) child.getElement();
                String[] spanStyles = new String[styles.length + 1];
                System.arraycopy(styles, 0, spanStyles, 0, styles.length);
                spanStyles[styles.length] = span.getStyleName();
                String outerHref = state.href;
                if (span.getHref() != null)
                    state.href = span.getHref();
                writeRuns(paragraph, span.getChildren(), spanStyles, state, context);
                state.href = outerHref;
            }
        }
    }

    /**
     * Text of the same styles and link as the last portion joins it; other text starts a new
     * portion that takes the styles in order and the link.
     */
    private static void appendText(Paragraph paragraph, String text, String[] styles, RunState state,
                                   OdpStyleContext context) {
        state.text.append(text);
        int count = paragraph.getPortions().getCount();
        if (count > 0 && java.util.Arrays.equals(styles, state.lastStyles) && StringHelper.equals(state.href, state.lastHref)) {
            Portion last = (Portion) paragraph.getPortions().get_Item(count - 1);
            last.setText(StringHelper.concat(last.getText(), text));
            return;
        }
        Portion portion = new Portion(text);
        state.lastStyles = styles;
        state.lastHref = state.href;
        if (state.href != null)
            portion.getPortionFormat().setHyperlinkClick(createHyperlink(state.href, context));
        for (String style : styles) {
            if (OdpHelpers.hasText(style))
                ShapeStyleApplier.applyPortionStyle(portion, style, context);
        }
        paragraph.getPortions().add(portion);
    }

    /**
     * A "#" address points inside the document ("#Slide 2"); OdpImporter.resolveHyperlinks finds
     * its slide once all slides are read. Any other address is an external URL.
     */
    private static Hyperlink createHyperlink(String href, OdpStyleContext context) {
        Hyperlink link = href.startsWith("#") ? new Hyperlink(false, href, 8) : new Hyperlink(href);
        context.getPresentationContext().getHyperlinks().addItem(link);
        return link;
    }

    private static String collapseWhiteSpace(String text, StringBuilder paragraphText) {
        if (text == null)
            return "";
        StringBuilder result = new StringBuilder(text.length());
        boolean afterSpace = paragraphText.length() == 0 || paragraphText.charAt(paragraphText.length() - 1) == ' ';
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ' || c == '\t' || c == '\r' || c == '\n') {
                if (!afterSpace)
                    result.append(' ');
                afterSpace = true;
            } else {
                result.append(c);
                afterSpace = false;
            }
        }
        return result.toString();
    }

    /** The text written so far to one paragraph, the styles and link of its last portion and the open link. */
    private static final class RunState {
        final StringBuilder text = new StringBuilder();
        String[] lastStyles;
        String lastHref;
        String href;
    }
}
