package com.aspose.slides.Collections.Generic;

import java.util.Comparator;

/**
 * Key/value pairs sorted by key. It behaves as SortedList: unique non-null keys ordered by the
 * comparer given at construction, or by the default comparer.
 */
public class SortedDictionary<TKey, TValue> extends SortedList<TKey, TValue> {
    public SortedDictionary() {
    }

    public SortedDictionary(Comparator<? super TKey> comparer) {
        super(comparer);
    }

    public SortedDictionary(IGenericDictionary<TKey, TValue> dictionary) {
        super(dictionary);
    }
}
