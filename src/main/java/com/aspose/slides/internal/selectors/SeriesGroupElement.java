package com.aspose.slides.internal.selectors;

/**
 * Base of the simple selectors (attribute tests and pseudo-classes) that test one element alone
 * and combine no other selector; they bind tightest, like a sequence of simple selectors.
 */
public abstract class SeriesGroupElement extends SelectorBase {
    @Override
    public int getPrecedence() {
        return 0;
    }
}
