package com.aspose.slides;

/**
 * An element of a part laid out by the fast text reader, numbered by its place among the elements
 * read from that part.
 */
class LayoutElement {
    private final int index;

    LayoutElement(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }
}
