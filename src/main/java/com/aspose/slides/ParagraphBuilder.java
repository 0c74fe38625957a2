package com.aspose.slides;

import com.aspose.slides.internal.odf.HeadingElement;
import com.aspose.slides.internal.odf.ListElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OdfListItem;
import com.aspose.slides.internal.odf.ParagraphElement;

/**
 * Adds the paragraphs of a list item's children to a text frame at one list level.
 */
class ParagraphBuilder {
    private ParagraphBuilder() {
    }

    /**
     * Each "p" and "h" child becomes a paragraph at depth level - 1 (level 1 is depth 0); a "p"
     * without a style of its own takes the style of defaultParagraph. A nested "list" adds its
     * items one level deeper. Other children are skipped.
     */
    public static void buildParagraphs(TextFrame textFrame, PropertiesProviderContext providerContext, NamedValue[] items,
                                       ParagraphElement defaultParagraph, int level, OdpStyleContext styleContext,
                                       CodedName defaultFontName) {
        for (NamedValue child : items) {
            Paragraph paragraph;
            if ("p".equals(child.getName())) {
                ParagraphElement element = (ParagraphElement) child.getElement();
                String styleName = element.getStyleName();
                if (!OdpHelpers.hasText(styleName) && defaultParagraph != null)
                    styleName = defaultParagraph.getStyleName();
                paragraph = TextContentWriter.writeParagraph(textFrame, element.getChildren(), styleName, null,
                        styleContext, defaultFontName);
            } else if ("h".equals(child.getName())) {
                paragraph = TextContentWriter.writeParagraph(textFrame, ((HeadingElement) child.getElement()).getChildren(),
                        null, null, styleContext, defaultFontName);
            } else if ("list".equals(child.getName())) {
                ListElement sublist = (ListElement) child.getElement();
                if (sublist.getHeader() != null)
                    ListFormatting.applyListStyle(textFrame, sublist, defaultParagraph, styleContext, defaultFontName);
                for (OdfListItem item : sublist.getItems())
                    ListItemBuilder.buildListItem(textFrame, providerContext, item, defaultParagraph, level + 1,
                            styleContext, defaultFontName);
                continue;
            } else {
                continue;
            }
            paragraph.getParagraphFormat().setDepth((short) Math.max(0, level - 1));
        }
    }
}
