/*
 * Reads and writes an element whose only data is the relationship id attribute r:id. Parsing finds
 * the attribute by raw name, or by the name qualifiedName gives when the raw name misses, and
 * skips every child element. Writing checks whether the relationships namespace already has a
 * prefix in scope, declares it as xmlns:r when it has none, and then writes r:id. Callback
 * declares an apply method that takes a RelIdElement2.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class RelIdElement2 extends ElementBase3 {
    private String relId;

    /**
     * The literal "r:id" matches the raw name only when the document uses prefix r.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("r:id");

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean findStartElement = false;
        // node type 1 is a start element, 15 an end element
        while ((findStartElement && !reader.isEof() || reader.read()) &&
               (reader.getNodeType() != XmlReader.END_ELEMENT ||
                !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            findStartElement = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Every child element falls to default and is skipped with its content.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        findStartElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // xmlns declarations, including the one binding r, are not taken as the id.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean attributeRecognized = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    relId = reader.getValue();
                    break;
                default:
                    attributeRecognized = false;
                    break;
            }
            // retry with the resolved attribute name
            if (!attributeRecognized) {
                // Second lookup under the name qualifiedName returns; if it also misses, the
                // attribute is dropped.
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        relId = reader.getValue();
                        break;
                }
            }
        }

        // Leaves the reader on the element again so the empty-element test and child walk in
        // parseElement work.
        reader.moveToElement();
    }

    public RelIdElement2(XmlReader reader) {
        super();
        parseFrom(reader);
    }

    public RelIdElement2() {
        super();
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
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Declares xmlns:r only when no prefix is bound to the relationships namespace, so r:id
        // resolves without repeating the declaration.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        writer.writeUriAttribute("r:id", relId);
        writer.writeEndElement();
    }

    public static abstract class Callback extends Delegate {
        public abstract void apply(RelIdElement2 ValueInternal);
    }

    public static abstract class Provider extends Delegate {
    }

}
