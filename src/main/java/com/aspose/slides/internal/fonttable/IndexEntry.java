/*
 * Holds an entry's offset, size, start, end and kind, with no logic beyond getters and setters.
 */
package com.aspose.slides.internal.fonttable;

public class IndexEntry {
    private long offset;
    private long size;
    private long start;
    private long end;
    private int kind;

    public IndexEntry() {
    }

    /**
     * Sets only offset and size, so start, end and kind stay 0 until set. End has a setter but no
     * getter.
     */
    public IndexEntry(long value, long size) {
        setOffset(value);
        setSize(size);
    }

    public final long getOffset() {
        return offset;
    }

    public final void setOffset(long value) {
        offset = value;
    }

    public final long getSize() {
        return size;
    }

    public final void setSize(long value) {
        size = value;
    }

    public final long getStart() {
        return start;
    }

    public final void setStart(long value) {
        start = value;
    }

    public final void setEnd(long value) {
        end = value;
    }

    public final int getKind() {
        return kind;
    }

    public final void setKind(int value) {
        kind = value;
    }
}
