/*
 * Turns one ODF list item into text-frame paragraphs. An item that holds paragraphs goes to
 * ParagraphBuilder at the current level. An item that holds only nested lists recurses into the
 * first of them one level deeper, after applying that list's style when it has a header.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.OdfListItem;
import com.aspose.slides.internal.odf.ListElement;
import com.aspose.slides.internal.odf.ParagraphElement;

class ListItemBuilder {
    public static void buildListItem(TextFrame textFrame, PropertiesProviderContext providerContext, OdfListItem listItemElementData, ParagraphElement defaultParagraph, int level, OdpStyleContext styleContext, CodedName defaultFontName) {
        if (textFrame == null) throw (new ArgumentNullException("textFrame"));
        if (listItemElementData == null) throw (new ArgumentNullException("listItemElementData"));

        // No "p" children means the item is a pure container for nested lists.
        if (OdpHelpers.findAllNamedObjects("p", listItemElementData.getItems()).length < 1)
        {
            Object[] listSublist = OdpHelpers.findAllNamedObjects("list", listItemElementData.getItems());
            // Only the first nested list is used; later lists, and an item with neither paragraphs
            // nor lists, add nothing.
            if (listSublist.length > 0)
            {
                if (((ListElement) listSublist[0]).getHeader() != null)
                {
                    ListFormatting.applyListStyle(textFrame, (ListElement) listSublist[0], defaultParagraph,
                            styleContext, defaultFontName);
                }

                OdfListItem[] sublistItems = ((ListElement) listSublist[0]).getItems();
                for (OdfListItem item : sublistItems)
                {
                    // Each nesting adds one, so a paragraph two lists below a level-0 item is
                    // built at level 2.
                    buildListItem(textFrame, providerContext, item, defaultParagraph, level + 1,
                            styleContext, defaultFontName);
                }
            }
        }
        else
        {
            ParagraphBuilder.buildParagraphs(textFrame, providerContext, listItemElementData.getItems(), defaultParagraph, level, styleContext, defaultFontName);
        }
    }
}
