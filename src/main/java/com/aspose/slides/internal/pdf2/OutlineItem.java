package com.aspose.slides.internal.pdf2;

/**
 * One outline (bookmark) entry; children hang off first/last and siblings are linked by
 * prev/next. The root of the tree is written by OutlineTree as the /Outlines dictionary.
 */
public class OutlineItem extends PdfObject {
    private final String title;
    private final int pageIndex;
    final OutlineItem parent;
    OutlineItem first;
    OutlineItem last;
    OutlineItem prev;
    OutlineItem next;

    public OutlineItem(DocumentContext context, String title, int pageIndex, OutlineItem parent) {
        super(context);
        this.title = title;
        this.pageIndex = pageIndex;
        this.parent = parent;
        if (parent != null) {
            prev = parent.last;
            if (parent.last != null) {
                parent.last.next = this;
            } else {
                parent.first = this;
            }
            parent.last = this;
        }
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Zero-based index of the page the item leads to; -1 for none.
     */
    public final int getPageIndex() {
        return pageIndex;
    }

    private int countDescendants() {
        int count = 0;
        for (OutlineItem item = first; item != null; item = item.next) {
            count += 1 + item.countDescendants();
        }
        return count;
    }

    /**
     * Writes this item, then its children.
     */
    @Override
    public void write(XrefWriter writer) {
        writer.setStreamFilter(getStream());
        writer.writeObjectHeader(this);
        writer.beginDictionary();
        writer.writeTextEntry("/Title", title);
        if (parent != null) {
            writer.writeEntry("/Parent", parent.getReference());
        }
        if (prev != null) {
            writer.writeEntry("/Prev", prev.getReference());
        }
        if (next != null) {
            writer.writeEntry("/Next", next.getReference());
        }
        if (first != null) {
            writer.writeEntry("/First", first.getReference());
            writer.writeEntry("/Last", last.getReference());
            writer.writeEntry("/Count", countDescendants());
        }
        writer.endDictionary();
        writer.writeObjectFooter();
        for (OutlineItem item = first; item != null; item = item.next) {
            item.write(writer);
        }
    }
}
