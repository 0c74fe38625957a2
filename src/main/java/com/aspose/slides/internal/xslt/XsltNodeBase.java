package com.aspose.slides.internal.xslt;

/**
 * Base of the nodes a stylesheet compiles to; elements such as XsltElement derive from it.
 */
public abstract class XsltNodeBase {
}
