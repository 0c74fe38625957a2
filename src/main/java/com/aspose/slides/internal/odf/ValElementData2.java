/*
 * Holds one integer taken from the val attribute of an element and writes it back as an element
 * carrying only that attribute. Parsing reads the attributes first, then skips every child
 * element, since the name table lists only the attribute and the child switch has only a default
 * case. getVal and setVal let other code read or change the number between parsing and writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValElementData2 extends ElementBase3 {
    // ================================================ MEMBERS ==========================

    private int val;

    @Override
    protected void parseElement(XmlReader reader) {
        String xmlName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean closeElem = true;
        while ((!closeElem && !reader.isEof()) || reader.read()) {
            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), xmlName))
                break;

            closeElem = true;

            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Every child reaches default and is skipped, so the loop only serves to find this
                // element's end tag.
                switch (attrNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        closeElem = false;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations named exactly xmlns are passed over before any name lookup.
            if ("xmlns".equals(reader.getName()))
                continue;

            boolean matched = true;
            // For val="42" the local name val hits case 0 and the field becomes 42; an element
            // without the attribute leaves the field as it was.
            switch (attrNames.indexOf(reader.getLocalName())) {
                case 0:
                    this.val = ValueConverter4.parseInt(reader.getValue());
                    break;
                default:
                    matched = false;
                    break;
            }

            // fall back to the prefixed attribute name
            if (!matched) {
                // Tried only when the local name did not match, using the name returned by
                // qualifiedName; attributes unmatched by both lookups are ignored.
                switch (attrNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        this.val = ValueConverter4.parseInt(reader.getValue());
                        break;
                }
            }
        }

        // Moves back from the last attribute to the element itself, which the isEmptyElement check
        // and the read loop in parseElement rely on.
        reader.moveToElement();
    }

    // ================================================ CONSTRUCTORS ==========================
    public ValElementData2(XmlReader reader) {
        parseFrom(reader);
    }

    public ValElementData2() {
        initDefaults();
    }

    // ================================================ INITS ==========================
    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    // ================================================ WRITER ================================
    @Override
    public void writeElement(String ns, UriMappingWriter writer, String xmlName) {

        // val is always written, even when it holds 0, and no child elements are emitted.
        writer.writeStartElement(ns, xmlName, null);

        // Write val attr
        writer.writeUriAttribute("val", ValueConverter4.toInvariantString(this.val));

        writer.writeEndElement();
    }

    // ================================================ INTERFACE ==========================


    public final int getVal() {
        return val;
    }

    public final void setVal(int value) {
        this.val = value;
    }

    public abstract static class Setter extends Delegate {
    }

    /**
     * Delegate type whose create supplies a ValElementData2; Setter and ValElementBase add nothing
     * beyond Delegate.
     */
    public abstract static class Adder extends Delegate {
        public abstract ValElementData2 create();
    }

    // ================================================ ATTR NAME TABLE ==========================
    private static final AttributeNameTable attrNames = new AttributeNameTable(
            "val");

	public static abstract class ValElementBase extends com.aspose.slides.ms.System.Delegate
	{
	}
}
