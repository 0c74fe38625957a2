package com.aspose.slides.internal.pdf2;

import com.aspose.slides.Collections.Generic.List;

/**
 * An inline PDF array of values already in PDF syntax, such as object references.
 */
public class PdfArray {
    private final List<String> items = new List<String>();

    public final void addItem(String value) {
        items.addItem(value);
    }

    /**
     * Writes [a b c] and ends the line.
     */
    public final void write(XrefWriter writer) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(items.get_Item(i));
        }
        writer.writeLine(sb.append(']').toString());
    }
}
