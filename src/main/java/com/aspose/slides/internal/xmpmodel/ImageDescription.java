/*
 * Builds the text of an XMP packet from an optional header, meta element and trailer, the rdf:RDF
 * attributes and a list of schemas. addItem keeps at most one schema per namespace URI, in the
 * order each namespace was first added. toXmlString writes rdf:RDF with its attributes and the
 * schemas, declares the RDF namespace when the attributes do not, places the result inside the
 * meta text at its "{0}" mark, and then puts the header before it and the trailer after it when
 * they are set.
 */
package com.aspose.slides.internal.xmpmodel;

import java.util.ArrayList;

/**
 * An XMP packet of an image: the xpacket header and trailer, the x:xmpmeta element, the
 * attributes of rdf:RDF and the schemas (one rdf:Description each).
 */
public final class ImageDescription implements XmpSerializable {
    /**
     * Declared on rdf:RDF only when rdfAttributes has no xmlns:rdf attribute of its own.
     */
    private static final String RDF_NAMESPACE = "http://www.w3.org/1999/02/22-rdf-syntax-ns#";

    private XmpHeader header;
    private XmpTrailer trailer;
    private XmpMeta meta;
    private XmpAttributeList rdfAttributes;
    /**
     * The schemas in first-added order, at most one per namespace URI.
     */
    private final ArrayList<XmpItem> items = new ArrayList<XmpItem>();

    public ImageDescription() {
    }

    public ImageDescription(XmpHeader header, XmpTrailer trailer, XmpMeta meta) {
        this.header = header;
        this.trailer = trailer;
        this.meta = meta;
    }

    public XmpHeader getHeader() {
        return header;
    }

    public void setHeader(XmpHeader value) {
        header = value;
    }

    public XmpTrailer getTrailer() {
        return trailer;
    }

    public void setTrailer(XmpTrailer value) {
        trailer = value;
    }

    public XmpMeta getMeta() {
        return meta;
    }

    public void setMeta(XmpMeta value) {
        meta = value;
    }

    public XmpAttributeList getRdfAttributes() {
        return rdfAttributes;
    }

    public void setRdfAttributes(XmpAttributeList value) {
        rdfAttributes = value;
    }

    /** Adds a schema; a schema with the same namespace is replaced. */
    public void addItem(XmpItem item) {
        if (item == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("item");
        }
        // Replacing in place keeps the earlier schema's slot: if a schema for the namespace of
        // item 0 is added again, it stays first in the output.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getNamespaceUri().equals(item.getNamespaceUri())) {
                items.set(i, item);
                return;
            }
        }
        items.add(item);
    }

    public XmpItem[] getItems() {
        // A new array on each call, so changing it does not change this packet.
        return items.toArray(new XmpItem[0]);
    }

    public int getCount() {
        return items.size();
    }

    /** The whole packet: header, x:xmpmeta holding rdf:RDF with the schemas, trailer. */
    @Override
    public String toXmlString() {
        StringBuilder rdf = new StringBuilder("<rdf:RDF");
        boolean rdfDeclared = false;
        if (rdfAttributes != null) {
            String attributes = rdfAttributes.attributesToXml();
            // An empty attribute text adds nothing, so no stray space follows "<rdf:RDF".
            if (attributes.length() > 0) {
                rdf.append(' ').append(attributes);
            }
            // Only the exact name xmlns:rdf counts; without it, the default declaration below
            // binds the rdf prefix.
            rdfDeclared = rdfAttributes.getAttribute("xmlns:rdf") != null;
        }
        if (!rdfDeclared) {
            rdf.append(" xmlns:rdf=\"").append(RDF_NAMESPACE).append('"');
        }
        rdf.append('>');
        for (XmpItem item : items) {
            rdf.append(item.toXmlString());
        }
        rdf.append("</rdf:RDF>");
        String body = rdf.toString();
        if (meta != null) {
            String metaXml = meta.toXmlString();
            // The length of "{0}" is 3. For example, "<x:xmpmeta>{0}</x:xmpmeta>" becomes
            // "<x:xmpmeta><rdf:RDF ...>...</rdf:RDF></x:xmpmeta>".
            int placeholder = metaXml.indexOf("{0}");
            body = placeholder < 0 ? metaXml : metaXml.substring(0, placeholder) + body + metaXml.substring(placeholder + 3);
        }
        StringBuilder text = new StringBuilder();
        if (header != null) {
            text.append(header.toXmlString());
        }
        text.append(body);
        if (trailer != null) {
            text.append(trailer.toXmlString());
        }
        return text.toString();
    }
}
