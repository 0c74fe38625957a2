package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;

/**
 * The text runs of one row of the text layout grid, keyed by their column, in column order.
 */
class RunBucket {
    private final int row;
    private final SortedList<Integer, OutlineTextReader> entries = new SortedList<Integer, OutlineTextReader>();

    RunBucket(int row) {
        this.row = row;
    }

    final SortedList<Integer, OutlineTextReader> getEntries() {
        return entries;
    }
}
