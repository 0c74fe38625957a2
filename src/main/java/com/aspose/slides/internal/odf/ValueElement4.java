/*
 * Reads and writes an element that carries one integer attribute, val, and no handled children.
 * Parsing converts val with XmlValueConverter.parseInt, looking it up by raw name first and by the
 * name qualifiedName gives second, and skips every child element. Writing always emits val as a
 * decimal string. Since reset does nothing, value starts at Java's default 0 and keeps it when no
 * val attribute is read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ValueElement4 extends ElementBase3 {
    /**
     * Zero until a val attribute is parsed; reset leaves it as is.
     */
    private int value;

    /**
     * One name, so only "val" reaches case 0.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("val");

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
                // No child element is handled; each one is skipped with its subtree.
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
            // Namespace declarations are skipped, never parsed as numbers.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean attributeRecognized = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    // A later val overwrites an earlier one; a non-integer value goes straight to
                    // parseInt.
                    this.value = XmlValueConverter.parseInt(reader.getValue());
                    break;
                default:
                    attributeRecognized = false;
                    break;
            }
            // retry with the resolved attribute name
            if (!attributeRecognized) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        this.value = XmlValueConverter.parseInt(reader.getValue());
                        break;
                }
            }
        }

        // Puts the reader back on the element node for the empty-element test and child walk.
        reader.moveToElement();
    }

    public ValueElement4(XmlReader reader) {
        super();
        parseFrom(reader);
    }

    public ValueElement4() {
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
        // Always written; for example a parsed "12" is written back as "12", and an unset value as
        // "0".
        writer.writeUriAttribute("val", XmlValueConverter.intToString(value));
        writer.writeEndElement();
    }

}
