/*
 * An Iterable whose iterator is an IEnumerator, which adds reset.
 */
package com.aspose.slides.Collections;

public interface IEnumerable<T> extends Iterable<T> {
    @Override
    IEnumerator<T> iterator();
}
