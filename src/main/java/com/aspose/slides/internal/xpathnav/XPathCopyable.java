package com.aspose.slides.internal.xpathnav;

/**
 * An XPath object that makes an independent copy of itself in its current state.
 */
public interface XPathCopyable {
    XPathCopyable copy();
}
