package com.aspose.slides.internal.dom2;

/**
 * The document that owns an ElementNode, as ElementNode.getAttributes returns it (inferred from its
 * place among the node's accessors); no caller reads it through this type yet.
 */
public interface NodeAttributes
{
}
