/*
 * Writes the document information dictionary as one PDF object, with the six text fields of the
 * context's DocumentInfo as text entries and its two dates as date entries, all placed between the
 * object header and footer.
 */
package com.aspose.slides.internal.pdf2;

import com.aspose.slides.internal.text.DocumentInfo;

public class DocumentInfoObject extends PdfObject {
    public DocumentInfoObject(DocumentContext context) {
        super(context);
    }

    @Override
    public void write(XrefWriter xrefWriter) {
        // The stream start comes before the object header; the dictionary and then the footer
        // follow in that order.
        xrefWriter.writeStreamStart(getStream());
        xrefWriter.writeObjectHeader(this);
        xrefWriter.beginDictionary();
        DocumentInfo documentInfo = document.getDocumentInfo();
        xrefWriter.writeTextEntry("/Title", documentInfo.getTitle());
        xrefWriter.writeTextEntry("/Author", documentInfo.getAuthor());
        xrefWriter.writeTextEntry("/Subject", documentInfo.getSubject());
        xrefWriter.writeTextEntry("/Keywords", documentInfo.getKeywords());
        xrefWriter.writeTextEntry("/Creator", documentInfo.getCreator());
        xrefWriter.writeTextEntry("/Producer", documentInfo.getProducer());
        // Dates go through writeDateEntry rather than writeTextEntry, so they keep the writer's
        // date form instead of plain text.
        xrefWriter.writeDateEntry("/CreationDate", documentInfo.getCreationDate());
        xrefWriter.writeDateEntry("/ModDate", documentInfo.getModificationDate());
        xrefWriter.endDictionary();
        xrefWriter.writeObjectFooter();
    }
}
