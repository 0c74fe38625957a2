package com.aspose.slides.internal.traversal;

import com.aspose.slides.internal.dom2.ElementNode;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Iterates the nodes below a root in document order (DOM NodeIterator); null past either end.
 */
public interface NodeIteratorSource extends IDisposable {
    ElementNode nextNode();

    ElementNode previousNode();
}
