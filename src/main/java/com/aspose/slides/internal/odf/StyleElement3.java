/*
 * Holds a style value from the val attribute as an int, converted by StyleConverter. defaultValue
 * is the int StyleConverter.parse gives for "standard". reset sets value to it, and writeElement
 * leaves val out while value still equals it, so the default round-trips as an element with no
 * attribute. Child elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StyleElement3 extends ElementBase3 {
    private int value;
    /**
     * Computed once when the class loads; reset copies it into value, and writeElement compares
     * against it.
     */
    public static final int defaultValue = StyleConverter.parse("standard");

    private static final AttributeNameTable valueKey = new AttributeNameTable("val");

    @Override
    protected void parseElement(XmlReader reader) {
        String localName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Set after each skip, because skip leaves the reader on the next node, so the loop tests
        // that node instead of reading past it.
        boolean processed = false;
        // read child nodes until the end tag (node type 15) of this element
        while ((processed && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), localName))
                break;
            processed = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // No case is handled, so every child element is skipped whatever its name.
                switch (valueKey.lookup(reader.getName())) {
                    default:
                        reader.skip();
                        processed = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;

            boolean processed = false;

            // The local name is tried first and the qualifiedName form only if that fails; a
            // repeated val keeps the last value parsed.
            switch (valueKey.lookup(reader.getLocalName())) {
                case 0:
                    processed = true;
                    value = StyleConverter.parse(reader.getValue());
                    break;
            }

            if (!processed) {
                switch (valueKey.lookup(qualifiedName(reader))) {
                    case 0:
                        value = StyleConverter.parse(reader.getValue());
                        break;
                }
            }
        }
        // Puts the reader back on the element node before parseElement checks isEmptyElement.
        reader.moveToElement();
    }

    public StyleElement3(XmlReader reader) {
        this.parseFrom(reader);
    }

    public StyleElement3() {
        initDefaults();
    }

    @Override
    protected void reset() {
        value = defaultValue;
    }

    @Override
    protected void initDelegates() { }

    @Override
    protected void createChildren() { }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Example: right after reset, value equals defaultValue and only the start and end tags
        // are written; any other value is written through StyleConverter.format.
        if (value != defaultValue) {
            writer.writeUriAttribute("val", StyleConverter.format(value));
        }
        writer.writeEndElement();
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    /**
     * Callback declares no members beyond DelegateBase; Creator returns a new StyleElement3.
     */
    public static abstract class Callback extends DelegateBase {
    }
    public static abstract class Creator extends DelegateBase {
        public abstract StyleElement3 create();
    }
}
