/*
 * Combines two selectors that apply to the same element, as in "div.a". Both must match, their
 * specificities add up, and the CSS text is the two parts joined with no separator.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.styling.Rule;
import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.ms.System.StringHelper;

public class SequenceSelector extends SelectorBase {
    private SelectorBase first;
    private SelectorBase second;

    public SequenceSelector(SelectorBase baseSelector, SelectorBase baseSequence) {
        this.first = baseSelector;
        this.second = baseSequence;
    }

    @Override
    public int getPrecedence() {
        return 0;
    }

    @Override
    public String toCssString() {
        return StringHelper.concat4(this.first.toCssString(), this.second.toCssString());
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        return this.first.matches(element, pseudoElement) && this.second.matches(element, pseudoElement);
    }

    @Override
    public int getSpecificity() {
        return this.first.getSpecificity() + this.second.getSpecificity();
    }

    @Override
    public boolean isPseudoElement() {
        // Only the second part decides pseudo-element status, so a pseudo-element in the first
        // part is not reported.
        return this.second.isPseudoElement();
    }

    @Override
    public void setContext(Rule value) {
        // The rule is set on both parts, which are the ones that read it; this selector's own
        // context field is not assigned here.
        this.first.setContext(value);
        this.second.setContext(value);
    }
}
