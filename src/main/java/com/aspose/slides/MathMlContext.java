package com.aspose.slides;

import java.util.ArrayDeque;

/**
 * The state of a MathML export: the display mode of the math element, whether the element being
 * written sits where its parent expects a single node (inline), one entry per open element, and
 * whether operators and spaces must not break.
 */
final class MathMlContext
{
    private final ArrayDeque<Boolean> inline = new ArrayDeque<Boolean>();
    private int display;
    private boolean noBreak;

    /**
     * 1 for a block (display) math element, 0 for an inline one.
     */
    final int getDisplay()
    {
        return display;
    }

    final void setDisplay(int value)
    {
        display = value;
    }

    /**
     * Opens an element whose children are each written where a single node is expected (true),
     * or in a row that takes any number of nodes (false).
     */
    final void push(boolean singleNodeChildren)
    {
        inline.push(singleNodeChildren);
    }

    final void pop()
    {
        inline.pop();
    }

    /**
     * Whether the element being written must give its parent a single node; false outside any
     * element.
     */
    final boolean isInline()
    {
        Boolean top = inline.peek();
        return top != null && top;
    }

    final boolean isNoBreak()
    {
        return noBreak;
    }

    final void setNoBreak(boolean value)
    {
        noBreak = value;
    }
}
