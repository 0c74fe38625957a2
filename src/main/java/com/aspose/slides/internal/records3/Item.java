/*
 * Wraps a Node2 content with an index and computes a size that recurses through Pair.
 */
package com.aspose.slides.internal.records3;

public class Item extends Node2 {
    private Node2 content;

    public final Node2 getContent() {
        return this.content;
    }

    public final void setContent(Node2 value) {
        this.content = value;
    }

    private int index;

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int value) {
        this.index = value;
    }

    /**
     * Base 4, plus the Leaf or Pair size, or 16 for other content, and nothing extra when null.
     * Example: a Pair of two Items with null content gives 4 + (4 + 4) = 12.
     */
    public int computeSize() {
        int size = 0;
        size += 4;
        if (content != null) {
            if (content instanceof Leaf) {
                Leaf leaf = (Leaf) content;
                size += leaf.computeSize();
            } else if (content instanceof Pair) {
                Pair pair = (Pair) content;
                size += pair.computeSize();
            } else {
                size += 16;
            }
        }
        return size;
    }

}
