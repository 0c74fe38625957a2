package com.aspose.slides.Collections;

/**
 * Untyped form of the sorted key/value list: keys are ordered by the default comparer, so they
 * must be Comparable with each other.
 */
public class SortedList extends com.aspose.slides.Collections.Generic.SortedList<Object, Object> {
    public SortedList() {
    }
}
