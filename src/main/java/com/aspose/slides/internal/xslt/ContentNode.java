package com.aspose.slides.internal.xslt;

/**
 * Content that may be passed with an element to XsltCompiler.execute; the compiler keeps it on the
 * element's node and calls nothing on it.
 */
public interface ContentNode
{
}
