package com.aspose.slides.internal.export;

/**
 * Writes the errors of a rendering; ResolverFactory.getErrorWriter gives none.
 */
public class ErrorWriter
{
}
