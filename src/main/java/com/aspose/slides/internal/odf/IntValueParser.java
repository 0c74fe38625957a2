/*
 * Reads and writes an XML element whose single "val" attribute names a value, stored as the
 * integer id that ValueNames.parse returns for that text. Every child element is skipped.
 * writeElement turns the id back into text with ValueNames.getName and leaves "val" out when the
 * id equals MARKER_ID, which is also the value reset assigns.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValueParser extends ElementBase3 {
    private int value;

    /**
     * Computed once at class load from ValueNames.parse, so it equals the id that parsing "marker"
     * yields; an element read with val="marker" is therefore written back without the attribute.
     */
    public static final int MARKER_ID = ValueNames.parse("marker");

    private static final AttributeNameTable VALUE_ATTRS = new AttributeNameTable(new String[] { "val" });

    @Override
    protected void parseElement(XmlReader reader) {
        String nodeName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // after a skip the reader already stands on the next node, so no read is needed
        while ((skipped && !reader.isEof() || reader.read()) && (reader
                .getNodeType() != XmlReader.END_ELEMENT ||
                !StringHelper.equalsOrdinal(reader.getLocalName(), nodeName))) {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // With no case labels, every child element falls to the default branch and is
                // skipped together with its content.
                switch (VALUE_ATTRS.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName()))
                continue;
            switch (VALUE_ATTRS.indexOf(reader.getLocalName())) {
                case 0:
                    this.value = ValueNames.parse(reader.getValue());
                    continue;
            }
            switch (VALUE_ATTRS.indexOf(qualifiedName(reader))) {
                case 0:
                    this.value = ValueNames.parse(reader.getValue());
                    continue;
            }
        }
        // Moves the reader back from the last attribute to the element node, so the isEmptyElement
        // check in parseElement reads the element and not an attribute.
        reader.moveToElement();
    }

    public IntValueParser(XmlReader reader) { parseFrom(reader); }

    public IntValueParser() { initDefaults(); }

    @Override
    protected void reset() { this.value = MARKER_ID; }

    @Override
    protected void initDelegates() {}

    @Override
    protected void createChildren() {}

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if (this.value != MARKER_ID)
            writer.writeUriAttribute("val", ValueNames.getName(this.value));
        writer.writeEndElement();
    }

    public final int getValue() { return value; }

    public final void setValue(int value) { this.value = value; }
}
