package com.aspose.slides.internal.pdfcontent;

/**
 * The operator registry of a ContentParser: one graphics state, starting from the PDF initial
 * values of ParserState.
 */
public class OperatorTable implements OperatorRegistry
{
    private ParserState state = new ParserState();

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
    public final void reset()
    {
        state = new ParserState();
    }
}
