package com.aspose.slides.internal.pdf2;

import com.aspose.slides.Collections.Generic.List;

/**
 * Objects kept back to be written when the document is finished.
 */
public class PdfObjectList {
    private final List<PdfObject> objects = new List<PdfObject>();

    public final void add(PdfObject object) {
        objects.addItem(object);
    }

    /**
     * Writes the objects in the order they were added.
     */
    public final void writeAll(XrefWriter writer) {
        for (int i = 0; i < objects.size(); i++) {
            objects.get_Item(i).write(writer);
        }
    }
}
