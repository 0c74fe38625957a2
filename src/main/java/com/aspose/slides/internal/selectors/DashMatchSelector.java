/*
 * Matches "[name|=\"value\"]": the attribute must equal the value exactly, or start with the value
 * followed by '-'. The constructor's first argument is stored as the namespace and key as the
 * attribute name.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.ms.System.StringHelper;

public class DashMatchSelector extends AttributeSelector {
    public DashMatchSelector(String name, String key, String value) {
        super(name, key, value);
    }

    @Override
    public String toCssString() {
        return StringHelper.concatObjects('[', this.getName(), "|=\"", this.getValue(), "\"]");
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        if (!this.hasAttribute(element)) {
            return false;
        } else {
            String value = this.getAttributeValue(element);
            // Example with value "en": "en" is equal and matches. "en-US" has '-' at index 2 and
            // matches, "english" has 'g' there and fails, and "e" is too short.
            if (value.length() < this.getValue().length()) {
                return false;
            } else if (value.length() == this.getValue().length()) {
                return StringHelper.equalsOrdinal(value, this.getValue());
            } else if (StringHelper.indexOf(value, this.getValue()) != 0) {
                return false;
            } else {
                int i = this.getValue().length();
                return value.charAt(i) == '-';
            }
        }
    }
}
