/*
 * Reads and writes one element that carries an optional boolean array attribute and a text value.
 * Parsing reads the attributes first. Unless the element is self-closing, it then takes the value
 * of the node right after the start tag. Writing emits the start tag, the array flag only when it
 * is true, the stored text and the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ArrayElement extends ElementBase3 {
    /**
     * Set from the array attribute. reset clears it, and writeElement emits the attribute only
     * when it is true, and then as "1".
     */
    private boolean isArray;
    private String content;
    private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable("array");

    @Override
    protected void parseElement(XmlReader reader) {
        reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no text node, so content stays as it was (null for a new
        // instance) and nothing past this element is read.
        if (reader.isEmptyElement()) return;

        // Steps from the start tag to the next node, so for <x>abc</x> the value taken is abc.
        reader.read();
        content = reader.getValue();
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over so they never land in a field.
            if (!"xmlns".equals(reader.getPrefix())) {
                boolean handled = true;
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 0: {
                        isArray = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                    default: {
                        handled = false;
                        break;
                    }
                }

                // Fall back to the attribute's local name
                if (!handled) {
                    switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader))) {
                        case 0: {
                            isArray = XmlValueConverter.parseBoolean(reader.getValue());
                            break;
                        }
                    }
                }
            }
        }
        // Returns the reader from its last attribute to the element node, so isEmptyElement and
        // the following read start from the element itself.
        reader.moveToElement();
    }

    public ArrayElement(XmlReader reader) {
        parseFrom(reader);
    }

    public ArrayElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        isArray = false;
    }

    @Override
    protected void initDelegates() {}

    @Override
    protected void createChildren() {}

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        if (isArray) {
            writer.writeUriAttribute("array", isArray ? "1" : "0");
        }

        writer.writeString(content);
        writer.writeEndElement();
    }

    public abstract static class SetDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate {
    }
}
