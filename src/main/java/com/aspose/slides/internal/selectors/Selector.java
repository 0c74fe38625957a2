package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;

/**
 * A selector of a style rule: it tells whether an element (and pseudo-element, null for the
 * element itself) matches, its specificity, and its text as written in a style sheet.
 */
public interface Selector {
    String toCssString();

    boolean matches(Document element, String pseudoElement);

    int getSpecificity();
}
