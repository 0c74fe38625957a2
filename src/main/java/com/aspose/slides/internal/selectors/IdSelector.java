package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.ms.System.StringHelper;

/**
 * An id selector such as "#main": the element's id attribute must equal the name exactly.
 */
public class IdSelector extends SeriesGroupElement {
    private final String id;

    public IdSelector(String id) {
        this.id = id;
    }

    @Override
    public String toCssString() {
        return "#" + this.id;
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        return StringHelper.equalsOrdinal(element.getAttribute("id"), this.id);
    }

    @Override
    public int getSpecificity() {
        return 100;
    }
}
