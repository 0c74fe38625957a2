/*
 * Reads and writes an XML element whose only data is an unsigned 16-bit "val" attribute, held in
 * an int field. parseElement takes the value from the attributes through readAttributes and then
 * skips every child element up to the matching end tag. writeElement writes an empty element and
 * adds "val" only when the value differs from 75, the value reset assigns.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class EnumValueParser2 extends ElementBase3 {
    private int value;

    private static final AttributeNameTable VALUE_ATTRS = new AttributeNameTable(new String[] { "val" });

    @Override
    protected void parseElement(XmlReader reader) {
        String nodeName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // skipped records that reader.skip() has already moved the reader to the next node, so the
        // loop condition must not call read() again or that node would be passed over.
        boolean skipped = false;
        // after a skip the reader already stands on the next node, so no read is needed
        while ((skipped && !reader.isEof() || reader.read()) && (reader
                .getNodeType() != XmlReader.END_ELEMENT ||
                !StringHelper.equalsOrdinal(reader.getLocalName(), nodeName))) {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The name table has one entry and the switch has only a default branch, so every
                // child element is skipped whole, nested content included.
                switch (VALUE_ATTRS.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName()))
                continue;
            switch (VALUE_ATTRS.indexOf(reader.getLocalName())) {
                case 0:
                    this.value = XmlValueConverter.parseUShort(reader.getValue());
                    continue;
            }
            // When the local name does not match, the name built by qualifiedName is tried, so a
            // prefixed form of the attribute can still set the value.
            switch (VALUE_ATTRS.indexOf(qualifiedName(reader))) {
                case 0:
                    this.value = XmlValueConverter.parseUShort(reader.getValue());
                    continue;
            }
        }
        reader.moveToElement();
    }

    public EnumValueParser2(XmlReader reader) { parseFrom(reader); }

    public EnumValueParser2() { initDefaults(); }

    @Override
    protected void reset() { this.value = 75; }

    @Override
    protected void initDelegates() {}

    @Override
    protected void createChildren() {}

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Only the low 16 bits are compared, the unsigned 16-bit range the parser reads; a value
        // of 75 writes a bare element, while 3 writes val="3".
        if ((this.value & 0xFFFF) != 75)
            writer.writeUriAttribute("val", XmlValueConverter.ushortToString(this.value));
        writer.writeEndElement();
    }

    public final int getValue() { return value; }

    public final void setValue(int value) { this.value = value; }

    public static abstract class ValueFactory extends Delegate {
        public abstract EnumValueParser2 create();
    }

    public static abstract class ValueHolder extends Delegate {}
}
