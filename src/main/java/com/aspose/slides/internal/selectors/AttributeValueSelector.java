package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.ms.System.StringHelper;

/**
 * "[name]", "[name=value]", "[name^=value]" and "[name$=value]". The operator is '=' for presence
 * (null value) or equality, '^' for a prefix and '$' for a suffix; an empty value given with '^'
 * or '$' never matches.
 */
public class AttributeValueSelector extends AttributeSelector {
    private final char operator;

    public AttributeValueSelector(String namespace, String name, char operator, String value) {
        super(namespace, name, value);
        this.operator = operator;
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        if (this.operator == '=') {
            return super.matches(element, pseudoElement);
        }

        String value = element.getAttribute(this.getName());
        if (value == null || StringHelper.isNullOrEmpty(this.getValue())) {
            return false;
        }

        return this.operator == '^' ? value.startsWith(this.getValue()) : value.endsWith(this.getValue());
    }

    @Override
    public String toCssString() {
        if (this.operator == '=') {
            return super.toCssString();
        }

        return StringHelper.concatObjects('[', this.getName(), this.operator + "=\"", this.getValue(), "\"]");
    }
}
