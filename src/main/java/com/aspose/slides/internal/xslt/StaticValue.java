package com.aspose.slides.internal.xslt;

/**
 * A value that may be passed with an attribute to XsltCompiler.execute; the compiler keeps it on
 * the attribute's node and calls nothing on it.
 */
public interface StaticValue
{
}
