package com.aspose.slides.internal.export;

/**
 * The error handler a ResolverFactory shares with every context it creates
 * (ResolverContext.getErrorHandler).
 */
public class ErrorHandler
{
}
