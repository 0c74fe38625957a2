package com.aspose.slides.internal.xslfo;

/**
 * Told by the output writer about every element it opens and closes.
 */
public interface ElementNestingListener {
    /**
     * An element with the given local name was opened.
     */
    void push(String name);

    /**
     * The innermost open element was closed.
     */
    void pop();
}
