package com.aspose.slides.internal.iterators;

import java.util.Iterator;

/**
 * Walks the items of a layout once, in order; next may return null for an item to be skipped.
 */
public interface NodeIterator<T> extends Iterator<T> {
}
