/*
 * Gives access to a document's pages through its page-tree dictionary, and creates a new page-tree
 * dictionary when none is supplied.
 */
package com.aspose.slides.internal.pdfobjects;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;

public class PageContentList {
    // Fields
    private final AttributeMap dictionary;
    private final PdfDocument owner;

    // Methods
    public final List<PdfPage> getItems() {
        // Each call walks the tree again into a new list, so tree changes show up on the next
        // call, and adding to or removing from the list does not alter the tree.
        List<PdfPage> list = new List<>();
        // The entry under pagesKey must be a dictionary; PageNode then gathers the pages into the
        // list.
        AttributeMap kids = (AttributeMap) dictionary.getRaw(PdfName.pagesKey());
        PageNode node = new PageNode(kids);
        node.collectPages(list);
        return list;
    }

    // Constructors
    public PageContentList(PdfDocument owner, AttributeMap dictionary) {
        this.owner = owner;
        this.dictionary = dictionary;
    }

    /**
     * The new dictionary is typed as Pages and, when the owner's root has a trailer, is stored in
     * that trailer under the Parent key.
     */
    public PageContentList(PdfDocument owner) {
        this.owner = owner;
        this.dictionary = new AttributeMap();
        this.dictionary.putOrRemove(PdfName.type(), PdfName.pages());
        com.aspose.slides.internal.pdf.PdfDocument doc = owner.getRoot();
        if (doc.getTrailer() != null)
                doc.getTrailer().putOrRemove(PdfName.parent(), dictionary);
    }
}
