package com.aspose.slides.internal.input;

import com.aspose.slides.internal.domapi.DomDocument;

/**
 * Builds a document from an input source.
 */
public interface IDocumentParser {
    DomDocument parse(IInputSource source);
}
