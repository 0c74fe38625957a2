/*
 * Base for two-part combinator selectors. It holds the left and right selectors, sums their
 * specificities, and passes setContext to both parts before keeping the rule itself. Example: ".a
 * .b" gives 10 + 10 = 20.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.styling.Rule;

public abstract class CompoundSelector extends SelectorBase {
    private Selector left;
    private Selector right;

    protected CompoundSelector(Selector left, Selector right) {
        this.left = left;
        this.right = right;
    }

    protected final Selector getLeft() {
        return this.left;
    }

    protected final Selector getRight() {
        return this.right;
    }

    @Override
    public int getPrecedence() {
        return 10;
    }

    @Override
    public int getSpecificity() {
        return this.getLeft().getSpecificity() + this.getRight().getSpecificity();
    }

    @Override
    public void setContext(Rule value) {
        ((SelectorBase)this.getLeft()).setContext(value);
        // A null right part is skipped when setting the context.
        if (this.getRight() != null) {
            ((SelectorBase)this.getRight()).setContext(value);
        }

        super.setContext(value);
    }

    @Override
    public boolean isPseudoElement() {
        // The non-short-circuit | evaluates both sides; if either part is a pseudo-element, the
        // whole selector is one.
        return ((SelectorBase)this.getLeft()).isPseudoElement() |
            ((SelectorBase)this.getRight()).isPseudoElement();
    }
}
