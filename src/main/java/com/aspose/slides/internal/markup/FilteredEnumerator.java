/*
 * Wraps another enumerator and yields only the items for which the predicate, called with the item
 * and a fixed extra argument, returns true. hasNext does the look-ahead: it pulls inner items
 * until one passes and buffers that item in current. next returns the buffered item and marks it
 * consumed, so callers should check hasNext before each call to next.
 */
package com.aspose.slides.internal.markup;

public class FilteredEnumerator<T> implements com.aspose.slides.Collections.Generic.IGenericEnumerator<T> {
    private final com.aspose.slides.Collections.Generic.IGenericEnumerator<T> inner;
    private final EnumerableFilter.FilterPredicate predicate;
    private final Object predicateArg;

    public FilteredEnumerator(com.aspose.slides.Collections.Generic.IGenericEnumerator<T> inner, EnumerableFilter.FilterPredicate predicate, Object predicateArg) {
        this.inner = inner;
        this.predicate = predicate;
        this.predicateArg = predicateArg;
    }

    @Override
    public final void reset() {
        inner.reset();
        current = null;
        needsAdvance = true;
        currentValid = false;
    }

    /**
     * Calls hasNext first when nothing is buffered, so calling next on its own still skips
     * rejected items.
     */
    @Override
    public final T next() {
        if(needsAdvance) {
            hasNext();
        }
        needsAdvance = true;
        return current;
    }

    @Override
    public final boolean hasNext() {
        if(needsAdvance) {
            do {
                if(!inner.hasNext()) {
                    currentValid = false;
                    return currentValid;
                }
                current = inner.next();
                needsAdvance = false;
            } while(!predicate.test(current, predicateArg));
            currentValid = true;
            return true;
        } else {
            return currentValid;
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Does nothing; the inner enumerator is not disposed here.
     */
    @Override
    public final void dispose() {
    }

    private T current;
    private boolean needsAdvance = true;
    private boolean currentValid = false;



}
