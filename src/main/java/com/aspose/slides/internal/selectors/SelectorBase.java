/*
 * Abstract base for selectors that adds a Rule context. Composite selectors push the rule down to
 * their parts through setContext, and leaf selectors read it with getContext to reach settings
 * such as the namespace resolver and the document mode. Pseudo-element status defaults to false.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.styling.Rule;
import com.aspose.slides.internal.dom.Document;

public abstract class SelectorBase implements Selector {
    private Rule context;

    public abstract int getPrecedence();

    @Override
    public abstract String toCssString();

    @Override
    public abstract boolean matches(Document element, String pseudoElement);

    @Override
    public abstract int getSpecificity();

    protected final Rule getContext() {
        return this.context;
    }

    public void setContext(Rule value) {
        this.context = value;
    }

    public boolean isPseudoElement() {
        return false;
    }
}
