package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads and writes an element that carries a single "ref" attribute and no handled children.
 * Parsing stores the attribute, found by raw name or else by the name qualifiedName gives, and
 * skips every child element; getRef exposes the stored string, and writeElement writes it back as
 * the only attribute. reset changes nothing, so ref keeps whatever it was last set to.
 */
public class RefElement extends ElementBase3 {
    private String ref;

    /**
     * Single entry: index 0 is "ref" and every other name is unknown.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("ref");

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
                // No child name is handled, so all child elements are skipped.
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
            // Namespace declarations are passed over, never stored in ref.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean attributeRecognized = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    ref = reader.getValue();
                    break;
                default:
                    attributeRecognized = false;
                    break;
            }
            // retry with the resolved attribute name
            if (!attributeRecognized) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        ref = reader.getValue();
                        break;
                }
            }
        }

        // Returns the reader to the element node after the attribute scan so parseElement can
        // inspect the element itself.
        reader.moveToElement();
    }

    public RefElement(XmlReader reader) {
        super();
        parseFrom(reader);
    }

    public RefElement() {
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

    /**
     * Returns null when no ref attribute was read.
     */
    public final String getRef() {
        return ref;
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Written whatever its value, with no null check here.
        writer.writeUriAttribute("ref", ref);
        writer.writeEndElement();
    }

    public static abstract class Callback extends Delegate {
    }

    public static abstract class Provider extends Delegate {
    }

}
