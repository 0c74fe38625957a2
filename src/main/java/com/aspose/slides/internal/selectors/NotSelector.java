/*
 * Matches ":not(X)" by negating the wrapped selector for the same element and pseudo-element.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.styling.Rule;
import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.ms.System.StringHelper;

public class NotSelector extends PseudoClassSelector {
    private SelectorBase negated;

    public NotSelector(SelectorBase negated) {
        super("not(");
        this.negated = negated;
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        return !this.negated.matches(element, pseudoElement);
    }

    @Override
    public String toCssString() {
        // With a negated ".a" this yields ":not(.a)"; "not(" carries the opening parenthesis, so
        // only ")" is appended.
        return StringHelper.format(":{0}{1})", "not(", this.negated.toCssString());
    }

    @Override
    public void setContext(Rule value) {
        // The context also goes to the wrapped selector, since parts such as namespaced attribute
        // tests read it.
        this.negated.setContext(value);
        super.setContext(value);
    }
}
