package com.aspose.slides.internal.xmldom;

import com.aspose.slides.internal.domapi.DomNode;

/**
 * A text node of a document tree (node type 3).
 */
public interface Text extends DomNode
{
    /**
     * Appends the string to the end of the node's character data.
     */
    void appendData(String data);
}
