/*
 * Collects font face candidates in insertion order, with a cap (100 by default) that trim enforces
 * by dropping the oldest entry.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.common.TypedListView;

final class FontCandidateList {
    private final int maxCount;
    private final List<FontFaceCandidate> entries = new List<FontFaceCandidate>();

    public FontCandidateList() {
        maxCount = 100;
    }

    public FontCandidateList(int maxCount) {
        this.maxCount = maxCount;
    }

    public final void clear() {
        entries.clear();
    }

    public final void add(FontFaceCandidate fontFaceCandidate) {
        entries.addItem(fontFaceCandidate);
    }

    public final TypedListView<FontFaceCandidate> getEntries() {
        return new TypedListView<FontFaceCandidate>(FontFaceCandidate.class, entries);
    }

    /**
     * Removes at most one entry per call, so 102 entries with a cap of 100 leave 101.
     */
    public final void trim() {
        if (entries.size() > maxCount)
            entries.removeAt(0);
    }
}
