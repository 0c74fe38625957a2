package com.aspose.slides.internal.tagged;

import com.aspose.slides.internal.pdf2.XrefWriter;

/**
 * The catalog side of a tagged document: the entries that declare its content marked.
 */
public class StructTree {
    public StructTree() {
    }

    /**
     * Writes /MarkInfo, which tells readers that the marked-content sequences follow the
     * structure tree (PDF 1.7, 14.7.1).
     */
    public final void writeCatalogEntries(XrefWriter writer) {
        writer.writeEntry("/MarkInfo", "<</Marked true>>");
    }
}
