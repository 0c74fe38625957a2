package com.aspose.slides.internal.digest;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * A set of object identifiers, such as the application or certificate policies a chain must
 * satisfy; it starts empty.
 */
public class SyncHandle implements Iterable<ASN1ObjectIdentifier> {
    private final java.util.List<ASN1ObjectIdentifier> items = new java.util.ArrayList<ASN1ObjectIdentifier>();

    public final void add(ASN1ObjectIdentifier oid) {
        items.add(oid);
    }

    @Override
    public final java.util.Iterator<ASN1ObjectIdentifier> iterator() {
        return items.iterator();
    }
}
