package com.aspose.slides.internal.styling;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.selectors.SelectorBase;

/**
 * The page selectors of an @page rule, such as ":first" or ":left", in the order they were
 * read. Each selector added gets the rule as its context.
 */
public class StyleDeclarations {
    private final PageRule owner;
    private final List<SelectorBase> selectors = new List<SelectorBase>();

    public StyleDeclarations(PageRule owner) {
        this.owner = owner;
    }

    public final int getCount() {
        return selectors.size();
    }

    public final void add(SelectorBase selector) {
        selector.setContext(owner);
        selectors.addItem(selector);
    }

    /**
     * The selectors' CSS text separated by ", ", for example ":left, :right".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectors.size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(selectors.get_Item(i).toCssString());
        }
        return sb.toString();
    }
}
