package com.aspose.slides.internal.input;

/**
 * Thrown by a lexer when its input cannot be split into tokens.
 */
public class ParseError extends RuntimeException
{
    public ParseError(String message)
    {
        super(message);
    }
}
