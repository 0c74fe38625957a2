package com.aspose.slides.internal.xmpmodel;

/**
 * The attributes of the rdf:RDF element of an XMP packet, namespace declarations included.
 */
public final class XmpAttributeList extends XmpAttributes {
    public XmpAttributeList() {
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof XmpAttributeList && matchesAttributes((XmpAttributeList) obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
