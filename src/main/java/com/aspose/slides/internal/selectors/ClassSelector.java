/*
 * Matches ".name" by finding the value as a whitespace-delimited word in the element's class
 * attribute. The string comparison mode comes from the rule context's document mode: 5 in quirks
 * mode, 4 otherwise.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.ms.System.CharClass;
import com.aspose.slides.ms.System.StringHelper;

public class ClassSelector extends AttributeSelector {
    private boolean singleWord;

    public ClassSelector(String name, String value) {
        // The first constructor argument becomes the namespace; the attribute name is always
        // "class".
        super(name, "class", value);
        // A value containing a space can never match, because matches returns false at once.
        this.singleWord = StringHelper.indexOf(this.getValue(), " ") == -1;
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        if (!this.singleWord) {
            return false;
        } else if (!this.hasAttribute(element)) {
            return false;
        } else {
            int comparison = this.getContext().getSettings().getDocumentMode().getCompatibility().getOptions()
                .isQuirks() ? 5 : 4;
            String val = this.getAttributeValue(element);
            String sub = this.getValue();
            int i = val.length();
            int l = sub.length();

            // the class name must be delimited by whitespace or the string bounds
            for (int idx = StringHelper.indexOf(val, sub, (short) comparison); idx != -1; idx = StringHelper.indexOf(val,
                sub, idx + l, (short) comparison)) {
                // Example: with class "a ab b" and value "b", the hit at index 3 follows 'a' and
                // is skipped. The search resumes at 4, and the hit at 5 follows a space and ends
                // the string, so the element matches.
                if ((idx == 0 || CharClass.isWhitespace(val.charAt(idx - 1)))
                    && (idx + l == i || CharClass.isWhitespace(val.charAt(idx + l)))) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public String toCssString() {
        return StringHelper.concat4(".", this.getValue());
    }
}
