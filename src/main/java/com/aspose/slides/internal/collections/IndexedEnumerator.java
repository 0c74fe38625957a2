package com.aspose.slides.internal.collections;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * An enumerator over a list that also tells the list index of the current element.
 */
public interface IndexedEnumerator<T> extends IGenericEnumerator<T> {
    int getIndex();
}
