/*
 * Matches "[name*=\"value\"]": the attribute must exist and contain the value. The constructor's
 * first argument is stored as the namespace and key as the attribute name.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.ms.System.StringHelper;

public class SubstringAttributeSelector extends AttributeSelector {
    public SubstringAttributeSelector(String name, String key, String value) {
        super(name, key, value);
    }

    @Override
    public String toCssString() {
        return StringHelper.concatObjects('[', this.getName(), "*=\"", this.getValue(), "\"]");
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        if (!this.hasAttribute(element)) {
            return false;
        } else if (StringHelper.isNullOrEmpty(this.getValue())) {
            return false;
        } else {
            String value = this.getAttributeValue(element);
            return value.length() == 0 ? false : StringHelper.contains(value, this.getValue());
        }
    }
}
