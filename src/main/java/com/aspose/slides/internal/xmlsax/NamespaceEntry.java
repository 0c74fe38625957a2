/*
 * Value type with five string fields describing one attribute entry, copied field by field and
 * compared field by field.
 */
package com.aspose.slides.internal.xmlsax;

import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

public class NamespaceEntry extends ValueBase {
    public String name;
    public String prefix;
    public String value;
    public String namespaceUri;
    public String baseUri;

    /**
     * Copies the five references; String is immutable, so copies cannot alter each other's text.
     */
    public void copyTo(NamespaceEntry target) {
        target.name = this.name;
        target.prefix = this.prefix;
        target.value = this.value;
        target.namespaceUri = this.namespaceUri;
        target.baseUri = this.baseUri;
    }

    public NamespaceEntry duplicate() {
        NamespaceEntry entry = new NamespaceEntry();
        copyTo(entry);
        return entry;
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    /**
     * All five fields must match, each compared with ObjectUtil.areEqual.
     */
    private boolean matches(NamespaceEntry obj) {
        return ObjectUtil.areEqual(obj.name, name) && ObjectUtil.areEqual(obj.prefix, prefix) && ObjectUtil.areEqual(obj.value, value) && ObjectUtil.areEqual(obj.namespaceUri, namespaceUri) && ObjectUtil.areEqual(obj.baseUri, baseUri);
    }

    @Override
    public boolean equals(Object obj) {
        // null never matches, and identity short-circuits before the type check and the field
        // comparison.
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }

        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }

        if (!(obj instanceof NamespaceEntry)) {
            return false;
        }

        return matches((NamespaceEntry) obj);
    }

    @Override
    public Object Clone() {
        return duplicate();
    }

    @Override
    public void CloneTo(Object targetObject) {
        // The target must be a NamespaceEntry, otherwise the cast throws ClassCastException.
        copyTo((NamespaceEntry) targetObject);
    }
}
