/*
 * Holds the kind of an XMP array, which is fixed when it is built, and its text items in the order
 * added. It writes them as an rdf:Bag, rdf:Seq or rdf:Alt element, with one rdf:li element per
 * item.
 */
package com.aspose.slides.internal.xmpmodel;

import java.util.ArrayList;

/**
 * An XMP array value: 0 an unordered bag (rdf:Bag), 1 an ordered sequence (rdf:Seq), 2
 * alternatives (rdf:Alt). Items are written as rdf:li elements.
 */
public final class XmpArray implements XmpSerializable {
    private final int type;
    private final ArrayList<String> values = new ArrayList<String>();

    public XmpArray(int type) {
        // Rejecting any kind outside 0 to 2 here means that toXmlString's final rdf:Alt branch
        // only ever sees 2.
        if (type < 0 || type > 2) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("type");
        }
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void add(String value) {
        values.add(value);
    }

    public String[] getValues() {
        return values.toArray(new String[0]);
    }

    @Override
    public String toXmlString() {
        String name = type == 0 ? "rdf:Bag" : type == 1 ? "rdf:Seq" : "rdf:Alt";
        StringBuilder text = new StringBuilder("<").append(name).append('>');
        for (String value : values) {
            // Duplicates are kept. A null item is written as an empty rdf:li, because escape turns
            // null into empty text.
            text.append("<rdf:li>").append(XmpItem.escape(value)).append("</rdf:li>");
        }
        return text.append("</").append(name).append('>').toString();
    }
}
