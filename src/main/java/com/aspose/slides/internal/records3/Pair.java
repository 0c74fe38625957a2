/*
 * Holds two Item references and a tag, and sizes itself from its Items.
 */
package com.aspose.slides.internal.records3;

public class Pair extends Node2 {
    private int tag;

    public final void setTag(int value) {
        this.tag = value;
    }

    private Item first;

    public final Item getFirst() {
        return this.first;
    }

    public final void setFirst(Item value) {
        this.first = value;
    }

    private Item second;

    public final Item getSecond() {
        return this.second;
    }

    public final void setSecond(Item value) {
        this.second = value;
    }

    /**
     * Adds the sizes of first and second, skipping either when null, so an empty Pair is 0; the
     * tag adds nothing to the total.
     */
    public int computeSize() {
        int size = 0;
        if (first != null) size += first.computeSize();
        if (second != null) size += second.computeSize();
        return size;
    }

}
