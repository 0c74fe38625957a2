package com.aspose.slides.internal.css6;

/**
 * Tells which child tokens an iteration leaves out.
 */
public interface TokenFilter
{
    boolean shouldSkip(com.aspose.slides.internal.tokens.LexerToken token);
}
