package com.aspose.slides.internal.serialization;

import com.aspose.slides.internal.dom.ElementContext;

/**
 * Turns a node and its subtree into markup text.
 */
public interface NodeSerializer {
    String serializeToString(ElementContext node);
}
