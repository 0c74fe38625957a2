/*
 * Writes an outline tree depth-first: writeChildren visits children in list order, and each child
 * calls writeText with "outline", adds title and url attributes, writes its own children and then
 * calls endElement, so the output nests like the tree.
 */
package com.aspose.slides.internal.viewer;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.text.XmlWriterWrapper;

public class OutlineItem {
    private List<OutlineItem> children;
    private int index;
    private String title;
    private String url;

    public OutlineItem(int index, String title, String url) {
        this.index = index;
        this.title = title;
        this.url = url;
        // The children list starts empty.
        children = new List<OutlineItem>();
    }

    public final void writeChildren(XmlWriterWrapper writer) {
        for (int i = 0; i < children.size(); i++) {
            children.get_Item(i).writeItem(writer);
        }
    }

    private void writeItem(XmlWriterWrapper writer) {
        writer.writeText("outline");
        writer.writeAttribute("title", title);
        writer.writeAttribute("url", url);
        writeChildren(writer);
        writer.endElement();
    }
}
