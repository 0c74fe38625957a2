/*
 * Pairs a CMS attribute type identifier with its values, kept in the order given.
 */
package com.aspose.slides.internal.digest;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * A CMS attribute: its type and its values.
 */
public class AttributeEntry {
    private final ASN1ObjectIdentifier type;
    private final java.util.List<AttributeValue> values = new java.util.ArrayList<AttributeValue>();

    public AttributeEntry(ASN1ObjectIdentifier type, AttributeValue... values) {
        if (type == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("type");
        }
        this.type = type;
        // Each value, null included, is added as given; a null varargs array throws here.
        java.util.Collections.addAll(this.values, values);
    }

    public final ASN1ObjectIdentifier getType() {
        return type;
    }

    public final Iterable<AttributeValue> getValues() {
        // A read-only view of the live list: callers cannot add or remove values.
        return java.util.Collections.unmodifiableList(values);
    }
}
