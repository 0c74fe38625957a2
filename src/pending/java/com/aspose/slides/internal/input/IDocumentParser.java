package com.aspose.slides.internal.input;

import com.aspose.slides.internal.document.DocumentNode;

/**
 * Builds a document from an input source.
 */
public interface IDocumentParser {
    DocumentNode parse(IInputSource source);
}
