/*
 * Keeps template insertion modes in a list whose last entry is the top; push appends and pop
 * removes from the end.
 */
package com.aspose.slides.internal.htmlparser;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.htmltreebuilder.HtmlTreeBuilderState;

/**
 * The stack of template insertion modes.
 */
public class InsertionModeStack {
    private final List<HtmlTreeBuilderState> modes = new List<HtmlTreeBuilderState>();

    public final void push(HtmlTreeBuilderState mode) {
        modes.addItem(mode);
    }

    /**
     * Removes and returns the top mode; null on an empty stack.
     */
    public final HtmlTreeBuilderState pop() {
        if (modes.size() == 0) {
            return null;
        }
        // The top is the last entry, and it is read before removeAt drops it.
        HtmlTreeBuilderState mode = modes.get_Item(modes.size() - 1);
        modes.removeAt(modes.size() - 1);
        return mode;
    }

    /**
     * Returns the top without removing it; the result is null on an empty stack, so it must be
     * checked before use.
     */
    public final HtmlTreeBuilderState peek() {
        return modes.size() == 0 ? null : modes.get_Item(modes.size() - 1);
    }

    public final int size() {
        return modes.size();
    }
}
