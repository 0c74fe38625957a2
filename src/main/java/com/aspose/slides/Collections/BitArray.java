/*
 * Stores a fixed count of bits packed 32 to an int, with bit i in word i/32 at position i%32.
 * Every read and write checks the index against the length given at construction.
 */
package com.aspose.slides.Collections;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

/**
 * A fixed number of bits, all false at first.
 */
public final class BitArray {
    private final int[] words;

    private final int length;

    public BitArray(int length) {
        if (length < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        this.length = length;
        // Rounds up to whole words. For example, a length of 33 needs (33+31)>>>5 = 2 ints, and a
        // length of 0 needs none.
        this.words = new int[(length + 31) >>> 5];
    }

    public int getLength() {
        return length;
    }

    public boolean get_Item(int index) {
        checkIndex(index);
        return (words[index >>> 5] & (1 << (index & 31))) != 0;
    }

    public void set_Item(int index, boolean value) {
        checkIndex(index);
        if (value) {
            words[index >>> 5] |= 1 << (index & 31);
        } else {
            words[index >>> 5] &= ~(1 << (index & 31));
        }
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= length) {
            throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
    }
}
