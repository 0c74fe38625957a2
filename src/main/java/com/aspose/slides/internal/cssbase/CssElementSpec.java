package com.aspose.slides.internal.cssbase;

/**
 * Where a token was read: the text the lexer read it from and the name of that text's source
 * (a style sheet's address, or null for inline text).
 */
public final class CssElementSpec
{
    private final String sourceName;
    private final String input;

    public CssElementSpec(String sourceName, String input)
    {
        this.sourceName = sourceName;
        this.input = input;
    }

    public String getSourceName()
    {
        return sourceName;
    }

    public String getInput()
    {
        return input;
    }
}
