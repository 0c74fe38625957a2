/*
 * Matches ":out-of-range" for form elements whose type attribute is "number" and whose value
 * attribute parses as a 32-bit integer outside the min and max limits. A value that does not parse
 * is never reported as out of range.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.ms.System.Int32Helper;

public class OutOfRangeSelector extends ValidityPseudoSelector {
    public OutOfRangeSelector() {
        super("out-of-range");
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        if (!isFormElement(element)) {
            return false;
        } else if (!matchesAttribute(element, "type", "number")) {
            return false;
        } else if (!element.hasAttribute("value")) {
            return false;
        } else {
            int min;
            int max;
            int value;
            String valueText = element.getAttribute("value");
            int[] valueRef = new int[1];
            valueRef[0] = 0;
            boolean valueFailed = !Int32Helper.tryParse(valueText, valueRef);
            value = valueRef[0];
            // A value that fails to parse gives false, so "abc" is never flagged.
            if (valueFailed) {
                return false;
            } else {
                // a missing or unparsable bound leaves that side open
                if (element.hasAttribute("min")) {
                    String minText = element.getAttribute("min");
                    int[] minRef = new int[1];
                    minRef[0] = 0;
                    boolean minFailed = !Int32Helper.tryParse(minText, minRef);
                    min = minRef[0];
                    if (minFailed) {
                        min = Integer.MIN_VALUE;
                    }
                } else {
                    min = Integer.MIN_VALUE;
                }

                if (element.hasAttribute("max")) {
                    String maxText = element.getAttribute("max");
                    int[] maxRef = new int[1];
                    maxRef[0] = 0;
                    boolean maxFailed = !Int32Helper.tryParse(maxText, maxRef);
                    max = maxRef[0];
                    if (maxFailed) {
                        max = Integer.MAX_VALUE;
                    }
                } else {
                    max = Integer.MAX_VALUE;
                }

                // Bounds are inclusive. Example: value 15 with min 1 and max 10 gives 10 < 15, so
                // true, while value 10 with max 10 is in range. With no max, max is
                // Integer.MAX_VALUE, so only min can make the test true.
                return value < min || max < value;
            }
        }
    }
}
