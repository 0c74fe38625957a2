/*
 * Narrows the iterator of IEnumerable to a typed, disposable enumerator.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.Collections.IEnumerable;

public interface IGenericEnumerable<T> extends IEnumerable<T> {
    @Override
    IGenericEnumerator<T> iterator();
}
