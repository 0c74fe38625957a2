package com.aspose.slides.internal.records3;

/**
 * A path node of an EMF+ region: the path that bounds it.
 */
public class Leaf extends Node2 {
    private Table palette;

    /** The path of the node. */
    public final Table getPalette() {
        return this.palette;
    }

    public final void setPalette(Table value) {
        this.palette = value;
    }

    /**
     * The 4-byte path length plus the path itself.
     */
    public int computeSize() {
        int size = 4;
        if (palette != null) {
            size += palette.computeSize();
        }
        return size;
    }
}
