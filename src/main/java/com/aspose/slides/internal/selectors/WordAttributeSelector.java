/*
 * Matches "[name~=\"value\"]": the attribute, split into words, must contain a piece ordinally
 * equal to the value. The constructor's first argument is stored as the namespace and key as the
 * attribute name.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.ms.System.StringHelper;

public class WordAttributeSelector extends AttributeSelector {
    public WordAttributeSelector(String name, String key, String value) {
        super(name, key, value);
    }

    @Override
    public String toCssString() {
        return StringHelper.concatObjects('[', this.getName(), "~=\"", this.getValue(), "\"]");
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        // An empty value, or one containing a space, can never equal a single piece, so both fail
        // early.
        if (StringHelper.isNullOrEmpty(this.getValue())) {
            return false;
        } else if (StringHelper.indexOf(this.getValue(), ' ') != -1) {
            return false;
        } else if (!this.hasAttribute(element)) {
            return false;
        } else {
            String value = this.getAttributeValue(element);
            // Only the space character separates words here, not tabs or newlines. Example: "red
            // big" with value "big" gives the pieces "red" and "big", and the second one matches.
            String[] pieces = StringHelper.split(value, new char[]{' '}, (short)1);
            int i = 0;

            for (int count = pieces.length; i < count; ++i) {
                String piece = pieces[i];
                if (StringHelper.equalsOrdinal(piece, this.getValue())) {
                    return true;
                }
            }

            return false;
        }
    }
}
