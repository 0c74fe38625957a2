package com.aspose.slides.internal.t;

import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Reads nodes of a document from a context node; getCurrentNode is the node found.
 */
public interface XmlReaderBase extends IDisposable {
    ElementContext getCurrentNode();
}
