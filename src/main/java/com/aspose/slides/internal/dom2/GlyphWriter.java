package com.aspose.slides.internal.dom2;

/**
 * The child nodes of an ElementNode, as ElementNode.getStyle returns them (inferred from its place
 * among the node's tree accessors); no caller reads them through this type yet.
 */
public interface GlyphWriter
{
}
