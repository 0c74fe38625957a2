/*
 * Base for validity pseudo-classes, providing two static helpers for subclasses. isFormElement
 * tests the local name against ten form-related tag names. matchesAttribute tests an attribute's
 * value against a wanted value.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.ms.System.StringHelper;

abstract class ValidityPseudoSelector extends PseudoClassSelector {
    protected ValidityPseudoSelector(String name) {
        super(name);
    }

    protected static boolean isFormElement(Document element) {
        return FormTags.FormTagMatcher.isFormTag(element.getLocalName());
    }

    protected static boolean matchesAttribute(Document element, String attrName, String desired) {
        // A missing attribute never matches, even when the wanted value is empty.
        if (!element.hasAttribute(attrName)) {
            return false;
        } else {
            String value = element.getAttribute(attrName);
            // A null or empty wanted value matches only a null or empty attribute value; otherwise
            // the comparison uses mode 5.
            if (StringHelper.isNullOrEmpty(desired)) {
                return StringHelper.isNullOrEmpty(value);
            } else {
                return StringHelper.equalsComparison(desired, value, (short)5);
            }
        }
    }

    protected static class FormTags {
        public static class FormTagMatcher {
            public static boolean isFormTag(String tagname) {
                // The name is lowercased with invariant rules first, so "INPUT" and "Input" both
                // count as form tags.
                String name = StringHelper.toLowerInvariant(tagname);
                return "form".equals(name) || "input".equals(name) || "textarea".equals(name) ||
                    "label".equals(name) || "fieldset".equals(
                    name) || "legend".equals(name) || "select".equals(name) || "optgroup".equals(name) ||
                    "option".equals(name) || "button".equals(name);
            }
        }
    }
}
