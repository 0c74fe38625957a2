/*
 * Holds an unsigned 32-bit number from an element's m:val attribute in a long. Parsing reads the
 * attributes first, then skips every child element up to the matching end tag. Writing emits an
 * empty element whose m:val is formatted with XmlConvert.fromUInt32. The value is masked into 0 to
 * 4294967295 only when parsed; setValue stores any long as given.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LongValElement2 extends ElementBase3 {
    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean isEndElement = false;
        // The flag set after skip stops a read, because skip has already moved past the child. The
        // node it landed on is tested first, unless the reader hit end of input.
        while (isEndElement && !reader.isEof() || reader.read()) {
            isEndElement = false;
            // Node type 15 is an end element, 1 a start element.
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName)) {
                break;
            }
            if (reader.getNodeType() != XmlReader.ELEMENT) {
                continue;
            }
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
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (attributeNames.lookup(reader.getLocalName())) {
            case 0:
                // Stored as an unsigned 32-bit value.
                value = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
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
                value = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                break;
            }
        }
        // Returns to the element node after walking its attributes.
        reader.moveToElement();
    }

    public LongValElement2(XmlReader reader) {
        this.parseFrom(reader);
    }

    public LongValElement2() {
        this.initDefaults();
    }

    /**
     * Empty, so a default-built element keeps the field's initial 0.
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

    private long value;

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // m:val is always written, 0 included.
        writer.writeUriAttribute("m:val", XmlConvert.fromUInt32(value));
        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames = new AttributeNameTable("m:val");

    public abstract static class LongValAddHandler extends DelegateBase {
    }

    public abstract static class LongValSetHandler extends DelegateBase {
        public abstract void invoke(LongValElement2 en);
    }

    public final long getValue() {
        return value;
    }

    /**
     * Unlike parsing, this stores the long without masking it to 32 bits.
     */
    public final void setValue(long value) {
        this.value = value;
    }

    /**
     * Delegate type through which a parent element sets this element.
     */
    public static abstract class Setter extends com.aspose.slides.ms.System.Delegate
    {
        public abstract void invoke(LongValElement2 value);
    }

	public static abstract class Adder extends com.aspose.slides.ms.System.Delegate
	{
	}
}
