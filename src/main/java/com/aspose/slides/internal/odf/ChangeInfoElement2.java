/*
 * Wraps a single change-info child element and has no attributes. Parsing builds a
 * ChangeInfoElement from any child with that local name and skips other children and text. Writing
 * always emits that child under the office prefix between this element's start and end tags.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChangeInfoElement2 extends ElementBase3 {
    private ChangeInfoElement changeInfo;

    /**
     * The one name here is matched against child element local names, not attributes.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("change-info");


    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();

        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        int handled = 0;

        // A skipped child leaves the reader on the next node, which is then handled without reading again.
        // Node types: 1 element, 15 end element.
        while ((handled != 0 && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                    com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) {
                break;
            }
            handled = 0;


            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch(attributeNames.lookup(reader.getLocalName())) {

                    // The child's constructor reads the child from the reader; handled stays 0, so
                    // the next node is read normally, and a second change-info child replaces the
                    // first.
                    case 0: changeInfo = new ChangeInfoElement(reader); break;
                    default:
                        reader.skip();
                        handled = 1;
                        break;
                }
            }
        }
    }

    // This element has no attributes
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    public ChangeInfoElement2(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public ChangeInfoElement2() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
        // Supplies an empty ChangeInfoElement so that writeElement, which writes the child
        // unconditionally, has one to write.
        changeInfo = new ChangeInfoElement();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName){
        writer.writeStartElement(prefix, localName, null);
        // The child's prefix and name are fixed here, not taken from what was parsed.
        changeInfo.writeElement("office", writer, "change-info");
        writer.writeEndElement();
    }
}
