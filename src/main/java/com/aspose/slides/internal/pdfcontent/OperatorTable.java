package com.aspose.slides.internal.pdfcontent;

import com.aspose.slides.Collections.Generic.Stack;

/**
 * The operator registry of a ContentParser: one graphics state, starting from the PDF initial
 * values of ParserState.
 */
public class OperatorTable implements OperatorRegistry
{
    private ParserState state = new ParserState();
    private final Stack<ParserState> saved = new Stack<ParserState>();

    /**
     * The live state, not a copy; handlers still store it back with setState.
     */
    @Override
    public final ParserState getState()
    {
        return state;
    }

    /**
     * Keeps the given instance, not a copy.
     */
    @Override
    public final void setState(ParserState value)
    {
        state = value;
    }

    @Override
    public final void saveState()
    {
        saved.push(state.copy());
    }

    @Override
    public final void restoreState()
    {
        if (saved.size() > 0)
            state = saved.pop();
    }

    @Override
    public final void reset()
    {
        state = new ParserState();
        saved.clear();
    }
}
