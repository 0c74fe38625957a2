package com.aspose.slides.internal.traversal;

import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Iterates the nodes below a root in document order (DOM NodeIterator); null past either end.
 */
public interface NodeIteratorSource extends IDisposable {
    ElementContext nextNode();

    ElementContext previousNode();
}
