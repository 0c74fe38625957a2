/*
 * Walks the child tokens of one lexer token in order, optionally dropping those a TokenFilter says
 * to skip. hasNext does the advancing and stores the match in current, while next and getCurrent
 * only return that stored token, so each next must follow a successful hasNext.
 */
package com.aspose.slides.internal.css6;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

class CssTokenIterator implements IGenericEnumerator
{
    private com.aspose.slides.internal.tokens.LexerToken tokens;
    private int index;
    private TokenFilter filter;
    private com.aspose.slides.internal.tokens.LexerToken current;

    public CssTokenIterator(com.aspose.slides.internal.tokens.LexerToken tokens, TokenFilter filter)
    {
        this.tokens = tokens;
        this.filter = filter;
    }

    @Override
    public final void dispose()
    {
        tokens = null;
    }

    @Override
    public final boolean hasNext()
    {
        if (index >= tokens.getChildCount())
            return false;

        // Skipped children are consumed as well, so a later hasNext resumes after them; with a
        // null filter the first remaining child is taken.
        while (index < tokens.getChildCount()) {
            com.aspose.slides.internal.tokens.LexerToken token = tokens.getChild(index++);
            if (filter == null) {
                current = token;
                return true;
            }

            if (!filter.shouldSkip(token)) {
                current = token;
                return true;
            }
        }

        return false;
    }

    /**
     * Rewinds to the first child but leaves current holding the last token found until hasNext
     * runs again.
     */
    @Override
    public final void reset()
    {
        index = 0;
    }

    public final com.aspose.slides.internal.tokens.LexerToken getCurrent()
    {
        return current;
    }

@java.lang.Override
	public void remove() {
		throw new UnsupportedOperationException();
		
	}

/**
 * Does not advance; calling next twice without hasNext yields the same token.
 */
@java.lang.Override
	public Object next() {
		return this.getCurrent();
		
	}

}
