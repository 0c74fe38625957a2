package com.aspose.slides.internal.xmldom;

import com.aspose.slides.internal.domapi.DomNode;

/**
 * A comment node of a document tree (node type 8); its data is the comment text.
 */
public interface Comment extends DomNode
{
}
