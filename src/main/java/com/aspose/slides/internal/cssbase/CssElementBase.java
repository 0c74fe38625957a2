package com.aspose.slides.internal.cssbase;

/**
 * A token of style sheet text: its kind, where it starts (1-based line, 0-based column) and
 * which characters of the input it covers. A token made without input carries its text itself.
 */
public abstract class CssElementBase
{
    protected int kind;
    protected int line;
    protected int column = -1;
    protected int startIndex = -1;
    protected int length;
    protected String text;
    protected CssElementSpec spec;

    protected CssElementBase(int kind)
    {
        this.kind = kind;
    }

    /**
     * A token read from the spec's input: length characters from startIndex on.
     */
    protected CssElementBase(CssElementSpec spec, int line, int column, int startIndex, int length)
    {
        this.spec = spec;
        this.line = line;
        this.column = column;
        this.startIndex = startIndex;
        this.length = length;
    }

    public final int getKind()
    {
        return kind;
    }

    public final int getLine()
    {
        return line;
    }

    public final int getColumn()
    {
        return column;
    }

    public final int getStartIndex()
    {
        return startIndex;
    }

    public final CssElementSpec getSpec()
    {
        return spec;
    }

    /**
     * Replaces the text the token covers in its input.
     */
    public final void setRawText(String value)
    {
        text = value;
    }

    /**
     * The token's text as written, escapes included: the text set on it, else the characters it
     * covers in its input; null when it has neither.
     */
    public final String getRawText()
    {
        if (text != null)
            return text;
        if (spec == null || spec.getInput() == null || startIndex < 0)
            return null;
        String input = spec.getInput();
        int end = Math.min(input.length(), startIndex + length);
        return startIndex <= end ? input.substring(startIndex, end) : null;
    }

    /**
     * For example "[@4,'color',<35>,1:4]": start index, text, kind, line and column.
     */
    @Override
    public String toString()
    {
        return "[@" + startIndex + ",'" + getRawText() + "',<" + kind + ">," + line + ":" + column + "]";
    }
}
