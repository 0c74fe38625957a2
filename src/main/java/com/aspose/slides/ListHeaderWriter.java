/*
 * Turns each child of a list's text:list-header into frame paragraphs. p and h children go through
 * TextContentWriter.writeParagraph and are then forced to depth 0 with no bullet. A nested list
 * writes its own header by recursion and its items through ListItemWriter.writeItems. Any other
 * child is skipped.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.HeadingElement;
import com.aspose.slides.internal.odf.ListElement;
import com.aspose.slides.internal.odf.ListStyle;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.ParagraphElement;

/**
 * Imports the text:list-header of an ODF 1.2 list: its paragraphs stand at the first level of the
 * list without a label (ODF 1.2 section 5.3.3); a nested list in it goes one level deeper.
 */
class ListHeaderWriter {
    private ListHeaderWriter() {
    }

    public static void writeHeader(TextFrame textFrame, ListElement list, ListStyle listStyle, OdpStyleContext context, CodedName rootElement) {
        for (NamedValue child : list.getHeader().getChildren()) {
            Paragraph paragraph;
            if ("p".equals(child.getName())) {
                ParagraphElement element = (ParagraphElement) child.getElement();
                paragraph = TextContentWriter.writeParagraph(textFrame, element.getChildren(), element.getStyleName(), null, context, rootElement);
            } else if ("h".equals(child.getName())) {
                paragraph = TextContentWriter.writeParagraph(textFrame, ((HeadingElement) child.getElement()).getChildren(), null, null, context, rootElement);
            } else if ("list".equals(child.getName())) {
                ListElement sublist = (ListElement) child.getElement();
                // A sublist that has no style name, or names one not among the list styles, keeps
                // the enclosing list's style.
                ListStyle sublistStyle = listStyle;
                if (OdpHelpers.hasText(sublist.getStyleName()) && context.getListStyles().containsKey(sublist.getStyleName()))
                    sublistStyle = context.getListStyles().get_Item(sublist.getStyleName());
                if (sublist.getHeader() != null)
                    writeHeader(textFrame, sublist, sublistStyle, context, rootElement);
                // Items of a nested list start at level 2 (depth 1) and get no outline style,
                // since no properties context is passed.
                ListItemWriter.writeItems(textFrame, null, sublist, sublistStyle, 2, context, rootElement);
                continue;
            } else {
                continue;
            }
            // Only p and h paragraphs reach this point; the nested-list branch continues before
            // it.
            paragraph.getParagraphFormat().setDepth((short) 0);
            paragraph.getParagraphFormat().getBullet().setType(BulletType.None);
        }
    }
}
