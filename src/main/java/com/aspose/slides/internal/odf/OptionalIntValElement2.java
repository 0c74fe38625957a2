/*
 * Holds an optional int from an element's m:val attribute, with 0 standing for absent. Parsing
 * reads the attributes and skips any child elements up to the element's end tag. Writing emits an
 * empty element and adds m:val only when the value is non-zero. The value is set by parsing or by
 * setValue.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OptionalIntValElement2 extends ElementBase3 {
    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean isEndElement = false;
        // Skipping a child already advances the reader, so the flag bypasses read for one pass and
        // checks the node skip landed on, unless the reader is at end of input.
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
                // OptionalIntConverter turns the attribute text into the stored int.
                value = OptionalIntConverter.parse(reader.getValue());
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
                value = OptionalIntConverter.parse(reader.getValue());
                break;
            }
        }
        // Brings the reader back to the element node once the attributes are done.
        reader.moveToElement();
    }

    public OptionalIntValElement2(XmlReader reader) {
        this.parseFrom(reader);
    }

    public OptionalIntValElement2() {
        this.initDefaults();
    }

    @Override
    protected void reset() {
        // 0 is the absent marker, so a default-built element writes no m:val.
        value = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    private int value;

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // A value that parses to 0, for example from an explicit attribute, is written back with
        // no m:val at all, the same as an element that never had one.
        if (value != 0) {
            writer.writeUriAttribute("m:val", OptionalIntConverter.format(value));
        }

        writer.writeEndElement();
    }

    private static final AttributeNameTable attributeNames = new AttributeNameTable("m:val");

    public abstract static class OptionalIntValAddHandler extends DelegateBase {
    }

    public abstract static class OptionalIntValSetHandler extends DelegateBase {
        public abstract void invoke(OptionalIntValElement2 en);
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
