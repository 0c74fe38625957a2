package com.aspose.slides.internal.border;

import com.aspose.slides.internal.area.Area;

/**
 * A block-level area that buffers the content of a layout: its kind (positioning), its flags and
 * start/end markers, and its inline size. copyFrom takes over those values from another buffer.
 */
public class BorderSinkBuffer extends Area {
    private int kind;
    private int flags;
    private boolean first;
    private boolean last;
    private int size;

    public final int getKind() {
        return kind;
    }

    public final void setKind(int value) {
        kind = value;
    }

    /**
     * Sets the flags and whether this buffer starts and ends its content.
     */
    public final void init(int flags, boolean first, boolean last) {
        this.flags = flags;
        this.first = first;
        this.last = last;
    }

    public final int getFlags() {
        return flags;
    }

    public final boolean isFirst() {
        return first;
    }

    public final boolean isLast() {
        return last;
    }

    public final int getSize() {
        return size;
    }

    public final void setSize(int value) {
        size = value;
    }

    /**
     * Takes over the kind, flags, markers and size of the given buffer.
     */
    public final void copyFrom(BorderSinkBuffer other) {
        kind = other.kind;
        flags = other.flags;
        first = other.first;
        last = other.last;
        size = other.size;
    }
}
