/*
 * Reads and writes an element whose only data is a byte in its val attribute, with 10 as the
 * default. parseElement stores that attribute through readAttributes, then skips every child
 * element until the element's own end tag. writeElement leaves val out when the value is 10, so
 * the default round-trips as a bare element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ByteDefault10Element extends ElementBase3 {
    /**
     * Holds the parsed or set byte; reset puts it at 10, the value writeElement leaves out.
     */
    private byte value;

    private static final AttributeNameTable valueKey = new AttributeNameTable("val");

    @Override
    protected void parseElement(XmlReader reader) {
        // Taken before readAttributes moves the reader onto attributes, then compared ordinally
        // with each end tag, so only this element's own closing tag ends the loop.
        String localName = reader.getName();
        readAttributes(reader);
        // An empty element has no end tag to wait for, so returning here keeps the loop from
        // reading into the parent's content.
        if (reader.isEmptyElement())
            return;
        // After skip the reader already sits on the next node, so processed makes the loop test
        // that node instead of calling read and passing over it.
        boolean processed = false;
        // read child nodes until the end tag (node type 15) of this element
        while ((processed && !reader.isEof()) || reader.read()) {
            // A nested element with the same name cannot end the loop early, because skip consumes
            // each child, its end tag included.
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), localName))
                break;
            processed = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // No case is handled for child elements, so every child, whatever its name, falls
                // to default and is skipped.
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
            // Namespace declarations with the xmlns prefix carry no data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean processed = false;
            // The local name is tried first; only when it is not val is the qualifiedName form
            // tried. If val appears more than once, the last one read is kept.
            switch (valueKey.lookup(reader.getLocalName())) {
                case 0:
                    processed = true;
                    value = XmlValueConverter.parseByte(reader.getValue());
                    break;
            }
            if (!processed) {
                switch (valueKey.lookup(qualifiedName(reader))) {
                    case 0:
                        value = XmlValueConverter.parseByte(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader back from the attribute it stopped on to the element node, where
        // parseElement's isEmptyElement check and the following read start.
        reader.moveToElement();
    }

    public ByteDefault10Element(XmlReader reader) {
        this.parseFrom(reader);
    }

    public ByteDefault10Element() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Together with the check in writeElement, 10 is the value that writes no attribute.
        value = 10;
    }

    @Override
    protected void initDelegates() { }

    @Override
    protected void createChildren() { }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Example: a value of 10 writes only the start and end of the element; a value of 7 also
        // writes val, formatted by byteToString.
        if (value != 10) {
            writer.writeUriAttribute("val", XmlValueConverter.byteToString(value));
        }
        writer.writeEndElement();
    }

    public final byte getValue() {
        return value;
    }

    public final void setValue(byte value) {
        this.value = value;
    }

    /**
     * Callback declares no members beyond DelegateBase; Creator is an abstract delegate whose
     * create returns a ByteDefault10Element.
     */
    public static abstract class Callback extends DelegateBase {
    }
    public static abstract class Creator extends DelegateBase {
        public abstract ByteDefault10Element create();
    }
}
