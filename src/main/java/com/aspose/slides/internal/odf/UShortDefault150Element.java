/*
 * Holds an unsigned 16-bit number from val, stored in an int, with 150 as its default. Parsing
 * goes through XmlValueConverter.parseUShort, children are skipped, and writeElement leaves val
 * out when the low 16 bits equal 150. setValue stores any int unmasked, so only the write compares
 * the masked form.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class UShortDefault150Element extends ElementBase3 {
    /**
     * An int holds the whole 0 to 65535 range, but setValue accepts values outside it.
     */
    private int value;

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
                    value = XmlValueConverter.parseUShort(reader.getValue());
                    break;
            }
            if (!processed) {
                switch (valueKey.lookup(qualifiedName(reader))) {
                    case 0:
                        value = XmlValueConverter.parseUShort(reader.getValue());
                        break;
                }
            }
        }
        // Puts the reader back on the element node before parseElement checks isEmptyElement.
        reader.moveToElement();
    }

    public UShortDefault150Element(XmlReader reader) {
        this.parseFrom(reader);
    }

    public UShortDefault150Element() {
        initDefaults();
    }

    @Override
    protected void reset() {
        value = 150;
    }

    @Override
    protected void initDelegates() { }

    @Override
    protected void createChildren() { }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Only the low 16 bits are compared: 150 and 65686 (65536 + 150) both give 150 and write
        // no val, while 151 or -1 (masked to 65535) is written.
        if ((value & 0xffff) != 150) {
            writer.writeUriAttribute("val", XmlValueConverter.ushortToString(value));
        }
        writer.writeEndElement();
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public static abstract class Callback extends DelegateBase {
    }
    /**
     * Creator returns a new UShortDefault150Element; Callback declares no members beyond
     * DelegateBase.
     */
    public static abstract class Creator extends DelegateBase {
        public abstract UShortDefault150Element create();
    }
}
