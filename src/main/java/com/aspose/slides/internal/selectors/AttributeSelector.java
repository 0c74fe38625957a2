/*
 * Base for attribute-based selector parts that hold an optional namespace, an attribute name and
 * an optional value. Its own matches tests the plain attribute name. Subclasses use
 * getAttributeValue and hasAttribute instead, which take the namespace into account and resolve a
 * prefix through the rule context's resolver. toCssString gives "[name]" or "[name=\"value\"]",
 * and specificity is fixed at 10 here.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.ms.System.StringHelper;

public abstract class AttributeSelector extends SeriesGroupElement implements SelectorPart {
    private String namespace;
    private String name;
    private String value;

    protected AttributeSelector(String namespace, String name, String value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    public String getNamespace() {
        return this.namespace;
    }

    public String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean matches(Document element, String pseudoElement) {
        // The namespace is not consulted here: "[a=\"x\"]" matches only when getAttribute("a")
        // equals "x" exactly, case included.
        return this.value == null ? element.hasAttribute(this.name)
            : StringHelper.equalsOrdinal(element.getAttribute(this.name), this.value);
    }

    @Override
    public int getSpecificity() {
        return 10;
    }

    protected final String getAttributeValue(Document element) {
        if (this.namespace == null) {
            return element.getAttribute(this.getName());
        } else {
            // A namespace of "*" is passed to getAttributeNS unchanged; any other prefix is
            // resolved through getContext(). setContext must therefore have been called first,
            // because the context field starts as null.
            return "*".equals(this.getNamespace()) ? element.getAttributeNS(this.namespace, this.getName()) :
                element.getAttributeNS(this.getContext().getSettings().getResolver()
                .resolvePrefix(this.getNamespace()), this.getName());
        }
    }

    protected final boolean hasAttribute(Document element) {
        if (this.namespace == null) {
            return element.hasAttribute(this.getName());
        } else {
            return "*".equals(this.getNamespace()) ? element.hasAttributeNS(this.namespace, this.getName()) :
                element.hasAttributeNS(this.getContext().getSettings().getResolver()
                .resolvePrefix(this.getNamespace()), this.getName());
        }
    }

    @Override
    public String toCssString() {
        return this.value == null ? StringHelper.concatObjects('[', this.name, ']') :
            StringHelper.concatObjects('[', this.name, "=\"", this.value, "\"]");
    }
}
