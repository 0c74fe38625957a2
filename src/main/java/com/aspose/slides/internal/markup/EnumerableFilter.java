package com.aspose.slides.internal.markup;

/**
 * Filtering of enumerations: a FilteredEnumerator passes on only the items its predicate accepts.
 */
public final class EnumerableFilter {
    private EnumerableFilter() {
    }

    /**
     * Decides whether an item is passed on; arg is the value given to the FilteredEnumerator.
     */
    public interface FilterPredicate {
        boolean test(Object item, Object arg);
    }
}
