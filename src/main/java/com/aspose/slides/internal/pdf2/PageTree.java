package com.aspose.slides.internal.pdf2;

import com.aspose.slides.Collections.Generic.List;

/**
 * The /Pages node: lists the page objects as its kids and holds the resources that all pages
 * share (pages inherit /Resources from it).
 */
public class PageTree extends PdfObject {
    private final List<PdfObject> pages = new List<PdfObject>();
    private final PdfResources resources;

    public PageTree(DocumentContext context) {
        super(context);
        resources = new PdfResources(context);
    }

    public final void addPage(PdfObject page) {
        pages.addItem(page);
    }

    public final int getPageCount() {
        return pages.size();
    }

    public final PdfResources getResources() {
        return resources;
    }

    /**
     * The greatest width of the pages added so far; 0 before the first page.
     */
    public final float getMaxWidth() {
        float max = 0f;
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get_Item(i) instanceof PageWriter) {
                max = Math.max(max, ((PageWriter) pages.get_Item(i)).getWidth());
            }
        }
        return max;
    }

    /**
     * The greatest height of the pages added so far; 0 before the first page.
     */
    public final float getMaxHeight() {
        float max = 0f;
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get_Item(i) instanceof PageWriter) {
                max = Math.max(max, ((PageWriter) pages.get_Item(i)).getHeight());
            }
        }
        return max;
    }

    /**
     * Writes the node, then the shared resource objects it refers to.
     */
    @Override
    public void write(XrefWriter writer) {
        writer.setStreamFilter(getStream());
        writer.writeObjectHeader(this);
        writer.beginDictionary();
        writer.writeEntry("/Type", "/Pages");
        StringBuilder kids = new StringBuilder("[");
        for (int i = 0; i < pages.size(); i++) {
            if (i > 0) {
                kids.append(' ');
            }
            kids.append(pages.get_Item(i).getReference());
        }
        writer.writeEntry("/Kids", kids.append(']').toString());
        writer.writeEntry("/Count", pages.size());
        writer.writeKey("/Resources");
        writer.beginDictionary();
        writer.writeEntry("/ProcSet", "[/PDF /Text /ImageB /ImageC /ImageI]");
        resources.writeAll(writer);
        writer.endDictionary();
        writer.endDictionary();
        writer.writeObjectFooter();
        resources.writeObjects(writer);
    }
}
