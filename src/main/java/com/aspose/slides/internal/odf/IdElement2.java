/*
 * Reads and writes an element whose only data is an unsigned 32-bit "id" attribute, kept in a
 * long. Child elements are skipped while parsing. writeElement always emits the id, including the
 * Java default of 0 when nothing was parsed or set, because reset changes nothing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class IdElement2 extends ElementBase3 {
    private long id;
    private static final AttributeNameTable attributeKeys = new AttributeNameTable("id");

    @Override
    protected void parseElement(XmlReader reader) {
        String localName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean allowUnexpected = false;
        // Because skip() has already advanced the reader, the flag prevents one extra read() so
        // the following node is not skipped as well.
        while ((allowUnexpected && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), localName)) return;
            allowUnexpected = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (attributeKeys.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        allowUnexpected = true;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean success = true;
            switch (attributeKeys.indexOf(reader.getName())) {
                case 0:
                    // The mask limits the value to 32 bits. For example, "-1" becomes 4294967295,
                    // which uintToString writes back unchanged as "4294967295".
                    this.id = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                default:
                    success = false;
            }
            // Names that did not match directly are retried in qualified form. Unmatched
            // attributes are ignored.
            if (!success)
                switch (attributeKeys.indexOf(qualifiedName(reader))) {
                    case 0:
                        this.id = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                }
        }
        // This returns the reader to the element, so isEmptyElement and the child loop act on it
        // and not on an attribute.
        reader.moveToElement();
    }

    public IdElement2(XmlReader reader) {
        parseFrom(reader);
    }

    public IdElement2() {
        initDefaults();
    }

    @Override
    protected void reset() {}

    @Override
    protected void initDelegates() {}

    @Override
    protected void createChildren() {}

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // There is no default check here, unlike DirectionElement, so the attribute is present in
        // every output.
        writer.writeAttributeString("id", XmlValueConverter.uintToString(this.id));
        writer.writeEndElement();
    }
}
