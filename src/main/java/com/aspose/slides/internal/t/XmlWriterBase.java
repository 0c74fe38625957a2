package com.aspose.slides.internal.t;

/**
 * Builds nodes of a document at a context node; getResult is what was built.
 */
public interface XmlWriterBase {
    Object getResult();
}
