/*
 * Matches ":invalid" for input elements that have a non-empty pattern attribute and a non-empty
 * value attribute whose text does not fully match that pattern. The local name is compared with
 * comparison mode 5.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.StringHelper;

public class InvalidPatternSelector extends ValidityPseudoSelector {
    public InvalidPatternSelector() {
        super("invalid");
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        if (!StringHelper.equalsComparison("input", element.getLocalName(), (short) 5)) {
            return false;
        } else if (!element.hasAttribute("pattern")) {
            return false;
        } else {
            String pattern = element.getAttribute("pattern");
            if (StringHelper.isNullOrEmpty(pattern)) {
                // If the pattern or the value is missing or empty, there is nothing to check, so
                // the element is not invalid.
                return false;
            } else if (!element.hasAttribute("value")) {
                return false;
            } else {
                String value = element.getAttribute("value");
                if (StringHelper.isNullOrEmpty(value)) {
                    return false;
                } else {
                    try {
                        // The pattern is wrapped in ^(?:...)$ so the whole value must match; the
                        // group keeps alternation inside the anchors, so pattern "a|b" rejects
                        // "ab".
                        return !new Regex("^(?:" + pattern + ")$").match(value).isSuccess();
                    } catch (RuntimeException e) {
                        return false;
                    }
                }
            }
        }
    }
}
