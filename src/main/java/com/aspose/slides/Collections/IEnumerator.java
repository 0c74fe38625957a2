package com.aspose.slides.Collections;

import java.util.Iterator;

/**
 * A cursor over a collection. As a Java Iterator, hasNext moves the cursor and next returns the
 * element it reached, or the element hasNext looked ahead to, as each implementation documents.
 */
public interface IEnumerator<T> extends Iterator<T> {
    /**
     * Puts the cursor back before the first element.
     */
    void reset();
}
