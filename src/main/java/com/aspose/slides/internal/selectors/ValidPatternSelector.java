/*
 * Matches ":valid" for input elements that have a non-empty pattern attribute, when the value
 * attribute fully matches it. The local name is compared with comparison mode 5.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.StringHelper;

public class ValidPatternSelector extends ValidityPseudoSelector {
    public ValidPatternSelector() {
        super("valid");
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        if (!StringHelper.equalsComparison("input", element.getLocalName(), (short)5)) {
            return false;
        } else if (!element.hasAttribute("pattern")) {
            return false;
        } else {
            String pattern = element.getAttribute("pattern");
            if (StringHelper.isNullOrEmpty(pattern)) {
                return false;
            } else if (!element.hasAttribute("value")) {
                return true;
            } else {
                String val = element.getAttribute("value");
                if (StringHelper.isNullOrEmpty(val)) {
                    return true;
                } else {
                    try {
                        // Wrapping the pattern in ^(?:...)$ anchors the whole value, so pattern
                        // "a|b" accepts "a" but not "ab".
                        return new Regex("^(?:" + pattern + ")$").match(val).isSuccess();
                    } catch (RuntimeException e) {
                        return false;
                    }
                }
            }
        }
    }
}
