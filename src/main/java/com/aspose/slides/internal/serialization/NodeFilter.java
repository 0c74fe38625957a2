package com.aspose.slides.internal.serialization;

import com.aspose.slides.internal.dom.ElementContext;

/**
 * Decides, node by node, what a serializer writes. Only node types whose bit
 * (1L &lt;&lt; (type - 1)) is set in the filter mask are offered to {@link #acceptNode(ElementContext)}.
 */
public interface NodeFilter {
    /** The node is written. */
    int FILTER_ACCEPT = 1;
    /** The node and its subtree are left out. */
    int FILTER_REJECT = 2;
    /** The node is left out, its children are written. */
    int FILTER_SKIP = 3;

    long getFilterMask();

    int acceptNode(ElementContext node);
}
