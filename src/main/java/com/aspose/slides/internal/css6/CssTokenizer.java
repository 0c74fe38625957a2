/*
 * Base for character scanners that read the source through a StringReader one char at a time,
 * copying each char read into a growing buffer so a token's text can later be sliced out by start
 * and end offsets. Subclasses implement scanToken, which advances with readChar and sets
 * tokenType, and nextToken records the token's bounds around that call. The constructor reads the
 * first char, so current holds the lookahead char before any scanning starts.
 */
package com.aspose.slides.internal.css6;

public abstract class CssTokenizer implements com.aspose.slides.ms.System.IDisposable
{
    private com.aspose.slides.internal.io2.StringReader reader;
    private String source;
    protected int current;
    private char[] buffer = new char[128];
    private int bufferLength;
    protected int tokenType;
    private int tokenStart;
    private int tokenEnd;
    private boolean skipWhitespace;

    protected CssTokenizer(String source, boolean isSkipWhitespace)
    {
        this.source = source;
        this.skipWhitespace = isSkipWhitespace;
        this.reader = new com.aspose.slides.internal.io2.StringReader(this.getSource());
        this.current = readChar();
    }

    protected CssTokenizer(com.aspose.slides.internal.tokens.LexerToken tokens)
    {
        this(tokens.getText(), false);
    }

    final public String getSource()
    {
        return this.source;
    }

    public static CssTokenizer createFor(com.aspose.slides.internal.tokens.LexerToken tokens)
    {
        return new com.aspose.slides.internal.tokenizers.SubTokenizer(tokens);
    }

    /**
     * Every char except end of input (-1) is appended to the buffer; with skipWhitespace set, each
     * space (32) is dropped before buffering, while tabs and newlines are kept.
     */
    protected final int readChar()
    {
        this.current = this.reader.read();

        // collapse runs of spaces when requested
        if (this.skipWhitespace && (this.current == 32)) {
            do {
                this.current = reader.read();
            } while (this.current == 32);
        }

        if (this.current == -1)
            return current;

        // Capacity doubles when full, for example from 128 to 256, with the existing chars copied
        // over.
        if (this.bufferLength == this.buffer.length) {
            char[] newBuffer = new char[this.buffer.length + this.buffer.length];
            System.arraycopy(this.buffer, 0, newBuffer, 0, this.buffer.length);
            this.buffer = newBuffer;
        }

        this.buffer[this.bufferLength++] = (char) current;

        return this.current;
    }

    public final String getText()
    {
        return com.aspose.slides.ms.System.StringHelper.fromChars(this.buffer, tokenStart, tokenEnd - tokenStart);
    }

    /**
     * tokenStart is bufferLength - 1 because the lookahead char in current is already the last
     * buffered char and is the token's first char. After scanToken, getPrefixLength chars are cut
     * from the end, letting a subclass exclude chars it read past the token.
     */
    public final int nextToken()
    {
        this.tokenStart = this.bufferLength - 1;
        this.scanToken();
        this.tokenEnd = this.bufferLength - this.getPrefixLength();
        return this.tokenType;
    }

    protected abstract void scanToken();

    protected int getPrefixLength()
    {
        return 0;
    }

    /**
     * Consumes the rest of the input so the buffer holds all of it, leaving current at -1.
     */
    protected final void readToEnd()
    {
        do {
            this.readChar();
        } while (this.current != -1);
    }

    @Override
    public final void dispose()
    {
        if (reader != null) {
            this.reader.dispose();
            this.reader = null;
        }
    }
}
