package com.aspose.slides;

import com.aspose.slides.internal.odf.ListElement;
import com.aspose.slides.internal.odf.ListStyle;
import com.aspose.slides.internal.odf.ParagraphElement;

/**
 * Applies the list style of an ODF text:list to the text frame by writing the list's header
 * paragraphs with the style that the list names.
 */
class ListFormatting {
    private ListFormatting() {
    }

    /**
     * The list's own style is looked up among the automatic list styles; a list without a known
     * style writes its header without one. defaultParagraph is the paragraph the list stands in,
     * which the header does not take its values from.
     */
    public static void applyListStyle(TextFrame textFrame, ListElement list, ParagraphElement defaultParagraph,
                                      OdpStyleContext styleContext, CodedName defaultFontName) {
        if (list.getHeader() == null)
            return;
        ListStyle listStyle = null;
        if (OdpHelpers.hasText(list.getStyleName()) && styleContext.getListStyles().containsKey(list.getStyleName()))
            listStyle = styleContext.getListStyles().get_Item(list.getStyleName());
        ListHeaderWriter.writeHeader(textFrame, list, listStyle, styleContext, defaultFontName);
    }
}
