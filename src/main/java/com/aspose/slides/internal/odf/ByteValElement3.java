/*
 * Holds one byte read from and written to an element's m:val attribute. Construction from a reader
 * goes through parseFrom in the base class, which calls parseElement. parseElement reads
 * attributes with parseAttributes, then walks and skips any child elements up to the matching end
 * tag. writeElement emits an empty element whose m:val carries the stored byte, and the getter and
 * setter give direct access to that byte.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ByteValElement3 extends ElementBase3 {
    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean isEndElement = false;
        // Once a child has been skipped, the reader already sits on the node after it. The set
        // flag therefore short-circuits the read call so that node is examined first; read runs
        // again only when the flag is clear or the reader has reached the end of input.
        while (isEndElement && !reader.isEof() || reader.read()) {
            isEndElement = false;
            // Node type 15 is an end element, 1 a start element.
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName)) {
                break;
            }
            if (reader.getNodeType() != XmlReader.ELEMENT) {
                continue;
            }
            // The table holds only m:val, so every child element falls to default and is skipped
            // whole.
            switch (attributeNames.lookup(reader.getName())) {
            default:
                reader.skip();
                isEndElement = true;
                break;
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (attributeNames.lookup(reader.getLocalName())) {
            case 0:
                value = XmlConvert.toByte(reader.getValue());
                break;
            default:
                handled = false;
                break;
            }
            if (handled) {
                continue;
            }
            // Retry the lookup with the full attribute name.
            switch (attributeNames.lookup(qualifiedName(reader))) {
            case 0:
                value = XmlConvert.toByte(reader.getValue());
                break;
            }
        }
        // Returns the reader from the last attribute to the element node, so the empty-element
        // check and the child walk in parseElement see the element itself.
        reader.moveToElement();
    }

    public ByteValElement3(XmlReader reader) {
        this.parseFrom(reader);
    }

    public ByteValElement3() {
        this.initDefaults();
    }

    /**
     * Leaves value untouched, so a default-built element keeps the field's initial 0.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    private byte value;

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // m:val is written for every value, including 0.
        writer.writeUriAttribute("m:val", XmlConvert.fromByte(value));
        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames = new AttributeNameTable("m:val");

    public abstract static class ByteValAddHandler extends DelegateBase {
    }

    public abstract static class ByteValSetHandler extends DelegateBase {
        public abstract void invoke(ByteValElement3 en);
    }

    public final byte getValue() {
        return value;
    }

    public final void setValue(byte value) {
        this.value = value;
    }

    /**
     * Delegate type through which a parent element sets this element.
     */
    public static abstract class Setter extends com.aspose.slides.ms.System.Delegate
    {
        public abstract void invoke(ByteValElement3 value);
    }

	public static abstract class Adder extends com.aspose.slides.ms.System.Delegate
	{
	}
}
