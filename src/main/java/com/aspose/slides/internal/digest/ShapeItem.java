package com.aspose.slides.internal.digest;

/**
 * A range of legal sizes in bits for a key or block: from min to max in steps of skip (skip 0
 * means min alone).
 */
public final class ShapeItem {
    private final int minSize;
    private final int maxSize;
    private final int skipSize;

    public ShapeItem(int minSize, int maxSize, int skipSize) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.skipSize = skipSize;
    }

    public int getMinSize() {
        return minSize;
    }

    /**
     * True when bits lies in the range and on one of its steps.
     */
    boolean contains(int bits) {
        if (bits < minSize || bits > maxSize) {
            return false;
        }
        if (skipSize == 0) {
            return bits == minSize;
        }
        return (bits - minSize) % skipSize == 0;
    }
}
