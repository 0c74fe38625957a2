package com.aspose.slides.internal.css6;

/**
 * An error in style sheet text: an unknown property, a malformed value or an unsupported rule.
 * Parsers either throw it or hand it to the sink's error reporter.
 */
public class CssException extends RuntimeException
{
    public CssException(String message)
    {
        super(message);
    }

    public CssException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
