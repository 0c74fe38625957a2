package com.aspose.slides.internal.pdf;

/**
 * Something that stands for a PDF object, usually a wrapper around a dictionary.
 */
public interface PdfNode {
    /**
     * The object this node stands for.
     */
    PdfObject getDictionary();
}
