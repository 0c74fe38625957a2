package com.aspose.slides;

/**
 * Callback that SvgMsStyleConverter runs on each visible node of a parsed SVG tree.
 */
abstract class NodeVisitor extends com.aspose.slides.ms.System.Delegate
{
    public abstract void visit(com.aspose.slides.internal.svg3.CssStyleElement node);
}
